/*
 * Rebuilds a token-and-secret auth credential from a safe-parcel. Field 1 is the token and field 2
 * the secret; either stays null if absent, and any other id is skipped.
 */
package firebase.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.TwitterAuthCredential;

public final class TwitterAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        String secret = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header give the field id; the full header still tells the
            // reader the field's size.
            char c = (char) readInt;
            if (c == 1) {
                token = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                secret = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Checks that reading ended exactly at the object's declared end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TwitterAuthCredential(token, secret);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TwitterAuthCredential[size];
    }
}
