/*
 * Obfuscated model cache (outside code, not served): holds its size.
 */
package a3;

public class y_2 {

    public final int size;

    public y_2(int size) {
        this.size = size;
    }
}
