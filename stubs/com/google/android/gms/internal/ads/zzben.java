// Stand-in for the Mobile Ads SDK's native ad image (obfuscated name zzben).
package com.google.android.gms.internal.ads;

public final class zzben {
}
