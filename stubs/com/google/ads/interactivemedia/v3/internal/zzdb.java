/*
 * Ads stand-in: the obfuscated logger of the ads SDK, which isn't served; it writes to the
 * Android log.
 */
package com.google.ads.interactivemedia.v3.internal;

import android.util.Log;

public final class zzdb {

    private zzdb() {
    }

    public static void a(String message, Throwable error) {
        Log.e("ads", message, error);
    }
}
