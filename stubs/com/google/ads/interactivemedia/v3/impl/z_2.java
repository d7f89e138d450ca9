/*
 * Ads stand-in: the obfuscated type of an ad error event, carrying its error; the ads SDK isn't
 * served.
 */
package com.google.ads.interactivemedia.v3.impl;

import errors.SdkError;

public class z_2 {

    public final SdkError error;

    public z_2() {
        this(null);
    }

    public z_2(SdkError error) {
        this.error = error;
    }

    public z_2(SdkError error, Object marker) {
        this(error);
    }
}
