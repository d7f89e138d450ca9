/*
 * Ads stand-in: an ads request, its ad tag url (a) and ads response (b); the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.impl;

public class a_2 {

    public String a;
    public String b;
}
