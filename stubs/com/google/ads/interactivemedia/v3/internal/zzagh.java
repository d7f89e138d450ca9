/*
 * Ads stand-in: the obfuscated type of a request timer; the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.internal;

public class zzagh {
}
