/*
 * Turns a finished Task into an Outcome holding the Task's exception and posts it to the view
 * model's replySent LiveData.
 */
package app.prilarex;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Reports the end of a reply's write chain to the room's view model.
 */
public final class ReplySentListener implements OnCompleteListener {
    public final PrilaRexRoomViewModel viewModel;

    public ReplySentListener(PrilaRexRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete(Task task) {
        // LiveData.setValue must run on the main thread, so the Task has to deliver this callback
        // there.
        viewModel.replySent.setValue(new Outcome(task.getException()));
    }

    /** How a reply's sending ended; error is null when it went out. */
    public static final class Outcome {
        public final Exception error;

        public Outcome(Exception error) {
            this.error = error;
        }
    }
}
