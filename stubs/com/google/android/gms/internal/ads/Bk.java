/*
 * Ads stand-in: an obfuscated future type; behaves as DK.
 */
package com.google.android.gms.internal.ads;

public class Bk extends DK {
}
