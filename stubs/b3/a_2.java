/*
 * Obfuscated model loader (outside code, not served): holds its source.
 */
package b3;

import W.g_2;

public class a_2 implements a3.p_2<Object, Object> {

    public final g_2 source;

    public a_2(g_2 source) {
        this.source = source;
    }
}
