/*
 * Consent stand-in: the consent information's Handler (b) and form loader (e); the consent SDK
 * isn't served.
 */
package com.google.android.gms.internal.consent_sdk;

public class b_2 {

    public Object b;
    public Object e;
}
