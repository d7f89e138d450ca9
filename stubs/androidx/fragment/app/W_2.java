/*
 * Obfuscated fragment manager (outside code, not served); behaves as V_2.
 */
package androidx.fragment.app;

public class W_2 extends V_2 {
}
