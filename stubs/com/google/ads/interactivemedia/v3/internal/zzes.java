/*
 * Ads stand-in: hands out the timer of a request; the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.internal;

public class zzes {

    public zzagh b(String requestId) {
        return new zzagh();
    }
}
