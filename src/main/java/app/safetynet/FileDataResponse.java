/*
 * Carries a package name, data holder, file descriptor, timestamp and byte content in mutable
 * fields that are set after the no-argument constructor runs, and writes them to a Parcel as
 * fields numbered 2 to 6.
 */
package app.safetynet;

import common.ParcelableCreator;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.play_billing.o0_2;

import safeparcel.SafeParcelBase;

public final class FileDataResponse extends SafeParcelBase {
    
    @NonNull
    public static final Parcelable.Creator<FileDataResponse> CREATOR = new ParcelableCreator(21);
    public String packageName;
    public DataHolder dataHolder;
    public ParcelFileDescriptor descriptor;
    public long timestamp;
    public byte[] content;

    public FileDataResponse() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = o0_2.D(parcel, 20293);
        o0_2.w(parcel, 2, this.packageName);
        // The flags given to writeToParcel are passed on unchanged to the data holder and
        // descriptor writes.
        o0_2.v(parcel, 3, this.dataHolder, flags);
        o0_2.v(parcel, 4, this.descriptor, flags);
        o0_2.C(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        o0_2.t(parcel, 6, this.content);
        // The descriptor field is cleared only after the block closes, so a second writeToParcel
        // on the same object no longer has the descriptor to write.
        o0_2.G(parcel, header);
        // The descriptor is written only once
        this.descriptor = null;
    }
}
