/*
 * Stand-in for an obfuscated future combiner: a runs the call once all futures are done.
 */
package com.google.ads.interactivemedia.v3.internal;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class zztl {

    private final zzqr futures;

    public zztl(zzqr futures) {
        this.futures = futures;
    }

    public zztw a(Callable<?> call, Executor executor) {
        List<ListenableFuture<Object>> all = new ArrayList<>();
        for (Object future : futures.items) {
            all.add((zzsm) future);
        }
        return new zzsm(Futures.whenAllComplete(all).call((Callable<Object>) call, executor));
    }
}
