/*
 * Consent stand-in: a form loader; the consent SDK isn't served, so a refresh is only counted.
 */
package com.google.android.gms.internal.consent_sdk;

public class o_2 {

    public int refreshes;

    public void b() {
        refreshes++;
    }
}
