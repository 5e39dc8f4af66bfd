// Stand-in for Firebase Performance's ConfigResolver: the settings Performance runs with (none fetched in this build).
package perfconfig;

import android.content.Context;

import perflog.PerfLogger;

public class PerfConfig {
    private static final PerfConfig INSTANCE = new PerfConfig();
    public static final PerfLogger logger = PerfLogger.getInstance();

    public final DeviceCache deviceCache = new DeviceCache();

    public static PerfConfig getInstance() {
        return INSTANCE;
    }

    /** Where Performance keeps its settings on the device. */
    public static final class DeviceCache {
        private Context context;

        /**
         * Only keeps the application context, whereas Performance's DeviceCacheManager also opens
         * its shared preferences here.
         */
        public synchronized void setContext(Context context) {
            if (this.context == null && context != null) {
                this.context = context.getApplicationContext();
            }
        }
    }
}
