/*
 * Provides one shared StartupListener, created in the static initializer, whose onStartup callback
 * does nothing with the StartupState it is given.
 */
package account.viewmodel;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;

import startup.StartupListener;
import startup.StartupState;

public final class ConfigInitializer implements StartupListener {
    public static final ConfigInitializer instance;

    @Override
    public final void onStartup(StartupState state) {
        // The value is read but not used.
        int flag = ParentingDiaryBaseActivity.INITIAL_VALUE;
    }

    static {
        instance = new ConfigInitializer();
    }
}
