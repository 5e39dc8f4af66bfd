// Stand-in for Play services' PlatformVersion check as the tree names it (AppEnvironment): whether the device runs Android 8 or later.
package env;

import android.os.Build;

public final class AppEnvironment {
    private AppEnvironment() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
