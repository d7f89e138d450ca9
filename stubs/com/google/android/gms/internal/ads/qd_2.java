/*
 * Ads stand-in: a signal query; the ads SDK isn't served, so every query fails.
 */
package com.google.android.gms.internal.ads;

import adcore.RequestData;

import android.content.Context;

import results.QueryCallback;

public class qd_2 {

    public qd_2(Context context, int format, RequestData data) {
    }

    public void q(QueryCallback callback) {
        callback.onFailure("Ads are not available");
    }
}
