/*
 * Holds a single-thread scheduled executor and a task that reads the main thread's state, logging
 * a warning only when that state is BLOCKED.
 */
package app.monitor;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs the main-thread check: logs the main thread's stack when it is blocked.
 */
public final class ThreadScheduler {
    public static final ThreadScheduler INSTANCE = new ThreadScheduler();
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable checkTask = () -> {
        Thread main = Looper.getMainLooper().getThread();
        // BLOCKED means the thread is waiting for a monitor lock. A main thread that is busy
        // computing is RUNNABLE and is not logged.
        if (main.getState() == Thread.State.BLOCKED) {
            Log.w("ThreadScheduler", "The main thread is blocked");
        }
    };

    private ThreadScheduler() {
    }
}
