/*
 * Obfuscated holder (outside code, not served): keeps its kind.
 */
package l;

public class p_2 {

    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }
}
