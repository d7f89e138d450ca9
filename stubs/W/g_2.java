/*
 * Obfuscated loader source (outside code, not served): holds its kind.
 */
package W;

public class g_2 {

    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
