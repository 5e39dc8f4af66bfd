/*
 * Settles a TaskCompletionSource from another task's outcome. In every kind a failure is passed on
 * unchanged with setException, and each call settles the source exactly once.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener that copies a finished task's outcome into a TaskCompletionSource. Kind 0 forwards only
 * success or failure. Other kinds also map the documents to SolriVia.
 */
public final class TaskResultForwarder implements OnCompleteListener {
    /**
     * Zero discards the task result; any other value builds a SolriVia list from a QuerySnapshot
     * result.
     */
    public final int kind;
    public final TaskCompletionSource source;

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                TaskCompletionSource taskCompletionSource = this.source;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskCompletionSource, "$source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                // The exception is copied as-is, so the caller of the source's task sees the
                // original failure type.
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    taskCompletionSource.setException(exception);
                    return;
                }
                // The completed task's own result is dropped, so callers of the source's task
                // learn only that it succeeded.
                taskCompletionSource.setResult(null);
                return;
            default:
                TaskCompletionSource taskCompletionSource2 = this.source;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskCompletionSource2, "$source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() != null) {
                    Exception exception2 = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception2);
                    taskCompletionSource2.setException(exception2);
                    return;
                }
                QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
                if (snapshot != null) {
                    Iterable<DocumentSnapshot> documents = snapshot.getDocuments();
                    List arrayList = new ArrayList();
                    for (DocumentSnapshot document : documents) {
                        // Maps with Firestore's toObject directly, unlike the other listeners in
                        // this package that go through FirestoreObjectMapper; null mappings are
                        // skipped.
                        SolriVia solriVia = (SolriVia) document.toObject(SolriVia.class);
                        if (solriVia != null) {
                            arrayList.add(solriVia);
                        }
                    }
                    // Example: three documents where one maps to null produce a list of two
                    // SolriVia objects.
                    taskCompletionSource2.setResult(arrayList);
                    return;
                }
                // With a null snapshot the source still completes, with EmptyList.INSTANCE in place of a
                // list.
                taskCompletionSource2.setResult(kotlin.collections.EmptyList.INSTANCE);
                return;
        }
    }

    /**
     * i is stored as kind, so callers pick the forwarding mode with this argument.
     */
    public TaskResultForwarder(TaskCompletionSource taskCompletionSource, int i) {
        this.kind = i;
        this.source = taskCompletionSource;
    }
}
