// Stand-in for the Mobile Ads SDK's ad view parameters (obfuscated name zzbjf).
package com.google.android.gms.internal.ads;

public final class zzbjf {
}
