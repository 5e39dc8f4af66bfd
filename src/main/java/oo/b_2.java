package oo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.util2.MiscUtilsKt;

/**
 * Preferences kept in one named file of the app's shared preferences; availableAtDirectBoot puts
 * them in device-protected storage.
 */
public class b_2 {
    public final SharedPreferences a;

    /** Bit 1 of mask leaves availableAtDirectBoot false, bit 2 leaves mode private. */
    public b_2(String name, boolean availableAtDirectBoot, int mode, int mask) {
        if ((mask & 2) != 0) {
            availableAtDirectBoot = false;
        }
        if ((mask & 4) != 0) {
            mode = Context.MODE_PRIVATE;
        }
        Context context = MiscUtilsKt.getCurrentApplication();
        if (availableAtDirectBoot && Build.VERSION.SDK_INT >= 24) {
            context = context.createDeviceProtectedStorageContext();
        }
        a = context.getSharedPreferences(name, mode);
    }
}
