// Stand-in for the Facebook SDK's FacebookSdk (obfuscated name s_2): the SDK's settings; there is no Facebook app set up in this build.
package app.callbacks;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class s_2 {
    public static final s_2 a = new s_2();
    /** Makes the Graph API requests the SDK sends. */
    public static volatile r_2 s = new r_2() {
    };

    private s_2() {
    }

    public static Context a() {
        // Taken from the default FirebaseApp, not from a context handed to the Facebook SDK when
        // it is initialized.
        return FirebaseApp.getInstance().getApplicationContext();
    }

    /** The Facebook application id; none is configured. */
    public static String b() {
        return "";
    }

    /** Whether event and data use is limited for ads; it is, as nothing is sent. */
    public static boolean h(Context context) {
        // Always true whatever the context, while the Facebook SDK reads a stored setting that
        // defaults to false.
        return true;
    }
}
