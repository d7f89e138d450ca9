/*
 * Event engine (EES) stand-in: the engine and its rules aren't rebuilt, so every event is applied
 * unchanged and creates no others.
 */
package com.google.android.gms.internal.measurement;

public class w_2 {

    public final c_2 c = new c_2();

    public boolean b(d_2 event) throws J {
        c.a = event;
        c.b = event;
        c.c.clear();
        return true;
    }
}
