/*
 * The mask bits restore defaults before the file is opened: 2 clears availableAtDirectBoot and 4
 * forces MODE_PRIVATE, so mask 6 opens a private file in normal storage. The file is always opened
 * from the current application.
 */
package oo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.util2.MiscUtilsKt;

/**
 * Preferences kept in one named file of the app's shared preferences; availableAtDirectBoot puts
 * them in device-protected storage.
 */
public class PreferenceFile {
    public final SharedPreferences preferences;

    /** Bit 1 of mask leaves availableAtDirectBoot false, bit 2 leaves mode private. */
    public PreferenceFile(String name, boolean availableAtDirectBoot, int mode, int mask) {
        if ((mask & 2) != 0) {
            availableAtDirectBoot = false;
        }
        if ((mask & 4) != 0) {
            mode = Context.MODE_PRIVATE;
        }
        Context context = MiscUtilsKt.getCurrentApplication();
        // Device-protected storage exists only from API 24, so on older versions the flag is
        // ignored.
        if (availableAtDirectBoot && Build.VERSION.SDK_INT >= 24) {
            context = context.createDeviceProtectedStorageContext();
        }
        preferences = context.getSharedPreferences(name, mode);
    }
}
