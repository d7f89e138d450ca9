/*
 * Obfuscated model loader over a cache (outside code, not served): a holder.
 */
package a3;

public class c_2 implements p_2<Object, Object> {

    public final int kind;
    public final y_2 cache;

    public c_2(int kind, y_2 cache) {
        this.kind = kind;
        this.cache = cache;
    }
}
