// Stand-in for the Facebook SDK's Logger (obfuscated name w_2): writes the SDK's log lines.
package app.upload;

import android.util.Log;

public final class w_2 {
    public static final a_2 e = new a_2();

    public static final class a_2 {
        public void b(x2.a0_2 behavior, String tag, String message) {
            // This stub writes every message at debug level, whereas the Facebook SDK's Logger
            // writes only when that logging behavior is enabled.
            Log.d(tag, behavior + ": " + message);
        }
    }
}
