/*
 * Rebuilds the request object from a parcel written in the SafeParcel field format. It first reads
 * the object header to learn where the object ends. It then reads one field header at a time,
 * switches on the field id, and stores the value in a local, so fields that never appear keep
 * their zero, false or null defaults. After the loop it checks the end position and passes all 24
 * values to the constructor in field-id order.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzc;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These are the defaults for any field that is absent from the parcel.
        long time = 0;
        int version = 0;
        Bundle bundle = null;
        int i2 = 0;
        ArrayList<String> arrayList = null;
        boolean z = false;
        int i3 = 0;
        boolean z2 = false;
        String str = null;
        zzfh zzfhParcel = null;
        Location location = null;
        String str2 = null;
        Bundle bundle2 = null;
        Bundle bundle3 = null;
        ArrayList<String> list = null;
        String str3 = null;
        String str4 = null;
        boolean z3 = false;
        zzc zzcParcel = null;
        int i4 = 0;
        String str5 = null;
        ArrayList<String> list2 = null;
        int i5 = 0;
        String str6 = null;
        // The returned value is the parcel position at which this object's data ends, so the loop
        // stops there.
        int y = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < y) {
            // Each field starts with a header int, which is passed back to the reader so that it
            // can find the field's size.
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, so a header of 0x00040001 selects case 1 and
            // is read as the first int.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    time = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 4:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    arrayList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 6:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 7:
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    // Nested parcelables are decoded with their own creators, here zzfh.CREATOR
                    // and Location.CREATOR for field 11.
                    zzfhParcel = SafeParcelReader.createParcelable(parcel, readInt, zzfh.CREATOR);
                    break;
                case 11:
                    location = SafeParcelReader.createParcelable(parcel, readInt, Location.CREATOR);
                    break;
                case 12:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 13:
                    bundle2 = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 14:
                    bundle3 = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 15:
                    list = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 16:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 17:
                    str4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 18:
                    z3 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    zzcParcel = SafeParcelReader.createParcelable(parcel, readInt, zzc.CREATOR);
                    break;
                case 20:
                    i4 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 21:
                    str5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 22:
                    list2 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 23:
                    i5 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 24:
                    str6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Field ids this reader doesn't know are skipped by their encoded size, so
                    // extra fields don't disturb the fields after them.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, y);
        // The argument order follows field ids 1 through 24, so the field 1 value comes before
        // time even though time was declared first.
        return new zzl(version, time, bundle, i2, arrayList, z, i3, z2, str, zzfhParcel, location, str2, bundle2, bundle3, list, str3, str4, z3, zzcParcel, i4, str5, list2, i5, str6);
    }

    @Override
    public final Object[] newArray(int size) {
        // Supplies correctly typed arrays when the platform creates arrays of this type.
        return new zzl[size];
    }
}
