/*
 * Shared completion listener attached to record updates confirmed in MiveVoFragment's editor
 * sheet; a failed update's exception is shown as the default error toast.
 */
package app.fenreria;

import androidx.annotation.NonNull;

import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogListenerF implements OnCompleteListener {

    public static final ErrorLogListenerF INSTANCE = new ErrorLogListenerF();

    public ErrorLogListenerF() {
    }

    @Override
    public final void onComplete(@NonNull Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Exception exception = it.getException();
        // A successful update has a null exception, so the listener then ends without showing
        // anything.
        if (exception != null) {
            AppHelper.showErrorToastDefault(exception, null, 1);
        }
    }
}
