// Stand-in for the Mobile Ads SDK's mediation adapter creator interface (obfuscated name zzbny).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzbny extends IInterface {
}
