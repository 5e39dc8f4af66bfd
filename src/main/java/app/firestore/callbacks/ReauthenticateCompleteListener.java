/*
 * Chains two Firebase Auth steps into one TaskCompletionSource: first the re-authentication task
 * that calls this listener, then updatePassword on the current user. Every path completes the
 * source exactly once, so whoever waits on its task always gets an answer.
 */
package app.firestore.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.ui.setup.PasswordAuthHelper;

/**
 * Once the user has signed in again with the current password, sets the new password; the source
 * completes with the outcome of the change, or fails with the re-authentication's error.
 */
public final class ReauthenticateCompleteListener implements OnCompleteListener<Object> {
    private final TaskCompletionSource<Void> source;
    private final PasswordAuthHelper helper;
    private final String newPassword;

    public ReauthenticateCompleteListener(TaskCompletionSource<Void> source, PasswordAuthHelper helper, String newPassword) {
        this.source = source;
        this.helper = helper;
        this.newPassword = newPassword;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.getException() != null) {
            source.setException(task.getException());
            return;
        }
        // helper.auth is a lazy holder whose value is cast to FirebaseAuth. The current user is
        // read now, after re-authentication, not when the listener was built.
        FirebaseUser user = ((FirebaseAuth) helper.auth.getValue()).getCurrentUser();
        if (user == null) {
            source.setException(new Exception("Current user is null."));
            return;
        }
        // Runs when the password change finishes. A success completes the source with null,
        // because its type is Void.
        user.updatePassword(newPassword).addOnCompleteListener(update -> {
            if (update.getException() != null) {
                source.setException(update.getException());
            } else {
                source.setResult(null);
            }
        });
    }
}
