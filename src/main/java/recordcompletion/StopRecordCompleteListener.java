/*
 * A completion listener that shows an error toast only when the stop task failed.
 */
package recordcompletion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppHelper;

/** Shows the error of a living record that could not be stopped. */
public final class StopRecordCompleteListener implements OnCompleteListener<Boolean> {
    public StopRecordCompleteListener(String memo) {
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A successful task shows nothing, whatever its Boolean result.
        if (task.getException() != null) {
            AppHelper.showErrorToast(task.getException(), null);
        }
    }
}
