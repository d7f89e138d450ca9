/*
 * Stand-in for an obfuscated future helper: a future already done with the value.
 */
package com.google.ads.interactivemedia.v3.internal;

import com.google.common.util.concurrent.Futures;

public final class zzow {

    private zzow() {
    }

    public static zztw a(Object value) {
        return new zzsm(Futures.immediateFuture(value));
    }
}
