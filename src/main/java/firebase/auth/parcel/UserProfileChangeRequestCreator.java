/*
 * Decodes a profile change request from a safe-parcel. Ids 2 and 3 carry the display name and
 * photo URI strings, and ids 4 and 5 the flags that ask to remove each one. No id is read as 1, so
 * such a field is skipped like any unknown one.
 */
package firebase.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.UserProfileChangeRequest;

public final class UserProfileChangeRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String displayName = null;
        String photoUri = null;
        // The flags default to false when their fields are missing, while missing strings stay
        // null.
        boolean removeDisplayName = false;
        boolean removePhotoUri = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which form the field id.
            char c = (char) readInt;
            if (c == 2) {
                displayName = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 3) {
                photoUri = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 4) {
                removeDisplayName = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c != 5) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                removePhotoUri = SafeParcelReader.readBoolean(parcel, readInt);
            }
        }
        // Throws if reading ran past or stopped short of the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserProfileChangeRequest(displayName, photoUri, removeDisplayName, removePhotoUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserProfileChangeRequest[size];
    }
}
