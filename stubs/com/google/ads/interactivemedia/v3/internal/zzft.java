/*
 * Ads stand-in: supplies the feature flags of a request; the ads SDK isn't served, so there are
 * none.
 */
package com.google.ads.interactivemedia.v3.internal;

import java.util.HashMap;
import java.util.function.Supplier;

public class zzft implements Supplier<Object> {

    @Override
    public Object get() {
        return new HashMap<>();
    }
}
