/*
 * Ads stand-in: the JavaScript message channels; the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.impl;

public enum JavaScriptMessage$MsgChannel {
    adsLoader
}
