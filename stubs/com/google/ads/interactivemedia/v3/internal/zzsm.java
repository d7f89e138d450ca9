/*
 * Stand-in for an obfuscated future, on a Guava ListenableFuture.
 */
package com.google.ads.interactivemedia.v3.internal;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public class zzsm extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> implements zztw {

    public zzsm(ListenableFuture<Object> delegate) {
        super(delegate);
    }

    @Override
    public void b(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
