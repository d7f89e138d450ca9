/*
 * Play-services stand-in: the obfuscated connecting state of an API client; starting it only
 * marks it started.
 */
package i5;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;

public class v_2 implements J {

    public final B_2 client;
    public boolean started;

    public v_2(B_2 client, Object n, Object o, Object v, Object p, Lock lock, Object i) {
        this.client = client;
    }

    @Override
    public void a() {
    }

    @Override
    public d_2 b(d_2 call) {
        return call;
    }

    @Override
    public void d(Bundle bundle) {
    }

    @Override
    public void r(int cause) {
    }

    @Override
    public void s(g5.b_2 result, h5.e_2 api, boolean isPrimary) {
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public void w() {
        started = true;
    }
}
