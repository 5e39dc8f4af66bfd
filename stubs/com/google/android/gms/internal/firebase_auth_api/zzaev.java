// Stand-in for Firebase Auth's internal provider-credential request (obfuscated name zzaev): what a federated credential sends.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaev implements Parcelable {
    public static final Parcelable.Creator<zzaev> CREATOR = new Parcelable.Creator<zzaev>() {
        @Override
        public zzaev createFromParcel(Parcel in) {
            return new zzaev(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public zzaev[] newArray(int size) {
            return new zzaev[size];
        }
    };

    public final String idToken;
    public final String accessToken;
    public final String providerId;
    public final String authCode;
    public final String secret;
    public final String serverAuthCode;
    public final String tenantId;
    public final String pendingToken;
    public final String rawNonce;

    public zzaev(String idToken, String accessToken, String providerId, String authCode, String secret,
                 String serverAuthCode, String tenantId, String pendingToken, String rawNonce) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.authCode = authCode;
        this.secret = secret;
        this.serverAuthCode = serverAuthCode;
        this.tenantId = tenantId;
        this.pendingToken = pendingToken;
        this.rawNonce = rawNonce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        for (String value : new String[]{idToken, accessToken, providerId, authCode, secret, serverAuthCode, tenantId, pendingToken, rawNonce}) {
            out.writeString(value);
        }
    }
}
