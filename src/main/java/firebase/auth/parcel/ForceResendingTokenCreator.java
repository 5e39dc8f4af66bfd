package firebase.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneAuthProvider$ForceResendingToken;

public final class ForceResendingTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field is handed to SafeParcelReader.x, so the token is always built with no data,
        // whatever the parcel held.
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PhoneAuthProvider$ForceResendingToken();
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhoneAuthProvider$ForceResendingToken[size];
    }
}
