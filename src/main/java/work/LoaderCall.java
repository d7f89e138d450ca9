/*
 * Work of the ads loader run as a call; kind 1 prepares the load of a request and returns its
 * parameters.
 */
package work;

import com.google.ads.interactivemedia.v3.impl.G_2;
import com.google.ads.interactivemedia.v3.impl.a_2;
import com.google.ads.interactivemedia.v3.internal.zzeo;

import java.util.concurrent.Callable;

public class LoaderCall implements Callable<Object> {

    private final zzeo params;
    private final int kind;

    public LoaderCall(G_2 loader, zzeo params, a_2 request, String requestId, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return kind == 1 ? params : null;
    }
}
