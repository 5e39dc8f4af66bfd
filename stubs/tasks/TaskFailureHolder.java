// Stand-in for Play services Tasks' internal failure-listener entry as the tree names it: runs its listener on its executor when the task fails.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class TaskFailureHolder<R> implements TaskResultSupplier.Listener<R> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnFailureListener listener;

    public TaskFailureHolder(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(TaskResultSupplier<R> task) {
        Exception error;
        synchronized (task.lock) {
            if (!task.complete || task.exception == null) return;
            error = task.exception;
        }
        executor.execute(() -> {
            synchronized (lock) {
                if (listener != null) listener.onFailure(error);
            }
        });
    }
}
