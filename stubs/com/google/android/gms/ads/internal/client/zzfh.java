// Stand-in for the Mobile Ads SDK's search ad request token parcel (obfuscated name zzfh).
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzfh implements Parcelable {
    public static final Parcelable.Creator<zzfh> CREATOR = new Parcelable.Creator<zzfh>() {
        @Override
        public zzfh createFromParcel(Parcel in) {
            return new zzfh(in.readString());
        }

        @Override
        public zzfh[] newArray(int size) {
            return new zzfh[size];
        }
    };

    public final String value;

    public zzfh(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(value);
    }
}
