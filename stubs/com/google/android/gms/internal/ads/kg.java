/*
 * Ads stand-in: an ad event listener; the ads SDK isn't served, so an event is only recorded.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class kg extends Bb {

    public final List<String> events = new ArrayList<>();

    @Override
    public void b(String event, HashMap params) {
        events.add(event + params);
    }
}
