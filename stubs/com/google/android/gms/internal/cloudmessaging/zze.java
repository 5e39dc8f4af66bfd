// Stand-in for Play services' cloud messaging executor factory (obfuscated name zze).
package com.google.android.gms.internal.cloudmessaging;

public final class zze {
    private static final zze INSTANCE = new zze();

    private zze() {
    }

    /** The factory of the cloud messaging executors. */
    public static zze zza() {
        return INSTANCE;
    }
}
