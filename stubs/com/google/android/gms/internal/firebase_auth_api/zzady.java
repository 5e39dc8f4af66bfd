// Stand-in for Firebase Auth's internal second-factor enrollment (obfuscated name zzady).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzady {
    private final String uid;
    private final String displayName;
    private final long enrollmentTimestamp;
    private final String phoneNumber;
    private final zzaet totpInfo;

    public zzady(String uid, String displayName, long enrollmentTimestamp, String phoneNumber, zzaet totpInfo) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.phoneNumber = phoneNumber;
        this.totpInfo = totpInfo;
    }

    public long zza() {
        return enrollmentTimestamp;
    }

    public zzaet zzc() {
        return totpInfo;
    }

    public String zzd() {
        return displayName;
    }

    public String zze() {
        return uid;
    }

    public String zzf() {
        return phoneNumber;
    }
}
