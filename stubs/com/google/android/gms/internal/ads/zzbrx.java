// Stand-in for the Mobile Ads SDK's ad overlay creator stub (obfuscated name zzbrx).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class zzbrx {
    private zzbrx() {
    }

    public static zzbry zzb(Object binder) {
        IInterface local = binder == null ? null : ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        return local instanceof zzbry ? (zzbry) local : null;
    }
}
