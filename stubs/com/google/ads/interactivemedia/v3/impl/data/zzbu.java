/*
 * Ads stand-in: the obfuscated type of the SDK config; the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.impl.data;

public class zzbu {
}
