/*
 * Groups a timestamp, an array of SafetyNetResponse entries, an index and an enabled flag in an
 * immutable object, and writes them to a Parcel as fields 2 to 5.
 */
package app.safetynet;

import common.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.o0_2;

import safeparcel.SafeParcelBase;

public final class AttestationList extends SafeParcelBase {

    public static final Parcelable.Creator<AttestationList> CREATOR = new ParcelableCreator(18);
    public final SafetyNetResponse[] attestations;
    public final boolean enabled;
    /**
     * Holds -1 whenever enabled is false, whatever index the caller passed; for example (t, list,
     * 3, false) stores -1, while (t, list, 3, true) stores 3.
     */
    public final int index;
    public final long timestamp;

    public AttestationList(long timestamp, SafetyNetResponse[] attestations, int index, boolean enabled) {
        super(0);
        this.timestamp = timestamp;
        this.attestations = attestations;
        this.enabled = enabled;
        // The index only counts when enabled
        if (enabled) {
            this.index = index;
        } else {
            this.index = -1;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = o0_2.D(parcel, 20293);
        o0_2.C(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        o0_2.z(parcel, 3, this.attestations, flags);
        o0_2.C(parcel, 4, 4);
        parcel.writeInt(this.index);
        o0_2.C(parcel, 5, 4);
        // The boolean is written as an int, 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        o0_2.G(parcel, header);
    }
}
