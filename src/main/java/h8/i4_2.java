package h8;

import android.content.Context;

/** The package that holds the app's resources. */
public final class i4_2 {

    public static String a(Context context) {
        return context.getPackageName();
    }
}
