/*
 * Stand-in for an obfuscated string helper.
 */
package com.google.ads.interactivemedia.v3.internal;

public final class zzpr {

    private zzpr() {
    }

    /** Whether the string is null or empty. */
    public static boolean b(String value) {
        return value == null || value.isEmpty();
    }
}
