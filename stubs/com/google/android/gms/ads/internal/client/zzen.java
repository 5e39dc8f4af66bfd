// Stand-in for the Mobile Ads SDK's two ints and a string parcel (obfuscated name zzen).
package com.google.android.gms.ads.internal.client;

public final class zzen {
    public final int first;
    public final int second;
    public final String value;

    public zzen(int first, int second, String value) {
        this.first = first;
        this.second = second;
        this.value = value;
    }
}
