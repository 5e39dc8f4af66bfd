// Stand-in for Firebase Auth's internal TOTP enrollment info (obfuscated name zzaet); the stand-in enrolls no factors, so it holds nothing.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaet implements Parcelable {
    public static final Parcelable.Creator<zzaet> CREATOR = new Parcelable.Creator<zzaet>() {
        @Override
        public zzaet createFromParcel(Parcel in) {
            return new zzaet();
        }

        @Override
        public zzaet[] newArray(int size) {
            return new zzaet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
