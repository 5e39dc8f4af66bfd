// Stand-in for the Mobile Ads SDK's flag registry (obfuscated name zzbbk).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbbk {
    /** Whether ad overlays and native ad view delegates are loaded from the ads module. */
    public static final zzbbc zzjl = new zzbbc("gads:use_dynamite_module", Boolean.FALSE);

    private zzbbk() {
    }

    /** Loads the flags for the context; this build has only the defaults. */
    public static void zza(Context context) {
    }
}
