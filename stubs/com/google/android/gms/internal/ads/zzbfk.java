// Stand-in for the Mobile Ads SDK's native ad attribution (obfuscated name zzbfk).
package com.google.android.gms.internal.ads;

public final class zzbfk {
}
