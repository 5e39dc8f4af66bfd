package perf.init;

import com.google.firebase.FirebaseApp;
import perflog.PerfLogger;
import perfstate.AppStateWatcher;

/**
 * Cold-start callback that resolves the performance monitor from the
 * app's components; the resolved values are not used further.
 */
public final class RemoteConfigListener implements AppStateWatcher.ColdStartListener {

    @Override
    public void onColdStart() {
        PerfLogger config = PerformanceMonitor.logger;
        FirebaseApp appComponent = FirebaseApp.getInstance();
        // Throws if the app component was deleted before the cold start.
        appComponent.checkNotDeleted();
        PerformanceMonitor dependency = appComponent.get(PerformanceMonitor.class);
    }
}
