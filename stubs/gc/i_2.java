// Stand-in for Firestore's ExponentialBackoff (obfuscated name i_2): each retry waits longer, up to a limit, with some jitter.
package gc;

public final class i_2 {
    private final b_2 queue;
    private final b_2.d_2 timer;
    private final long initialDelayMs;
    private final double factor;
    private final long maxDelayMs;
    private long currentBaseMs;

    public i_2(b_2 queue, b_2.d_2 timer, long initialDelayMs, double factor, long maxDelayMs) {
        this.queue = queue;
        this.timer = timer;
        this.initialDelayMs = initialDelayMs;
        this.factor = factor;
        this.maxDelayMs = maxDelayMs;
    }

    /** Runs the task after the current delay, give or take half of it; the first run waits none. */
    public void a(Runnable task) {
        long delay = currentBaseMs + (long) ((Math.random() - 0.5) * currentBaseMs);
        // Unlike Firestore's backoff, this neither cancels a pending earlier task nor subtracts
        // the time already elapsed.
        queue.a(timer, Math.max(0, delay), task);
        currentBaseMs = currentBaseMs == 0 ? initialDelayMs : Math.min((long) (currentBaseMs * factor), maxDelayMs);
    }
}
