/*
 * Reads the string through the current application instead of a context passed in. When the result
 * is null, it throws NullPointerException with the given expression text as the message.
 */
package androidx.fragment.app;

import app.util2.MiscUtilsKt;

import java.util.Objects;

/**
 * Reads one of the app's strings through the application context.
 */
public final class AppString {
    private AppString() {
    }

    /** The second argument names the expression in the message thrown for a missing string. */
    public static String get(int resId, String expression) {
        String text = MiscUtilsKt.getCurrentApplication().getString(resId);
        Objects.requireNonNull(text, expression);
        return text;
    }
}
