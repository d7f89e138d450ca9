/*
 * Signals cached per third-party-cookie setting, and the requests waiting for one; a request is
 * a Pair whose first is its QueryCallback.
 */
package signals;

import android.util.Log;
import android.util.Pair;

import java.util.HashMap;

import results.QueryCallback;

public class SignalCache {

    public final HashMap cached = new HashMap();
    public final HashMap pending = new HashMap();

    public void deliver(CachedSignal signal, Pair request, boolean fromCache) {
        Log.d("SignalCache", fromCache ? "Signal delivered from cache" : "Signal delivered");
        ((QueryCallback) request.first).onSuccess(signal.signal);
    }
}
