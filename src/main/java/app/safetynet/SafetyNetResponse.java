/*
 * Holds an immutable status code, nonce string and byte payload, and writes them to an Android
 * Parcel as fields numbered 2 to 4, between a paired opening and closing call.
 */
package app.safetynet;

import common.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.play_billing.o0_2;

import safeparcel.SafeParcelBase;

public final class SafetyNetResponse extends SafeParcelBase {

    @NonNull
    public static final Parcelable.Creator<SafetyNetResponse> CREATOR = new ParcelableCreator(17);
    public final String nonce;
    public final byte[] payload;
    public final int status;

    public SafetyNetResponse(int status, String nonce, byte[] payload) {
        super(0);
        this.nonce = nonce;
        this.payload = payload;
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the closing call at the end, so every field write
        // has to stay between the two.
        int header = o0_2.D(parcel, 20293);
        o0_2.w(parcel, 2, this.nonce);
        o0_2.t(parcel, 3, this.payload);
        o0_2.C(parcel, 4, 4);
        parcel.writeInt(this.status);
        o0_2.G(parcel, header);
    }
}
