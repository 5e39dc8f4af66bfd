// Stand-in for the Mobile Ads SDK's rewarded video ad interface (obfuscated name zzbyk).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzbyk extends IInterface {
}
