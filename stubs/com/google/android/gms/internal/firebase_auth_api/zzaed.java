// Stand-in for Firebase Auth's internal action-code check response (obfuscated name zzaed).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaed {
    private final String email;
    private final String newEmail;
    private final String requestType;
    private final zzady mfaInfo;

    public zzaed(String email, String newEmail, String requestType, zzady mfaInfo) {
        this.email = email;
        this.newEmail = newEmail;
        this.requestType = requestType;
        this.mfaInfo = mfaInfo;
    }

    public zzady zzb() {
        return mfaInfo;
    }

    public String zzc() {
        return email;
    }

    public String zzd() {
        return newEmail;
    }

    public String zze() {
        return requestType;
    }

    public boolean zzf() {
        return email != null;
    }

    public boolean zzg() {
        return mfaInfo != null;
    }

    public boolean zzh() {
        return newEmail != null;
    }

    public boolean zzi() {
        return requestType != null;
    }
}
