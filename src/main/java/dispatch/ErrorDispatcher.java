/*
 * Tells the registered ad-error listeners of an error event.
 */
package dispatch;

import com.google.ads.interactivemedia.v3.impl.z_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ErrorDispatcher {

    /**
     * Copy-on-write, so listeners can be added or removed during a dispatch without changing that
     * dispatch's iteration.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {

        void onAdError(z_2 event);
    }

    /**
     * Calls each listener in the order added; an exception from one stops the rest.
     */
    public void dispatchError(z_2 event) {
        for (Listener listener : listeners) {
            listener.onAdError(event);
        }
    }
}
