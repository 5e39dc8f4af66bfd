/*
 * Singleton completion listener for Play services tasks. If the finished task carries an
 * exception, it is shown through the default error toast; otherwise nothing happens.
 */
package app.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TaskErrorLogger implements OnCompleteListener {
    public static final TaskErrorLogger instance = new TaskErrorLogger();

    @Override
    public final void onComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Exception e = it.getException();
        if (e != null){
            AppHelper.showErrorToastDefault(e, null, 1);
        }
    }
}
