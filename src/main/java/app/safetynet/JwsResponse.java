/*
 * Wraps one signature string in an immutable object and writes it to a Parcel as field 2, between
 * a paired opening and closing call.
 */
package app.safetynet;

import common.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.o0_2;

import safeparcel.SafeParcelBase;

public final class JwsResponse extends SafeParcelBase {

    public static final Parcelable.Creator<JwsResponse> CREATOR = new ParcelableCreator(19);
    public final String signature;

    public JwsResponse(String signature) {
        super(0);
        // The constructor does no check, so a null signature is stored as given.
        this.signature = signature;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = o0_2.D(parcel, 20293);
        o0_2.w(parcel, 2, this.signature);
        o0_2.G(parcel, header);
    }
}
