/*
 * Ads stand-in: a pinger with its base parameters (a); the ads SDK isn't served, so a ping is only
 * recorded.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Um {

    public final Map a = new HashMap();
    public final List<Map> pings = new ArrayList<>();

    public void a(Map params, boolean immediate) {
        pings.add(params);
    }
}
