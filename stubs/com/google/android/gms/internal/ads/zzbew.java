// Stand-in for the Mobile Ads SDK's native ad view delegate creator stub (obfuscated name zzbew).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class zzbew {
    private zzbew() {
    }

    public static zzbex zzb(Object binder) {
        IInterface local = binder == null ? null : ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
        return local instanceof zzbex ? (zzbex) local : null;
    }
}
