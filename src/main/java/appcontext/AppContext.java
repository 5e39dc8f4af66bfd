/*
 * Static Java access to the current application context, delegating to
 * MiscUtilsKt.getCurrentApplication.
 */
package appcontext;

import android.content.Context;

import app.util2.MiscUtilsKt;

/**
 * The running application, as {@link MiscUtilsKt#getCurrentApplication()} gives it.
 */
public final class AppContext {

    public static Context getCurrentApplication() {
        return MiscUtilsKt.getCurrentApplication();
    }
}
