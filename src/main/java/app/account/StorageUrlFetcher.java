/*
 * Continues a finished task by fetching the download URL of a StorageReference, then completes a
 * shared TaskCompletionSource with a result tagged by an index. If the incoming task failed, its
 * exception goes straight into the source and the chain ends with Unit. On success, the URL task
 * is continued with a TaskResultHandler. Handler mode 0 yields a Pair of index and result, and
 * handler mode 1 yields an UploadDiaryPictureData.
 */
package app.account;

import kotlin.Unit;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import com.google.firebase.storage.StorageReference;

public final class StorageUrlFetcher implements Continuation {
    public final int mode;
    public final TaskCompletionSource source;
    public final StorageReference reference;
    public final int index;

    /**
     * The parameter order differs from the field order: n becomes index, and the last argument
     * picks the mode.
     */
    public StorageUrlFetcher(final TaskCompletionSource task, final StorageReference reference, final int n, final int mode) {
        this.mode = mode;
        this.source = task;
        this.reference = reference;
        this.index = n;
    }

    @Override
    public final Object then(final Task task) {
        switch (this.mode) {
            case 0:
                {
                    Object continuationObject;
                    // The source is completed here only on failure; on success the
                    // TaskResultHandler completes it later, so each path sets it exactly once.
                    if (task.getException() != null) {
                        final TaskCompletionSource source = this.source;
                        final Exception exception = task.getException();
                        Objects.requireNonNull(exception);
                        source.setException(exception);
                        continuationObject = Unit.INSTANCE;
                    }
                    else {
                        final Task continueWith = this.reference.getDownloadUrl().continueWith(new TaskResultHandler(this.source, this.index, 0));
                        continuationObject = continueWith;
                    }
                    return continuationObject;
                }
            default:
                {
                    Object continuationObject;
                    if (task.getException() != null) {
                        final TaskCompletionSource source = this.source;
                        final Exception exception = task.getException();
                        Objects.requireNonNull(exception);
                        source.setException(exception);
                        continuationObject = Unit.INSTANCE;
                    }
                    else {
                        // Any mode other than 0 maps to handler mode 1, so the source ends up
                        // receiving UploadDiaryPictureData.
                        final Task continueWith = this.reference.getDownloadUrl().continueWith(new TaskResultHandler(this.source, this.index, 1));
                        continuationObject = continueWith;
                    }
                    return continuationObject;
                }
        }
    }
}
