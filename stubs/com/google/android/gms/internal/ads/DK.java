/*
 * Ads stand-in: the obfuscated settable future; it only keeps the last value set.
 */
package com.google.android.gms.internal.ads;

public class DK {

    public Object last;

    public void v1(Object value) {
        last = value;
    }
}
