/*
 * Ads stand-in: the obfuscated type of an ad event listener; the ads SDK isn't served.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public abstract class Bb {

    public abstract void b(String event, HashMap params);
}
