/*
 * A stateless singleton whose then returns a Task, so it chains with continueWithTask. It rethrows
 * the task's failure and wraps the answer in an already completed task.
 */
package callables;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.HttpsCallableResult;

/** Reads a callable function's answer as a Boolean; any answer that is not a Boolean is false. */
public final class BooleanResultContinuation implements Continuation<HttpsCallableResult, Task<Boolean>> {
    public static final BooleanResultContinuation INSTANCE = new BooleanResultContinuation();

    private BooleanResultContinuation() {
    }

    @Override
    public Task<Boolean> then(Task<HttpsCallableResult> task) throws Exception {
        if (task.getException() != null) {
            // Rethrowing makes the chained task fail with the same exception instead of giving
            // false.
            throw task.getException();
        }
        HttpsCallableResult result = task.getResult();
        Object data = result != null ? result.getData() : null;
        // A missing result or null data gives false, and so does the string "true".
        return Tasks.forResult(data instanceof Boolean ? (Boolean) data : Boolean.FALSE);
    }
}
