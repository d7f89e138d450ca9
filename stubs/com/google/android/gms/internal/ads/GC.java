/*
 * Ads stand-in: an obfuscated failure of a message and a code.
 */
package com.google.android.gms.internal.ads;

public final class GC {

    public final String message;
    public final int code;

    public GC(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
