// Stand-in for the Mobile Ads SDK's ad overlay stub (obfuscated name zzbru).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class zzbru {
    private zzbru() {
    }

    /** The overlay behind a binder, or null. */
    public static zzbrv zzG(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        return local instanceof zzbrv ? (zzbrv) local : null;
    }
}
