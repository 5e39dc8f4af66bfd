// Stand-in for Google Analytics' app metadata parcel (obfuscated name zzq): the app a measurement belongs to.
package com.google.android.gms.measurement.internal;

public final class zzq {
    public final String appId;

    public zzq(String appId) {
        this.appId = appId;
    }
}
