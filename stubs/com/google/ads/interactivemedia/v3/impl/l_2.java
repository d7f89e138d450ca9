/*
 * Ads stand-in: the obfuscated type of a JavaScript message handler; the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.impl;

public class l_2 {
}
