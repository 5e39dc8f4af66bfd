// Stand-in for Firebase Performance's AppStateMonitor: tells its listeners when the app's first activity starts.
package perfstate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppStateWatcher implements Application.ActivityLifecycleCallbacks {
    private static final AppStateWatcher INSTANCE = new AppStateWatcher();

    /** Whether it is registered for the activity callbacks. */
    public boolean registered;
    public final List<ColdStartListener> coldStartListeners = new ArrayList<>();
    private boolean started;

    public interface ColdStartListener {
        void onColdStart();
    }

    public static AppStateWatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        List<ColdStartListener> listeners;
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
        }
        synchronized (coldStartListeners) {
            listeners = new ArrayList<>(coldStartListeners);
        }
        for (ColdStartListener listener : listeners) {
            listener.onColdStart();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
