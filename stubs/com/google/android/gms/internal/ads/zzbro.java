// Stand-in for the Mobile Ads SDK's mediation client interface (obfuscated name zzbro).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzbro extends IInterface {
}
