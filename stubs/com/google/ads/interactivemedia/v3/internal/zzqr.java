/*
 * Stand-in for an obfuscated immutable list, on Guava's ImmutableList.
 */
package com.google.ads.interactivemedia.v3.internal;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public class zzqr {

    public final ImmutableList<Object> items;

    private zzqr(ImmutableList<Object> items) {
        this.items = items;
    }

    /** The first length elements of the array. */
    public static zzqr u(Object[] elements, int length) {
        return new zzqr(ImmutableList.copyOf(Arrays.copyOf(elements, length)));
    }
}
