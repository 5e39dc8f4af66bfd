/*
 * Shared completion listener for Play services tasks. A task that ends with an exception has it
 * shown through the default error toast, and a task without one shows nothing.
 */
package app.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCompletionLogger implements OnCompleteListener {
    public static final TaskCompletionLogger instance = new TaskCompletionLogger();

    @Override
    public final void onComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Exception e = it.getException();
        if (e != null){
            AppHelper.showErrorToastDefault(e, null, 1);
        }
    }
}
