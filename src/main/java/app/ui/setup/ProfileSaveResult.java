/*
 * Runs as the continuation of a profile save task and turns its outcome into UI. The screen comes
 * from the updater's activity holder. When that holder is null or yields null, the progress
 * message is not cancelled and nothing is closed, but a failure is still shown as an error toast.
 * The screen finishes only when the task has no exception.
 */
package app.ui.setup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;

import app.util.AppHelper;
import kotlin.Unit;

/**
 * Ends a profile save: the progress message is cleared, a failure is reported and a success
 * closes the profile screen.
 */
public final class ProfileSaveResult implements Continuation<Object, Unit> {
    public final ProfileUpdater updater;

    public ProfileSaveResult(ProfileUpdater updater) {
        this.updater = updater;
    }

    @Override
    public Unit then(Task<Object> task) {
        ProfileActivity activity = updater.activity != null ? updater.activity.get() : null;
        if (activity != null) {
            activity.cancelPendingMessages();
        }
        if (task.getException() != null) {
            AppHelper.showErrorToastDefault(task.getException(), null, 1);
        } else if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
