/*
 * Two shared continuations: one passes a failure on and otherwise yields an already finished empty
 * task, the other only reports failures.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import errors.ErrorsKt;

/** Continuations that end task chains. */
public final class TaskListeners {
    /** Drops the result: the chain completes with null, or fails with the same exception. */
    public static final Continuation<Object, Task<Void>> TO_VOID = task -> {
        if (task.getException() != null) {
            // Rethrowing makes the continuation's result fail with the original exception.
            throw task.getException();
        }
        return Tasks.forResult(null);
    };

    /** Reports the failure of a write nobody waits for. */
    public static final Continuation<Void, Void> completionListener = task -> {
        if (task.getException() != null) {
            ErrorsKt.reportError(task.getException(), null);
        }
        // Always returns null, so a failed write never fails the task of this continuation.
        return null;
    };

    private TaskListeners() {
    }
}
