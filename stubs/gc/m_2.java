// Stand-in for Firestore's util Logger (obfuscated name m_2): log lines at a level.
package gc;

import android.util.Log;

public final class m_2 {
    private m_2() {
    }

    /** Level 1 is debug, 2 warning; higher levels are errors. */
    public static void a(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        if (level <= 1) {
            Log.d("Firestore", tag + ": " + message);
        } else if (level == 2) {
            Log.w("Firestore", tag + ": " + message);
        } else {
            Log.e("Firestore", tag + ": " + message);
        }
    }
}
