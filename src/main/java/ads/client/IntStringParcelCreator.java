/*
 * Decodes a SafeParcel-format object holding two ints and one string into a zzen. Fields 1 and 2
 * fill the ints, field 3 fills the string, unknown ids are skipped, and absent fields stay 0 or
 * null.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int y = SafeParcelReader.validateObjectHeader(parcel);
        int i1 = 0;
        int i2 = 0;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) readInt) {
                case 1:
                    i1 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the loop did not finish exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, y);
        return new zzen(i1, i2, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzen[size];
    }
}
