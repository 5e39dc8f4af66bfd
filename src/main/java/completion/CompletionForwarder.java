/*
 * Adapter between a task that yields a permission level and a TaskCompletionSource the caller
 * waits on. onComplete picks one of three outcomes. Only the block path leaves completing the
 * source to code outside this class.
 */
package completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.briberix.www.parentingdiary.data.firestore.Permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the work of a notification once the user's permission level for it is known: with a level
 * above NONE the block runs and completes the source itself; without one, or when the level could
 * not be read, the source completes at once.
 */
public final class CompletionForwarder implements OnCompleteListener<Integer> {
    private final TaskCompletionSource<Void> source;
    private final Function1<? super TaskCompletionSource<Void>, Unit> block;

    public CompletionForwarder(TaskCompletionSource<Void> source, Function1<? super TaskCompletionSource<Void>, Unit> block) {
        this.source = source;
        this.block = block;
    }

    @Override
    public void onComplete(Task<Integer> task) {
        // A failed lookup becomes the source's exception, so the waiting caller sees the failure
        // and not a plain completion.
        if (task.getException() != null) {
            source.setException(task.getException());
        } else if (task.getResult() != null && task.getResult() > Permission.NONE) {
            block.invoke(source);
        } else {
            source.setResult(null);
        }
    }
}
