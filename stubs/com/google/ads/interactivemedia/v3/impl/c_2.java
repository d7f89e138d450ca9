/*
 * Ads stand-in: the obfuscated type of an ads-loaded event; the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.impl;

public class c_2 {
}
