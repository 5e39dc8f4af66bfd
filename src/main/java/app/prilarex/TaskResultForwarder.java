/*
 * Bridges a finished task into a TaskCompletionSource, with handling picked by mode: mode 0 turns
 * a failure into a null result and passes a success's result through, and any other mode passes a
 * failure on as an exception and a success on as its non-null result.
 */
package app.prilarex;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class TaskResultForwarder implements OnCompleteListener {
    /**
     * 0 selects the failure-tolerant branch; every other value falls to the default branch.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ TaskCompletionSource source;

    public /* synthetic */ TaskResultForwarder(TaskCompletionSource taskCompletionSource, int mode) {
        this.mode = mode;
        this.source = taskCompletionSource;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                // a failure completes the source with null instead of failing it
                TaskCompletionSource taskCompletionSource = this.source;
                if (task.getException() != null) {
                    taskCompletionSource.setResult(null);
                    return;
                } else {
                    taskCompletionSource.setResult(task.getResult());
                    return;
                }
            default:
                TaskCompletionSource taskCompletionSource2 = this.source;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    Intrinsics.checkNotNull(exception);
                    taskCompletionSource2.setException(exception);
                    return;
                }
                Object result = task.getResult();
                // A successful task with a null result makes checkNotNull throw here, so the
                // source is left incomplete rather than given null.
                Intrinsics.checkNotNull(result);
                taskCompletionSource2.setResult(result);
                return;
        }
    }
}
