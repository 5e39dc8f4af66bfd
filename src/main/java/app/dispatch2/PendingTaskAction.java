/*
 * Stores a source object, an int index and a payload for one of three callbacks, each casting them
 * back to the types its constructor stored. run() schedules a request at the next index, execute()
 * runs a change listener's Realm transaction, and then() turns an upload's download-URL task into
 * an image result on a completion source.
 */
package app.dispatch2;

import kotlin.Unit;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import io.realm.Realm;

import store.ImageStore;
import sync.SyncGuard;
import transport.RequestHandle;

public final class PendingTaskAction implements SyncGuard.GuardedAction, Realm.Transaction, Continuation {

    public final Object source;
    public final int index;
    public final Object payload;

    public PendingTaskAction(BaseChangeListener action, Object data, int currentIndex) {
        source = action;
        payload = data;
        index = currentIndex;
    }
    public PendingTaskAction(TaskCompletionSource source, int index, String payload) {
        this.source = source;
        this.index = index;
        this.payload = payload;
    }

    public PendingTaskAction(ErrorReporter source, RequestHandle payload, int index) {
        this.source = source;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public Object run() {
        ErrorReporter task = (ErrorReporter) source;
        RequestHandle data = (RequestHandle) payload;
        // The scheduler gets the stored index plus one, so a handle built with index 2 is
        // scheduled with 3.
        task.scheduler.schedule(data, index + 1);
        return null;
    }

    @Override
    public void execute(Realm realm) {
        BaseChangeListener action = (BaseChangeListener) source;
        int previousIndex = index;
        Object oldData = payload;
        // This runs inside the Realm transaction that invokes execute, on the realm it was given.
        BaseChangeListener.runTransaction(action, oldData, previousIndex, realm);
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource taskCompletor = (TaskCompletionSource) source;
        String downloadURL = (String) payload;
        int fileIndex = index;
        // A failed task's outcome goes to the completion source, so waiters see the failure rather
        // than a result.
        if (task.getException() != null) {
            androidx.fragment.app.TaskFailure.passTo(task, taskCompletor);
        } else {
            @SuppressWarnings("unchecked")
            Task<Uri> urlTask = task;
            Uri uri = urlTask.getResult();
            // A null URI gives a null image URL. The stored payload string and the file index, as
            // text, fill the other fields.
            String urlOfUploadedImage = uri != null ? uri.toString() : null;
            taskCompletor.setResult(
                    new ImageStore.UploadedImage(String.valueOf(fileIndex), downloadURL, urlOfUploadedImage));
        }
        return Unit.INSTANCE;
    }
}
