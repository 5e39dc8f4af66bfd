/*
 * Reacts to the task that ends one record, using the session's pending id set and the name of the
 * record's kind.
 */
package app.firestore.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.mivevo.autocomplete.AutoCompletionToastCoroutineKt;
import app.mivevo.autocomplete.AutoSaveController;
import errors.ErrorsKt;

/**
 * Outcome of ending a living record that ran past its limit: a record that was ended is announced
 * with the name of its kind; a failed attempt is reported and its record may be tried again.
 */
public final class AutoCompletionResultListener implements OnCompleteListener<Object> {
    private final AutoSaveController.AutoSaveSession session;
    private final String path;
    private final String name;

    public AutoCompletionResultListener(AutoSaveController.AutoSaveSession session, String path, String name) {
        this.session = session;
        this.path = path;
        this.name = name;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.getException() != null) {
            // Removing the path from the session's pending ids is what lets the same record be
            // attempted again.
            session.pendingIds.remove(path);
            ErrorsKt.reportError(task.getException(), null);
        } else if (Boolean.TRUE.equals(task.getResult())) {
            AutoCompletionToastCoroutineKt.AutoCompletionToastCoroutine(session, name);
        }
    }
}
