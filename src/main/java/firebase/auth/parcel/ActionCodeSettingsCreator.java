package firebase.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.ActionCodeSettings;

public final class ActionCodeSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String url = null;
        String iosBundleId = null;
        String iosAppStoreId = null;
        String androidPackageName = null;
        String androidMinimumVersion = null;
        String locale = null;
        String dynamicLinkDomain = null;
        int requestType = 0;
        boolean androidInstallApp = false;
        boolean handleCodeInApp = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    url = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0002':
                    iosBundleId = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0003':
                    iosAppStoreId = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0004':
                    androidPackageName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0005':
                    androidInstallApp = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\u0006':
                    androidMinimumVersion = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0007':
                    handleCodeInApp = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\b':
                    locale = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\t':
                    requestType = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case '\n':
                    dynamicLinkDomain = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActionCodeSettings(url, iosBundleId, iosAppStoreId, androidPackageName, androidInstallApp, androidMinimumVersion, handleCodeInApp, locale, requestType, dynamicLinkDomain);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActionCodeSettings[size];
    }
}
