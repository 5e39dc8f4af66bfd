/*
 * Completion listener attached to immunization update tasks. When a finished task holds an
 * exception, that exception is shown as an error toast on the current application. A task without
 * an exception produces nothing.
 */
package app.immunization.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.util2.MiscUtilsKt;

public final class UpdateFailureLogger implements OnCompleteListener {
    public static final UpdateFailureLogger instance = new UpdateFailureLogger();

    @Override
    public final void onComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getException() != null) {
            Exception exception = it.getException();
            if (exception != null) {
                AppHelper.showErrorToast(exception, MiscUtilsKt.getCurrentApplication());
            }
        }
    }
}
