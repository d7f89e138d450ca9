/*
 * Ads stand-in: the AdMob adapter class that network extras are keyed by; the ads SDK isn't
 * served.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
