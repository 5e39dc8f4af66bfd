/*
 * Rebuilds a zzfh from a safe-parcel by scanning field headers up to the object's end and keeping
 * only field 15, as a string. Every other field is skipped.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 15 is absent, and the object is then built with null.
        String value = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 15) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // If field 15 appears more than once, the later value overwrites the earlier one.
                value = SafeParcelReader.createString(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzfh(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzfh[size];
    }
}
