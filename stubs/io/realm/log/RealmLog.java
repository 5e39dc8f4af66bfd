package io.realm.log;

import android.util.Log;

import java.util.Locale;

/** Stands in for Realm's io.realm.log.RealmLog: messages go to the Android log under "REALM". */
public final class RealmLog {
    private static final String TAG = "REALM";

    private RealmLog() {
    }

    /**
     * Always writes to the Android log; unlike Realm's, there is no log level check and no list of
     * loggers.
     */
    public static void warn(String message, Object... args) {
        Log.w(TAG, args.length == 0 ? message : String.format(Locale.US, message, args));
    }

    public static void c(String message, Object... args) {
        warn(message, args);
    }

    public static void error(Throwable throwable, String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : String.format(Locale.US, message, args), throwable);
    }
}
