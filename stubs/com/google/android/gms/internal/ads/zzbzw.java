// Stand-in for Play services' dynamite load failure (obfuscated name zzbzw).
package com.google.android.gms.internal.ads;

public class zzbzw extends Exception {
    public zzbzw(String message) {
        super(message);
    }
}
