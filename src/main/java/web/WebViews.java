/*
 * Access to the WebView machinery, which may be missing on a device.
 */
package web;

import android.webkit.CookieManager;

public final class WebViews {

    private WebViews() {
    }

    /** The cookie manager, or null when WebView is not available. */
    public static CookieManager cookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable e) {
            return null;
        }
    }
}
