/*
 * The owner of short-link requests: results are posted to its handler.
 */
package shortlink;

import android.os.Handler;

public class ShortLinkHost {

    public final Handler handler;

    public ShortLinkHost(Handler handler) {
        this.handler = handler;
    }
}
