/*
 * Stand-in: an event as the event engine sees it: name (a), timestamp (b) and parameters (c).
 */
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.Objects;

public class d_2 {

    public final String a;
    public final long b;
    public final Map<String, Object> c;

    public d_2(String name, long timestamp, Map<String, Object> params) {
        this.a = name;
        this.b = timestamp;
        this.c = params;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof d_2)) {
            return false;
        }
        d_2 event = (d_2) other;
        return a.equals(event.a) && b == event.b && c.equals(event.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
