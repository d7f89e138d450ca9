/*
 * Stand-in: the event engine's state for one event: the original (a), the current one (b) and
 * the events it created (c).
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class c_2 {

    public d_2 a;
    public d_2 b;
    public final ArrayList<d_2> c = new ArrayList<>();
}
