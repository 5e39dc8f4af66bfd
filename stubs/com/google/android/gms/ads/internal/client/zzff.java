// Stand-in for the Mobile Ads SDK's pair of ints parcel (obfuscated name zzff).
package com.google.android.gms.ads.internal.client;

public final class zzff {
    public final int first;
    public final int second;

    public zzff(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
