/*
 * Ads stand-in: the obfuscated future-callback interface; the ads SDK isn't served.
 */
package com.google.android.gms.internal.ads;

public interface jC<T> {

    void i(T result);

    void n(Throwable error);
}
