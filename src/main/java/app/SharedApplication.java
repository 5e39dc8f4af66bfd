/*
 * Gives static access to the current application context through MiscUtilsKt.
 */
package app;

import android.content.Context;

import app.util2.MiscUtilsKt;

/**
 * The running application, as {@link MiscUtilsKt#getCurrentApplication()} gives it.
 */
public final class SharedApplication {

    public static Context getInstance() {
        return MiscUtilsKt.getCurrentApplication();
    }
}
