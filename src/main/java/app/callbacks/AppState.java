/*
 * Holds process-wide state as static fields: the context, the app id and three report switches;
 * isEnabled is true exactly when an app id is set.
 */
package app.callbacks;

import android.content.Context;

/**
 * The Facebook SDK's state as its instrument code reads it: the application, its Facebook app id,
 * whether automatic logging is on, and which report kinds were switched on. No Facebook app is set
 * up in this build, so automatic logging is off.
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();

    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    public static volatile Context applicationContext;
    public static volatile String appId;
    public static volatile boolean crashEnabled;
    public static volatile boolean errorEnabled;
    public static volatile boolean instrumentEnabled;

    /** Told when a state changes. */
    public interface AppStateListener {
        void onStateChanged(boolean enabled);
    }

    private AppState() {
    }

    public static boolean isEnabled() {
        // A null app id means disabled, whatever the report switches hold.
        return appId != null;
    }

    public static String getAppId() {
        return appId;
    }
}
