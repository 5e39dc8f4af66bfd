// Stand-in for the Mobile Ads SDK's error reporter factory (obfuscated name zzbsy).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbsy {
    private zzbsy() {
    }

    public static zzbta zza(Context context) {
        return new zzbta();
    }
}
