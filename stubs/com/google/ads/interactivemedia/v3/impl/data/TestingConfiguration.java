/*
 * Ads stand-in: the SDK's testing configuration; the ads SDK isn't served.
 */
package com.google.ads.interactivemedia.v3.impl.data;

public class TestingConfiguration {
}
