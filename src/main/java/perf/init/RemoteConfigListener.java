package perf.init;

import app.parsing.AppInitializer;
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
        AppInitializer appComponent = AppInitializer.getInstance();
        // Throws if the app component was deleted before the cold start.
        appComponent.checkNotDeleted();
        PerformanceMonitor dependency = appComponent.components.get(PerformanceMonitor.class);
    }
}
