// Stand-in for Firestore's AsyncQueue (obfuscated name b_2): one worker thread that runs its tasks in order, at once or after a delay.
package gc;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class b_2 {
    /** What a delayed task is for. */
    public enum d_2 {
        RETRY_TRANSACTION
    }

    /** The queue's worker. */
    public static final class a_2 {
        public final ScheduledExecutorService a = Executors.newSingleThreadScheduledExecutor();
    }

    public final a_2 b = new a_2();

    /** Runs the task on the worker once the delay has passed. */
    public void a(d_2 timer, long delayMs, Runnable task) {
        // Ignores the timer and returns no cancel handle, unlike Firestore's own queue.
        b.a.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
