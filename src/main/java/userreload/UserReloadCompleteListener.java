/*
 * Runs when a reload task completes and calls the activity's updateProfileHeader only if the task
 * succeeded. A failed or cancelled task leaves the header as it was, and its exception is never
 * read.
 */
package userreload;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.briberix.www.parentingdiary.main.MainActivity;

/** Shows the reloaded user's name, e-mail and photo in the drawer header. */
public final class UserReloadCompleteListener implements OnCompleteListener<Void> {
    public final MainActivity activity;

    public UserReloadCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            this.activity.updateProfileHeader();
        }
    }
}
