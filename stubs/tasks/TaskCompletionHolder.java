// Stand-in for Play services Tasks' internal success-listener entry as the tree names it: runs its listener on its executor when the task succeeds.
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class TaskCompletionHolder<R> implements TaskResultSupplier.Listener<R> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnSuccessListener<? super R> listener;

    public TaskCompletionHolder(Executor executor, OnSuccessListener<? super R> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(TaskResultSupplier<R> task) {
        if (!task.isSuccessful()) return;
        executor.execute(() -> {
            synchronized (lock) {
                if (listener != null) listener.onSuccess(task.getResult());
            }
        });
    }
}
