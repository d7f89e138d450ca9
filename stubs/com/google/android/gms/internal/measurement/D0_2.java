/*
 * Stand-in for an obfuscated string helper: starts a StringBuilder with three parts.
 */
package com.google.android.gms.internal.measurement;

public final class D0_2 {

    private D0_2() {
    }

    public static StringBuilder r(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
