/*
 * Ads stand-in: an obfuscated result wrapper of a code and a status.
 */
package com.google.android.gms.internal.ads;

import T4.s_2;

public final class Hw {

    public final int code;
    public final s_2 status;

    public Hw(int code, s_2 status) {
        this.code = code;
        this.status = status;
    }
}
