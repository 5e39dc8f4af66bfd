// Stand-in for the Mobile Ads SDK's local native ad view delegate factory (obfuscated name zzbgp): this build shows no native ads.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class zzbgp {
    public zzbeu zza(Context context, FrameLayout first, FrameLayout second) {
        return null;
    }
}
