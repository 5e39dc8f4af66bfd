/*
 * Rebuilds a zzff from a safe-parcel. It reads field headers until the object's end offset, takes
 * fields 1 and 2 as ints and skips every other field.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdSizeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstValue = 0;
        // Any field missing from the parcel stays 0, so an empty object yields zzff(0, 0); a
        // repeated field keeps its last value.
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which is where the field id is
            // compared.
            char fieldId = (char) header;
            if (fieldId == 1) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped at the recorded end offset before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzff(firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzff[size];
    }
}
