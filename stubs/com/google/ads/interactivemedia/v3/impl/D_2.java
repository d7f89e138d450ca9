/*
 * Ads stand-in: marks on the request timer when one of its futures finishes; the ads SDK's timing
 * isn't rebuilt, so it marks nothing.
 */
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.internal.zzagh;

public class D_2 implements Runnable {

    public D_2(zzagh timer, long start, int index) {
    }

    @Override
    public void run() {
    }
}
