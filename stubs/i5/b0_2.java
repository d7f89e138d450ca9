/*
 * Play-services stand-in: the obfuscated two-client connection state; it records what the
 * callbacks hand it and connects to nothing.
 */
package i5;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class b0_2 {

    public final Lock S = new ReentrantLock();
    public boolean R;
    public g5.b_2 Q;
    public g5.b_2 P;
    public Bundle O;
    public final Listener w = new Listener();
    public final Listener e = new Listener();
    public int evaluations;

    /** Re-evaluates the connection state; the stand-in counts the calls. */
    public void j() {
        evaluations++;
    }

    public static class Listener {

        public int cause = -1;

        public void onConnectionSuspended(int cause) {
            this.cause = cause;
        }

        public void p(int cause) {
            this.cause = cause;
        }
    }
}
