// Stand-in for Firebase Performance's AppStartTrace: watches the first activity start; sends no traces.
package com.google.firebase.perf.metrics;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.google.firebase.perf.util.Clock;
import com.google.firebase.perf.util.Timer;

import java.util.List;
import java.util.concurrent.ExecutorService;

import perfconfig.PerfConfig;
import perftransport.TraceTransport;

public class AppStartTrace implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /** Seconds the trace's executor keeps an idle thread, less ten. */
    public static final long H = 50;
    /** The one trace of the process. */
    public static volatile AppStartTrace I;

    private final Clock clock;
    private final ExecutorService executor;
    /** Whether the trace is registered for the activity callbacks. */
    public boolean a;
    /** Whether the process was started for something else than an activity. */
    public boolean F;
    /** The application context. */
    public Context p;
    private Timer firstActivityStart;

    /**
     * The transport and config are dropped here, while the library's AppStartTrace keeps them to
     * send the trace and read its settings.
     */
    public AppStartTrace(TraceTransport transport, Clock clock, PerfConfig config, ExecutorService executor) {
        this.clock = clock;
        this.executor = executor;
    }

    /** Whether the app's process does not run in the foreground. */
    public static boolean g(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        String name = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(name)) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (firstActivityStart == null) {
            firstActivityStart = clock.getTime();
        }
    }

    /**
     * This callback and the ones below do nothing here; the library also times the first
     * activity's start and resume and sends the trace after them.
     */
    @Override
    public void onActivityStarted(Activity activity) {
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

    /** Runs on the trace's executor once the app has started; nothing is sent from this build. */
    public static final class c_2 implements Runnable {
        private final AppStartTrace trace;

        public c_2(AppStartTrace trace) {
            this.trace = trace;
        }

        @Override
        public void run() {
            if (trace.F) {
                trace.firstActivityStart = null;
            }
        }
    }
}
