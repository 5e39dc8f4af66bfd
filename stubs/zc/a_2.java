// Stand-in for Firebase Performance's AndroidLogger (obfuscated name a_2).
package zc;

import android.util.Log;

public final class a_2 {
    public static final a_2 instance = new a_2();

    public void a(String message) {
        // Logs always, unlike the real logger.
        Log.d("FirebasePerformance", message);
    }
}
