/*
 * Stand-in for an obfuscated executor: F runs a call on it as a future.
 */
package com.google.ads.interactivemedia.v3.internal;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class zztx implements Executor {

    private final ListeningExecutorService executor;

    public zztx(ExecutorService executor) {
        this.executor = MoreExecutors.listeningDecorator(executor);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public zztw F(Callable<?> call) {
        return new zzsm(executor.submit((Callable<Object>) call));
    }
}
