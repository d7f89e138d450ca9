/*
 * Stand-in for an obfuscated settable future, on Guava's SettableFuture.
 */
package com.google.ads.interactivemedia.v3.internal;

import com.google.common.util.concurrent.SettableFuture;

public class zzuf {

    public final SettableFuture<Object> a = SettableFuture.create();

    public boolean f(Object value) {
        return a.set(value);
    }
}
