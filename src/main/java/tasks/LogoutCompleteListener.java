/*
 * Completion listener for the step before sign-out. It reads the activity through the holder's
 * weak reference and dismisses its pending messages if the activity is still alive. It signs out
 * of FirebaseAuth only when the task succeeded.
 */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;

import app.ui.setup.AuthServiceHolder;
import app.util.AppHelper;

/**
 * Ends the logout once the device's messaging token is dealt with: the progress message goes away;
 * on success the user is signed out, otherwise the error is shown and the user stays signed in.
 */
public final class LogoutCompleteListener implements OnCompleteListener<Object> {
    private final AuthServiceHolder holder;

    public LogoutCompleteListener(AuthServiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete(Task<Object> task) {
        AuthSettingsActivity activity = holder.activityRef != null ? holder.activityRef.get() : null;
        if (activity != null) {
            activity.cancelPendingMessages();
        }
        if (task.getException() != null) {
            // The activity passed here is null if it has been destroyed. Returning means sign-out
            // does not run after a failure.
            AppHelper.showErrorToast(task.getException(), activity);
            return;
        }
        ((FirebaseAuth) holder.firebaseAuth.getValue()).signOut();
    }
}
