// Stand-in for the Mobile Ads SDK's settings parcel (obfuscated name zzs); this build has no ad settings, so it holds nothing.
package com.google.android.gms.ads.internal.client;

public final class zzs {
}
