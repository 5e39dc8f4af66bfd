/*
 * Continuation chained after the save task. It returns null whatever the outcome, so the chained
 * task succeeds even when the save failed, and the error toast is the only report of the failure.
 */
package ddaytasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.briberix.www.parentingdiary.main.MainActivity;

import java.lang.ref.WeakReference;

import app.home.MainSyncController;
import app.util.AppHelper;

/** Shows the error of a failed save of a new d-day on the main screen, if it is still open. */
public final class AddDDayContinuation<T> implements Continuation<T, Void> {
    private final MainSyncController controller;

    public AddDDayContinuation(MainSyncController controller) {
        this.controller = controller;
    }

    @Override
    public Void then(Task<T> task) {
        Exception exception = task.getException();
        if (exception != null) {
            // The controller's activity reference may be unset or cleared, and in that case null
            // is passed on as the activity.
            WeakReference<MainActivity> activityRef = controller.activityRef;
            AppHelper.showErrorToast(exception, activityRef != null ? activityRef.get() : null);
        }
        return null;
    }
}
