// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: no crash reports are sent; reports go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    /** The custom keys; callers read it as {@code core} or {@code crashlytics}. */
    public final CrashlyticsCore core = new CrashlyticsCore();
    public final CrashlyticsCore crashlytics = core;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCustomKey(String key, String value) {
        core.setCustomKey(key, value);
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    public void recordException(Throwable throwable) {
        // Only logs a warning with the custom keys; Crashlytics instead records a non-fatal report
        // to send.
        Log.w("FirebaseCrashlytics", "Non-fatal exception " + core.getCustomKeys(), throwable);
    }
}
