/*
 * A Realm error callback that fails the wrapped TaskCompletionSource. Exceptions are passed
 * through as they are, while other Throwables, such as Errors, are wrapped in a new Exception.
 */
package taskbridge;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.realm.Realm;

/** Fails the task of an asynchronous Realm transaction with the transaction's error. */
public final class TaskFailureBridge implements Realm.Transaction.OnError {
    private final TaskCompletionSource<?> source;

    public TaskFailureBridge(TaskCompletionSource<?> source) {
        this.source = source;
    }

    public TaskFailureBridge(TaskCompletionSource<?> source, int kind) {
        this(source);
    }

    @Override
    public void onError(Throwable error) {
        // setException throws if the source has already completed, so this must be its only
        // completion.
        source.setException(error instanceof Exception ? (Exception) error : new Exception(error));
    }
}
