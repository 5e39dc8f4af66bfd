// Stand-in for Firebase Performance's DeviceCacheManager (obfuscated name y_2): the preferences it caches flags in.
package xc;

import android.content.SharedPreferences;

public final class y_2 {
    public volatile SharedPreferences a;
}
