// Stand-in for the Mobile Ads SDK's native ad view delegate interface (obfuscated name zzbeu).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzbeu extends IInterface {
}
