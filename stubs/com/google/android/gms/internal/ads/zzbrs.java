// Stand-in for the Mobile Ads SDK's local ad overlay factory (obfuscated name zzbrs): this build shows no ad overlays.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public class zzbrs {
    public zzbrv zza(Activity activity) {
        return null;
    }
}
