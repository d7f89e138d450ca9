/*
 * Ads stand-in: the parameters of a load; the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;

import java.util.Map;

public class zzeo {

    public zzeo(Context context, zzel config, zzes tracker, Map flags, TestingConfiguration testing) {
    }
}
