/*
 * Holds an immutable result code and success flag and writes both to a Parcel as int fields 2 and
 * 3.
 */
package app.safetynet;

import common.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.o0_2;

import safeparcel.SafeParcelBase;

public final class StatusResponse extends SafeParcelBase {

    public static final Parcelable.Creator<StatusResponse> CREATOR = new ParcelableCreator(20);
    public final int code;
    public final boolean success;

    public StatusResponse(int code, boolean success) {
        super(0);
        this.code = code;
        this.success = success;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = o0_2.D(parcel, 20293);
        o0_2.C(parcel, 2, 4);
        parcel.writeInt(this.code);
        o0_2.C(parcel, 3, 4);
        // Success goes through writeInt, so it is sent as 1 for true and 0 for false.
        parcel.writeInt(this.success ? 1 : 0);
        o0_2.G(parcel, header);
    }
}
