/*
 * Ads stand-in: wraps the SDK config for a load; the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.internal;

import com.google.ads.interactivemedia.v3.impl.data.zzbu;

public class zzel {

    public zzel(zzbu config) {
    }
}
