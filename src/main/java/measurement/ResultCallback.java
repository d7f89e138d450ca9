/*
 * Answers an ads request once its combined future is done; a request without an answer gets the
 * no-ads error through the loader's error dispatcher.
 */
package measurement;

import com.google.ads.interactivemedia.v3.impl.G_2;
import com.google.ads.interactivemedia.v3.impl.a_2;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;
import com.google.ads.interactivemedia.v3.impl.x_2;
import com.google.ads.interactivemedia.v3.impl.z_2;
import com.google.ads.interactivemedia.v3.internal.zztw;

import errors.SdkError;

public class ResultCallback implements Runnable {

    private final G_2 loader;
    private final zztw combined;
    private final String requestId;

    public ResultCallback(G_2 loader, zztw combined, x_2 container, a_2 request, zzbu config, String requestId) {
        this.loader = loader;
        this.combined = combined;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        loader.g.remove(requestId);
        Object answer = null;
        try {
            answer = combined.get();
        } catch (Exception e) {
            // A failed future is answered like an empty one.
        }
        if (answer == null) {
            loader.e.dispatchError(new z_2(new SdkError(1, "No ads for request " + requestId, 1009)));
        }
    }
}
