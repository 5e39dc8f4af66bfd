/*
 * Added as the completion listener of a Firestore document read. A failed read passes its
 * exception to source. Otherwise source gets a kotlin Pair of uid and the snapshot, so a caller
 * running several reads can tell whose document arrived.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.Pair;

/** Completes the source with a user's uid paired with that user's document just read. */
public final class CompletionForwarder implements OnCompleteListener<DocumentSnapshot> {
    private final TaskCompletionSource<Object> source;
    private final String uid;

    public CompletionForwarder(TaskCompletionSource<Object> source, String uid) {
        this.source = source;
        this.uid = uid;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.getException() != null) {
            source.setException(task.getException());
        } else {
            // The snapshot is passed on as it is, even when no document exists at the path.
            source.setResult(new Pair<>(uid, task.getResult()));
        }
    }
}
