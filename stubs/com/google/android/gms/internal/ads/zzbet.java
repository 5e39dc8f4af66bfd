// Stand-in for the Mobile Ads SDK's native ad view delegate stub (obfuscated name zzbet).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class zzbet {
    private zzbet() {
    }

    /** The delegate behind a binder, or null. */
    public static zzbeu zzbx(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        return local instanceof zzbeu ? (zzbeu) local : null;
    }
}
