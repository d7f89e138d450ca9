/*
 * Ads stand-in: the obfuscated type of an ad event; the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.impl;

public class A_2 {
}
