// Stand-in for the Mobile Ads SDK's listening executor service (obfuscated name zzfwc).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public interface zzfwc extends ExecutorService {
}
