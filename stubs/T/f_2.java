/*
 * Obfuscated ContentInfo-compat value (outside code, not served): wraps the built ContentInfo.
 */
package T;

import ha.p_2;

public final class f_2 {

    public final p_2 a;

    public f_2(p_2 wrapper) {
        this.a = wrapper;
    }
}
