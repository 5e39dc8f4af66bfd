/*
 * Completes a TaskCompletionSource from a finished task and tags the outcome with a fixed index.
 * In either mode, a failure is copied into the source. On success, mode 0 stores a Pair of the
 * index and the raw result. Every other mode expects a Uri and stores an UploadDiaryPictureData
 * built from the index as text and the Uri's string. The return value is always Unit, so callers
 * learn the outcome only through the source.
 */
package app.account;

import kotlin.Pair;
import kotlin.Unit;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import app.data.firestore2.DiaryRepository;

public final class TaskResultHandler implements Continuation {
    public final int mode;
    public final TaskCompletionSource source;
    public final int index;

    public TaskResultHandler(final TaskCompletionSource source, final int index, final int mode) {
        this.mode = mode;
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object then(final Task task) {
        switch (this.mode) {
            case 0:
                {
                    // Pairs the index with the task's result
                    if (task.getException() != null) {
                        final TaskCompletionSource source = this.source;
                        final Exception exception = task.getException();
                        Objects.requireNonNull(exception);
                        source.setException(exception);
                    }
                    else {
                        final TaskCompletionSource source2 = this.source;
                        // Autoboxed to Integer, so the first element of the Pair is an Integer
                        // that readers can cast to Number.
                        final Integer value = this.index;
                        final Object result = task.getResult();
                        // A null result fails here, before the source is touched, and the source
                        // is left uncompleted.
                        Objects.requireNonNull(result);
                        source2.setResult(new Pair(value, result));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Pairs the index with the resulting download URL
                    if (task.getException() != null) {
                        final TaskCompletionSource source = this.source;
                        final Exception exception = task.getException();
                        Objects.requireNonNull(exception);
                        source.setException(exception);
                    }
                    else {
                        final TaskCompletionSource source2 = this.source;
                        // Example: index 3 is stored as the string "3", next to the Uri's
                        // toString().
                        final String value = String.valueOf(this.index);
                        final Object result = task.getResult();
                        Objects.requireNonNull(result);
                        // A result that is not a Uri fails this cast, and the source is never
                        // completed.
                        final String url = ((Uri) result).toString();
                        source2.setResult(new DiaryRepository.UploadDiaryPictureData(value, url));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
