// Stand-in for Play services Tasks' internal task implementation as the tree names it (tasks.TaskResultSupplier): a result or an error, and the listeners told once it is there.
package tasks;

import java.util.ArrayDeque;

public class TaskResultSupplier<R> {
    public final Object lock = new Object();
    public final ListenerQueue<R> listenerQueue = new ListenerQueue<>();
    public boolean complete;
    public R value;
    public Exception exception;

    public final void setResult(R result) {
        synchronized (lock) {
            // Completing twice throws a plain IllegalStateException here; Play services Tasks
            // throws DuplicateTaskCompletionException, a subclass of it.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            value = result;
        }
        flushListeners();
    }

    public final void setException(Exception error) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = error;
        }
        flushListeners();
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The result; throws if the task is not complete or failed. */
    public final R result() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A failed task throws a plain RuntimeException here; Play services Tasks throws
            // RuntimeExecutionException.
            if (exception != null) throw new RuntimeException(exception);
            return value;
        }
    }

    public final R getResult() {
        return result();
    }

    /** Tells the queued listeners, once the task is complete. */
    public final void flushListeners() {
        synchronized (lock) {
            if (!complete) return;
        }
        listenerQueue.flush(this);
    }

    /** A listener waiting for the task. */
    public interface Listener<R> {
        void onComplete(TaskResultSupplier<R> task);
    }

    /** The listeners not told yet; each is told once. */
    public static final class ListenerQueue<R> {
        private final ArrayDeque<Listener<R>> queue = new ArrayDeque<>();

        public synchronized void add(Listener<R> listener) {
            queue.add(listener);
        }

        void flush(TaskResultSupplier<R> task) {
            while (true) {
                Listener<R> next;
                synchronized (this) {
                    next = queue.poll();
                }
                if (next == null) return;
                next.onComplete(task);
            }
        }
    }
}
