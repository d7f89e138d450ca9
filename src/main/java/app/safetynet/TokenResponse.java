/*
 * Wraps a single token string in an immutable object that writes it to a Parcel as field 2.
 */
package app.safetynet;

import common.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.o0_2;

import safeparcel.SafeParcelBase;

public final class TokenResponse extends SafeParcelBase {
    public static final Parcelable.Creator<TokenResponse> CREATOR = new ParcelableCreator(16);
    public final String token;

    public TokenResponse(String token) {
        super(0);
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to the closing call, so any added field write
        // belongs between the two.
        int header = o0_2.D(parcel, 20293);
        o0_2.w(parcel, 2, this.token);
        o0_2.G(parcel, header);
    }
}
