/*
 * Continuation that turns a callable function's result into a Firebase sign-in. A failed call
 * rethrows its exception, so the chained task fails with that cause. Otherwise the result data
 * must be a non-null String token.
 */
package auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.HttpsCallableResult;

import kotlin.jvm.internal.Intrinsics;

/** Signs in with the custom token that the anonymous account's function returned. */
public final class AnonymousTokenContinuation implements Continuation<HttpsCallableResult, Task<AuthResult>> {
    public final FirebaseAuth auth;

    public AnonymousTokenContinuation(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public Task<AuthResult> then(Task<HttpsCallableResult> task) throws Exception {
        if (task.getException() != null) {
            Exception exception = task.getException();
            Intrinsics.checkNotNull(exception);
            throw exception;
        }
        HttpsCallableResult result = task.getResult();
        // A null result or null data fails checkNotNull with a NullPointerException, and
        // non-String data fails the cast.
        String token = (String) (result != null ? result.getData() : null);
        Intrinsics.checkNotNull(token);
        // Returns the pending sign-in task so callers can chain on its AuthResult.
        return auth.signInWithCustomToken(token);
    }
}
