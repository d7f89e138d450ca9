/*
 * Ads stand-in: the obfuscated companion-ad image view, a plain ImageView.
 */
package com.google.ads.interactivemedia.v3.impl;

import android.content.Context;
import android.widget.ImageView;

public class k_2 extends ImageView {

    public k_2(Context context) {
        super(context);
    }
}
