// Stand-in for Play services' handler on a given looper (obfuscated name zzflv).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class zzflv extends Handler {
    public zzflv(Looper looper) {
        super(looper);
    }
}
