/*
 * Stand-in for an obfuscated parcel-writing helper that the app.safetynet responses call. It does
 * the real SafeParcel writes, handing on to play-services-basement's SafeParcelWriter.
 */
package com.google.android.gms.internal.play_billing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class o0_2 {

    private o0_2() {
    }

    /** Opens an object block with the given id; returns where its body starts. */
    public static int D(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the header of a field whose size is known: size in the high half, id in the low. */
    public static void C(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void w(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void t(Parcel parcel, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(parcel, id, value, false);
    }

    public static void v(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static <T extends Parcelable> void z(Parcel parcel, int id, T[] values, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, values, flags, false);
    }

    /** Closes the object block that D opened at start. */
    public static void G(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
