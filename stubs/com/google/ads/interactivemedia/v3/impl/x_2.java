/*
 * Ads stand-in: an ad display container, its UI container (a) and video player (f); the ads SDK
 * isn't served.
 */
package com.google.ads.interactivemedia.v3.impl;

public class x_2 {

    public Object a;
    public Object f;
}
