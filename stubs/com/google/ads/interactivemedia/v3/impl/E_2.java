/*
 * Ads stand-in: combines the futures of an ads request into its answer; no ads server is rebuilt,
 * so the answer is always null (no ads).
 */
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.internal.zzagh;
import com.google.ads.interactivemedia.v3.internal.zztw;

import java.util.concurrent.Callable;

public class E_2 implements Callable<Object> {

    public E_2(a_2 request, zztw flags, zzagh timer, long start, zztw load, zztw config, zztw id) {
    }

    @Override
    public Object call() {
        return null;
    }
}
