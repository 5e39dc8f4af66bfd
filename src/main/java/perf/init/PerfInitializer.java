/*
 * Wires performance monitoring into the app at construction. It configures logging and the device
 * cache from the app context, registers the lifecycle watcher, adds a cold-start listener, sets up
 * and starts the app start trace when a StartupTime is given, subscribes to session changes and
 * starts gauge collection. AppStateWatcher and AppStartTrace are process-wide singletons, each
 * changed only under its own lock. Building a second PerfInitializer adds another cold-start
 * listener and session subscriber, but does not register the watcher's lifecycle callbacks again.
 */
package perf.init;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.util.Clock;

import com.google.firebase.FirebaseApp;
import perfconfig.PerfConfig;
import perfstate.AppStateWatcher;
import perftransport.TraceTransport;
import perfutil.PerfUtils;
import sessionapi.SessionSubscriber;
import sessionapi.SessionRegistry;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sets up performance monitoring: configuration, activity lifecycle
 * callbacks, app start tracing, session updates and gauge collection.
 */
public class PerfInitializer {

    public PerfInitializer(
            FirebaseApp appComponent,
            SessionRegistry cri,
            com.google.firebase.StartupTime firebaseApp,
            Executor executor) {

        // Get Application Context from App component
        appComponent.checkNotDeleted();
        // The context is read only after checkNotDeleted has passed; that call throws for a
        // deleted FirebaseApp.
        Context context = appComponent.applicationContext;

        // Configure logging and the device cache with the context
        PerfConfig firebasePerformance = PerfConfig.getInstance();
        // Logcat output follows the debug-logging setting that PerfUtils reads from the context.
        // The logger is static, so this setting applies to every user of PerfConfig.
        PerfConfig.logger.logcatEnabled = PerfUtils.isDebugLoggingEnabled(context);
        // The device cache gets the context here so it can read stored values later.
        firebasePerformance.deviceCache.setContext(context);

        AppStateWatcher appStateMonitor = AppStateWatcher.getInstance();
        synchronized (appStateMonitor) {
            // The flag is tested and set under the watcher's lock, so the callbacks are added at
            // most once. If the application context is not an Application, the flag stays false
            // and a later construction tries again.
            if (!appStateMonitor.registered) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(appStateMonitor);
                    appStateMonitor.registered = true;
                }
            }
        }

        // Register state listener
        AppStateWatcher.ColdStartListener stateListener = new RemoteConfigListener();

        // The listener list is changed under its own lock, which is separate from the watcher lock
        // above.
        synchronized (appStateMonitor.coldStartListeners) {
            appStateMonitor.coldStartListeners.add(stateListener);
        }

        // Start app start tracing only when the optional argument is given
        if (firebaseApp != null) {
            AppStartTrace appStartTrace;
            // The outer null checks skip the class lock once the trace exists. The inner check
            // under AppStartTrace.class stops two threads from both building one.
            if (AppStartTrace.I != null) {
                appStartTrace = AppStartTrace.I;
            } else {
                TraceTransport transport = TraceTransport.INSTANCE;
                Clock clock = new Clock();
                if (AppStartTrace.I == null) {
                    synchronized (AppStartTrace.class) {
                        if (AppStartTrace.I == null) {
                            // The executor has zero core threads and one maximum, with an
                            // unbounded queue, so queued work runs one task at a time on at most
                            // one thread, and that thread can end after idling.
                            AppStartTrace.I = new AppStartTrace(transport, clock, PerfConfig.getInstance(),
                                    new ThreadPoolExecutor(0, 1, AppStartTrace.H + 10L, TimeUnit.SECONDS,
                                            new LinkedBlockingQueue()));
                        }
                    }
                }
                appStartTrace = AppStartTrace.I;
            }
            // Setup runs under the trace's own lock. When the context is not an Application, the
            // activity callbacks are not registered.
            synchronized (appStartTrace) {
                if (!appStartTrace.a) {
                    // ProcessLifecycleOwner reports lifecycle events for the whole process rather
                    // than for a single activity.
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(appStartTrace);
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext instanceof Application) {
                        Application application = (Application) applicationContext;
                        application.registerActivityLifecycleCallbacks(appStartTrace);
                        appStartTrace.F = appStartTrace.F || AppStartTrace.g(applicationContext);
                        appStartTrace.a = true;
                        appStartTrace.p = applicationContext;
                    }
                }
            }

            // Hand the trace's runnable to the given executor
            executor.execute(new AppStartTrace.c_2(appStartTrace));
        }

        // Register for session changes
        cri.register(new SessionSubscriber() {
            @Override
            public SessionSubscriber.Name getSubscriberName() {
                // Identifies this subscriber to the registry as the performance subscriber.
                return SessionSubscriber.Name.PERFORMANCE;
            }

            @Override
            public void onSessionChanged(SessionSubscriber.SessionDetails sessionDetails) {
                // Create perf session from session context
                PerfSession perfSession = PerfSession.c(sessionDetails.sessionId);
                // Each new session id from the registry replaces the perf session held by the
                // process-wide SessionManager.
                SessionManager.getInstance().updatePerfSession(perfSession);
            }

            @Override
            public boolean isDataCollectionEnabled() {
                // Data collection is reported as disabled to the registry.
                return false;
            }
        });

        // Get the instance of SessionManager and call initialize gauges
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
