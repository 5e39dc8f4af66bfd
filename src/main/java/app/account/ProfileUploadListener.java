/*
 * Bridges a completed task to a TaskCompletionSource. A failure is copied straight into the
 * source. On success, the listener requests the download URL of the stored StorageReference and
 * hands that outcome to a forwarder built on the same source. The mode only decides which
 * forwarder is used and how it is attached.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import tasks.ResultForwarder;

import app.prilarex.TaskResultForwarder;

import com.google.firebase.storage.StorageReference;

public final class ProfileUploadListener implements OnCompleteListener {
    public final int mode;
    public final TaskCompletionSource source;
    public final StorageReference reference;

    public ProfileUploadListener(final TaskCompletionSource source, final StorageReference reference, final int mode) {
        this.mode = mode;
        this.source = source;
        this.reference = reference;
    }

    @Override
    public final void onComplete(final Task task) {
        // Mode 0 takes the first branch; every other value, not only 1, takes the default branch.
        switch (this.mode) {
            case 0:
                {
                    if (task.getException() != null) {
                        final TaskCompletionSource source = this.source;
                        final Exception exception = task.getException();
                        Objects.requireNonNull(exception);
                        source.setException(exception);
                    }
                    else {
                        // The download URL is requested only after the first task has succeeded;
                        // here the forwarder runs as a continuation, while in the default branch
                        // it is attached as a completion listener.
                        this.reference.getDownloadUrl().continueWith(new ResultForwarder(this.source));
                    }
                    return;
                }
            default:
                {
                    if (task.getException() != null) {
                        final TaskCompletionSource source = this.source;
                        final Exception exception = task.getException();
                        Objects.requireNonNull(exception);
                        source.setException(exception);
                    }
                    else {
                        this.reference.getDownloadUrl().addOnCompleteListener(new TaskResultForwarder(this.source, 1));
                    }
                    return;
                }
        }
    }
}
