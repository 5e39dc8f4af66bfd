/*
 * Decodes TOTP multi-factor enrollment info from a safe-parcel. Field ids 1 to 4 fill the uid,
 * display name, enrollment timestamp and the nested TOTP info. Any other id is skipped by its
 * length, so a payload with extra fields still decodes. Fields that are absent stay null or 0.
 */
package firebase.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzaet;
import com.google.firebase.auth.TotpMultiFactorInfo;

public final class TotpMultiFactorInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String uid = null;
        String displayName = null;
        zzaet totpInfo = null;
        long enrollmentTimestamp = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id. The full
            // header still goes to the reader so it can find the field's length.
            char c = (char) readInt;
            if (c == 1) {
                uid = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                displayName = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 3) {
                enrollmentTimestamp = SafeParcelReader.readLong(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                totpInfo = SafeParcelReader.createParcelable(parcel, readInt, zzaet.CREATOR);
            }
        }
        // Throws if the last field ran past or stopped short of the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TotpMultiFactorInfo(uid, displayName, enrollmentTimestamp, totpInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TotpMultiFactorInfo[size];
    }
}
