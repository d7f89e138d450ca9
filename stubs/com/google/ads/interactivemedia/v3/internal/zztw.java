/*
 * Stand-in for an obfuscated listenable future: b adds a listener run on the executor.
 */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface zztw extends Future<Object> {

    void b(Runnable listener, Executor executor);
}
