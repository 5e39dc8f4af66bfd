// Stand-in for Play services' dynamite module loader (obfuscated name zzbzx): there are no Play services modules in this build.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbzx {
    private zzbzx() {
    }

    /** Loads a class of the ads module and makes its interface; always fails here. */
    public static Object zzb(Context context, String className, zzbzv converter) throws zzbzw {
        throw new zzbzw("Could not load " + className + ": Google Play services is not available in this build.");
    }
}
