/*
 * Obfuscated pending permission request (outside code, not served): the requesting fragment's id
 * and the request code.
 */
package androidx.fragment.app;

public class Q_2 {

    public final String d;
    public final int e;

    public Q_2(String who, int requestCode) {
        this.d = who;
        this.e = requestCode;
    }
}
