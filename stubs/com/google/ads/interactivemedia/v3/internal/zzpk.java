/*
 * Stand-in for an obfuscated optional: f() is the empty value.
 */
package com.google.ads.interactivemedia.v3.internal;

import com.google.common.base.Optional;

public final class zzpk {

    private zzpk() {
    }

    public static Object f() {
        return Optional.absent();
    }
}
