/*
 * Ads stand-in: hands a script's result to the future waiting for it.
 */
package com.google.ads.interactivemedia.v3.impl;

import android.webkit.ValueCallback;

import com.google.ads.interactivemedia.v3.internal.zzuf;

public class o_2 implements ValueCallback<String> {

    private final zzuf result;

    public o_2(zzuf result) {
        this.result = result;
    }

    @Override
    public void onReceiveValue(String value) {
        result.f(value);
    }
}
