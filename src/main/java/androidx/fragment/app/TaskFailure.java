/*
 * Copies the exception of a finished task into a completion source.
 */
package androidx.fragment.app;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

/**
 * Passes the failure of a finished task on to a completion source.
 */
public final class TaskFailure {
    private TaskFailure() {
    }

    /** The task must have failed: its exception becomes the source's. */
    public static void passTo(Task task, TaskCompletionSource source) {
        Exception exception = task.getException();
        // Precondition: a task that ended without an exception makes this throw
        // NullPointerException before the source is touched.
        Objects.requireNonNull(exception);
        source.setException(exception);
    }
}
