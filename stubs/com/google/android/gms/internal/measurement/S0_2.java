/*
 * Stand-in: an app's event engine (EES) config; o() is non-zero when the engine is on.
 */
package com.google.android.gms.internal.measurement;

public class S0_2 {

    private final int enabled;

    public S0_2(int enabled) {
        this.enabled = enabled;
    }

    public int o() {
        return enabled;
    }
}
