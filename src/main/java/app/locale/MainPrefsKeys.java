/*
 * Holds no data; callers refer to the one INSTANCE created at class load.
 */
package app.locale;

/**
 * Receiver of the MainPrefs accessors: the main screen's settings in the "pref" file.
 */
public final class MainPrefsKeys {
    public static final MainPrefsKeys INSTANCE = new MainPrefsKeys();
}
