// Stand-in for the Mobile Ads SDK's rewarded ad interface (obfuscated name zzbvp).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzbvp extends IInterface {
}
