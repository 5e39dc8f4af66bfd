/*
 * Links a successful storage task to a continuation chain. onSuccess casts the value to
 * StorageTask.SnapshotBase, runs the continuation on it, and passes the resulting task's outcome
 * to completionSource. If that task is cancelled, cancellationSource is cancelled instead.
 * Failures thrown by the continuation itself complete the source with an exception.
 */
package app.temperature.chart;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageTask;

/**
 * Forwards a success continuation's resulting task into completionSource; the received value must
 * be a storage task's state (StorageTask.SnapshotBase).
 */
public final class ContinuationSuccessListener implements OnSuccessListener {
    public final SuccessContinuation continuation;
    public final TaskCompletionSource completionSource;
    /**
     * Cancelled only when the continuation's task is cancelled; this listener then leaves
     * completionSource incomplete.
     */
    public final CancellationTokenSource cancellationSource;

    public ContinuationSuccessListener(SuccessContinuation successContinuation, TaskCompletionSource taskCompletionSource, CancellationTokenSource cancellationTokenSource) {
        this.continuation = successContinuation;
        this.completionSource = taskCompletionSource;
        this.cancellationSource = cancellationTokenSource;
    }

    /**
     * Exceptions from the continuation end the call early. A RuntimeExecutionException is replaced
     * by its cause when that cause is an Exception; otherwise the wrapper itself is reported.
     */
    @Override
    public final void onSuccess(Object obj) {
        SuccessContinuation successContinuation = this.continuation;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        CancellationTokenSource cancellationTokenSource = this.cancellationSource;
        StorageTask.SnapshotBase roomState = (StorageTask.SnapshotBase) obj;
        Task deferred;
        try {
            deferred = successContinuation.then(roomState);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                taskCompletionSource.setException((Exception) e.getCause());
                return;
            }
            taskCompletionSource.setException(e);
            return;
        } catch (Exception e) {
            taskCompletionSource.setException(e);
            return;
        }
        // Each outcome of the deferred task is forwarded asynchronously, once that task settles.
        deferred.addOnSuccessListener(taskCompletionSource::setResult);
        deferred.addOnFailureListener(exception -> taskCompletionSource.setException(exception));
        deferred.addOnCanceledListener(cancellationTokenSource::cancel);
    }
}
