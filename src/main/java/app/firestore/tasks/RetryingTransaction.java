/*
 * Retries a transaction after failed attempts, waiting through backoff, until retriesLeft runs out
 * or the error cannot be retried. resultSource gets the first success or the last failure.
 * handleFailure is called after a failed attempt, for example by CheckupSyncListener kind 0. Each
 * retry runs remote.a(updateFunction) again, and its listener calls handleFailure again on
 * failure. That recursion stops because each retry lowers retriesLeft by one.
 */
package app.firestore.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;

import com.google.firebase.firestore.core.Transaction;

public class RetryingTransaction<TResult> {
    public gc.i_2 backoff;
    public TaskCompletionSource<TResult> resultSource = new TaskCompletionSource<>();
    public gc.b_2 queue;
    public com.google.firebase.firestore.remote.k_2 remote;
    public gc.k_2<Transaction, Task<TResult>> updateFunction;
    /**
     * This starts at options.a and counts retries, not attempts. With options.a equal to 2, a
     * third failure fails resultSource.
     */
    public int retriesLeft;

    public RetryingTransaction(gc.b_2 queue, com.google.firebase.firestore.remote.k_2 remote, xb.y_2 options,
                        gc.k_2<Transaction, Task<TResult>> updateFunction) {
        this.queue = queue;
        this.remote = remote;
        this.updateFunction = updateFunction;
        this.retriesLeft = options.a;
        this.backoff =
                new gc.i_2(queue, gc.b_2.d_2.RETRY_TRANSACTION, 1000, 1.5, 60 * 1000);
    }

    public final void handleFailure(Task task) {
        if (retriesLeft > 0 && isRetryableTransactionError(task.getException())) {
            retriesLeft -= 1;
            // The next attempt starts only when the backoff fires. Its completion runs on the
            // executor queue.b.a.
            backoff.a(() -> remote.a(updateFunction)
                    .addOnCompleteListener(queue.b.a,
                            attempt -> {
                                if (attempt.isSuccessful()) {
                                    resultSource.setResult(attempt.getResult());
                                } else {
                                    handleFailure(attempt);
                                }
                            }));
        } else {
            // No retries left or the error is not retryable.
            resultSource.setException(task.getException());
        }
    }

    /**
     * Returns true for ABORTED, ALREADY_EXISTS or FAILED_PRECONDITION, and for any code that f_2.b
     * reports false for. Any exception that is not a FirebaseFirestoreException, null included,
     * returns false.
     */
    static boolean isRetryableTransactionError(Exception e) {
        if (!(e instanceof FirebaseFirestoreException)) {
            // Non-Firestore exceptions are not retryable.
            return false;
        }
        FirebaseFirestoreException firestoreException = (FirebaseFirestoreException) e;
        FirebaseFirestoreException.Code code = firestoreException.getCode();
        return code == FirebaseFirestoreException.Code.ABORTED
                || code == FirebaseFirestoreException.Code.ALREADY_EXISTS
                || code == FirebaseFirestoreException.Code.FAILED_PRECONDITION
                || !com.google.firebase.firestore.remote.f_2.b(code);
    }
}
