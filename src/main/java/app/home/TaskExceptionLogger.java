/*
 * Completion listener shared through instance. When the finished task reports an exception, it is
 * passed to the default error toast; a task with no exception is ignored.
 */
package app.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TaskExceptionLogger implements OnCompleteListener {
    public static final TaskExceptionLogger instance = new TaskExceptionLogger();

    @Override
    public final void onComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Exception e = it.getException();
        if (e != null){
            AppHelper.showErrorToastDefault(e, null, 1);
        }
    }
}
