/*
 * Obfuscated value (outside code, not served) built from four parts, two modes and an extra.
 */
package W2;

import Z2.b_2;

public class q_2 {

    public static Object b0;

    public final b_2[] parts;
    public final m[] modes;
    public final i_2 extra;

    public q_2(b_2 first, b_2 second, b_2 third, b_2 fourth, m firstMode, m secondMode, i_2 extra) {
        this.parts = new b_2[] {first, second, third, fourth};
        this.modes = new m[] {firstMode, secondMode};
        this.extra = extra;
    }
}
