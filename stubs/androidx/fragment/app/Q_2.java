/*
 * Obfuscated pending permission request (outside code, not served): the requesting fragment's id.
 */
package androidx.fragment.app;

public class Q_2 {

    public final String d;

    public Q_2(String who) {
        this.d = who;
    }
}
