/*
 * Copies a finished task's outcome into a TaskCompletionSource, so a task made elsewhere completes
 * one the caller has already handed out. The continuation itself always returns null.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the source with the task's result, or fails it with the task's exception. */
public final class ResultForwarder<T> implements Continuation<T, Void> {
    private final TaskCompletionSource<T> source;

    public ResultForwarder(TaskCompletionSource<T> source) {
        this.source = source;
    }

    @Override
    public Void then(Task<T> task) {
        if (task.getException() != null) {
            source.setException(task.getException());
        } else {
            // setResult throws if the source has already completed.
            source.setResult(task.getResult());
        }
        return null;
    }
}
