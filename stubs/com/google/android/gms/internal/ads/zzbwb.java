// Stand-in for the Mobile Ads SDK's rewarded ad loader (obfuscated name zzbwb): this build serves no rewarded ads.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbwb {
    private zzbwb() {
    }

    public static zzbvp zza(Context context, String adUnitId, zzbny adapterCreator) {
        return null;
    }
}
