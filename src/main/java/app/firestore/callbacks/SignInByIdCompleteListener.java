/*
 * Forwards the first sign-in attempt's result directly when it succeeds. On failure, it starts
 * signInWithAnonymousToken for the same uid and passes that outcome to the same source through
 * TaskResultForwarder. The source is raw-typed, so the two paths may complete it with different
 * result types.
 */
package app.firestore.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.SignInByIdAuthHolder;
import app.extensions.FirebaseAuthKt;
import app.prilarex.TaskResultForwarder;

/**
 * Result of the guest login made from an ID. A guest signs in that way; an ID without a guest
 * login is an anonymous user's, who signs in with the token issued for the ID. The outcome goes to
 * the source.
 */
public final class SignInByIdCompleteListener implements OnCompleteListener<AuthResult> {
    public final SignInByIdAuthHolder holder;
    public final String uid;
    public final TaskCompletionSource source;

    public SignInByIdCompleteListener(SignInByIdAuthHolder holder, String uid, TaskCompletionSource source) {
        this.holder = holder;
        this.uid = uid;
        this.source = source;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.getException() == null) {
            source.setResult(task.getResult());
        } else {
            FirebaseAuth auth = (FirebaseAuth) holder.auth.getValue();
            FirebaseAuthKt.signInWithAnonymousToken(auth, uid).addOnCompleteListener(new TaskResultForwarder(source, 1));
        }
    }
}
