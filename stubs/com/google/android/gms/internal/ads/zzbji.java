// Stand-in for the Mobile Ads SDK's ad view with parameters interface (obfuscated name zzbji).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzbji extends IInterface {
}
