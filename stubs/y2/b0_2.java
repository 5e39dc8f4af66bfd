// Stand-in for the Facebook SDK's UserDataStore (obfuscated name b0_2): user data kept in the SDK's preferences.
package y2;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.firebase.FirebaseApp;

public final class b0_2 {
    public static final b0_2 a = new b0_2();
    public static SharedPreferences b;
    public static final AtomicBoolean c = new AtomicBoolean(false);

    private b0_2() {
    }

    /** Opens the preferences on first use. */
    public synchronized void a() {
        if (c.get()) {
            return;
        }
        // Uses the default FirebaseApp's context, not FacebookSdk's.
        b = FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("com.facebook.appevents.UserDataStore.userData", 0);
        c.set(true);
    }
}
