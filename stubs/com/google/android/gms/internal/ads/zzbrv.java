// Stand-in for the Mobile Ads SDK's ad overlay interface (obfuscated name zzbrv).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzbrv extends IInterface {
}
