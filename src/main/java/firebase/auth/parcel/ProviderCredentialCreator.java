package firebase.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzaev;
import com.google.firebase.auth.zze;

public final class ProviderCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String provider = null;
        String idToken = null;
        String accessToken = null;
        zzaev webSignInCredential = null;
        String pendingToken = null;
        String secret = null;
        String rawNonce = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    provider = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0002':
                    idToken = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0003':
                    accessToken = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0004':
                    webSignInCredential = SafeParcelReader.createParcelable(parcel, readInt, zzaev.CREATOR);
                    break;
                case '\u0005':
                    pendingToken = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0006':
                    secret = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0007':
                    rawNonce = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zze(provider, idToken, accessToken, webSignInCredential, pendingToken, secret, rawNonce);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zze[size];
    }
}
