// Stand-in for Firebase Auth's TotpMultiFactorInfo: an authenticator app enrolled as a second factor.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzaet;

public class TotpMultiFactorInfo extends MultiFactorInfo {
    public final zzaet totpInfo;

    public TotpMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, zzaet totpInfo) {
        super(uid, displayName, enrollmentTimestamp);
        this.totpInfo = totpInfo;
    }

    @Override
    public String getFactorId() {
        return "totp";
    }
}
