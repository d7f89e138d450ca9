/*
 * Ads stand-in: another obfuscated logger of the ads SDK; it writes to the Android log.
 */
package com.google.ads.interactivemedia.v3.internal;

import android.util.Log;

public final class zzfa {

    private zzfa() {
    }

    public static void c(String message) {
        Log.e("ads", message);
    }

    public static void b(String message, Exception error) {
        Log.e("ads", message, error);
    }
}
