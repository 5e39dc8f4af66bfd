// Stand-in for Play services' dynamite interface converter (obfuscated name zzbzv): turns a loaded module's binder into its interface.
package com.google.android.gms.internal.ads;

public interface zzbzv {
    Object zza(Object binder);
}
