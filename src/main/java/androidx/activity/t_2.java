/*
 * Stateless static helpers. The key builders join their parts with colons in a fixed order, so
 * whoever reads the bundle must build keys in the same order to find a value.
 */
package androidx.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.joda.time.DateTime;

/**
 * Small view and bundle helpers: hiding the soft keyboard, and the keys of the per-pack and
 * per-slice values of an asset pack state bundle.
 */
public final class t_2 {
    private t_2() {
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void c(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service is absent, nothing is hidden; flag 0 hides the keyboard however it was
        // shown.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The bundle key of a value of one pack, such as "status:packName". */
    public static String i(String key, String packName) {
        return key + ":" + packName;
    }

    /** The bundle key of a value of one slice of a pack. */
    public static String j(String key, String packName, String sliceId) {
        // For example, ("status", "p", "s") gives "status:p:s".
        return key + ":" + packName + ":" + sliceId;
    }

    /** The start of the date's day, so that two times of one day compare equal. */
    public static DateTime h(DateTime date) {
        return date.withTimeAtStartOfDay();
    }
}
