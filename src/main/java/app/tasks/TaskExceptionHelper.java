/*
 * Checks that both the completion source and the task are non-null, then returns the task's
 * exception. The strings name the parameters in the error thrown when a check fails.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.jvm.internal.Intrinsics;

public final class TaskExceptionHelper {
    public static Exception getTaskException(TaskCompletionSource taskCompletion, String taskCompletionString, Task otherTask, String string2) {
        Intrinsics.checkNotNullParameter(taskCompletion, taskCompletionString);
        Intrinsics.checkNotNullParameter(otherTask, string2);
        // Null when the task completed successfully or has not completed yet.
        return otherTask.getException();
    }
}
