/*
 * Reads the app.safetynet responses back from a Parcel; n tells which one (16 to 21) it makes.
 */
package common;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.safetynet.AttestationList;
import app.safetynet.FileDataResponse;
import app.safetynet.JwsResponse;
import app.safetynet.SafetyNetResponse;
import app.safetynet.StatusResponse;
import app.safetynet.TokenResponse;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableCreator implements Parcelable.Creator {

    /**
     * Chooses the response type: 16 TokenResponse, 17 SafetyNetResponse, 18 AttestationList, 19
     * JwsResponse, 20 StatusResponse, 21 FileDataResponse.
     */
    private final int n;

    public ParcelableCreator(int n) {
        this.n = n;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's fields end;
        // the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These locals keep their defaults (null, 0, false) for any field the parcel lacks, and
        // the constructors below take them as they are.
        String text = null;
        byte[] bytes = null;
        int number = 0;
        long time = 0;
        boolean flag = false;
        SafetyNetResponse[] responses = null;
        // Only kind 21 writes its fields straight into an object made before the loop; for every
        // other kind this stays null.
        FileDataResponse file = n == 21 ? new FileDataResponse() : null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // Kinds 21 and 18 number their fields in their own way; kinds 16, 17, 19 and 20 share
            // the chain below.
            if (n == 21) {
                switch (field) {
                    case 2: file.packageName = SafeParcelReader.createString(parcel, header); break;
                    case 3: file.dataHolder = SafeParcelReader.createParcelable(parcel, header, DataHolder.CREATOR); break;
                    case 4: file.descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR); break;
                    case 5: file.timestamp = SafeParcelReader.readLong(parcel, header); break;
                    case 6: file.content = SafeParcelReader.createByteArray(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            } else if (n == 18) {
                switch (field) {
                    case 2: time = SafeParcelReader.readLong(parcel, header); break;
                    case 3: responses = SafeParcelReader.createTypedArray(parcel, header, SafetyNetResponse.CREATOR); break;
                    case 4: number = SafeParcelReader.readInt(parcel, header); break;
                    case 5: flag = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            } else if (field == 2 && n == 20) {
                number = SafeParcelReader.readInt(parcel, header);
            } else if (field == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (field == 3 && n == 17) {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (field == 3 && n == 20) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (field == 4 && n == 17) {
                number = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end position found from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // For example, kind 17 with fields 2, 3 and 4 yields SafetyNetResponse(number, text,
        // bytes), and kind 19 reads only field 2.
        switch (n) {
            case 16: return new TokenResponse(text);
            case 17: return new SafetyNetResponse(number, text, bytes);
            case 18: return new AttestationList(time, responses, number, flag);
            case 19: return new JwsResponse(text);
            case 20: return new StatusResponse(number, flag);
            // Kind 21 returns the filled object; a kind outside 16 to 21 returns null, since no
            // object was made.
            default: return file;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (n) {
            case 16: return new TokenResponse[size];
            case 17: return new SafetyNetResponse[size];
            case 18: return new AttestationList[size];
            case 19: return new JwsResponse[size];
            case 20: return new StatusResponse[size];
            default: return new FileDataResponse[size];
        }
    }
}
