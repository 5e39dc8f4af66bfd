// Stand-in for the Mobile Ads SDK's error reporter (obfuscated name zzbta): writes errors to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzbta {
    public void zzf(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
