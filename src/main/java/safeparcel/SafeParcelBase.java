/*
 * Base of the parcelable responses: each subclass writes its own fields in writeToParcel.
 */
package safeparcel;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {

    protected final int version;

    public SafeParcelBase(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
