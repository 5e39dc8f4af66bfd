/*
 * A Tasks completion listener that shows a failed task's exception as an error toast on the
 * current application context; successful tasks are ignored. Two shared instances exist, with
 * kinds 0 and 1.
 */
package app.diary.async;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppHelper;
import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorLoggingListener implements OnCompleteListener {
   public static final ErrorLoggingListener LOGGER = new ErrorLoggingListener(0);
   public static final ErrorLoggingListener LOGGER_ALT = new ErrorLoggingListener(1);
   public final int kind;

   @Override
   public final void onComplete(Task task) {
      // Both kinds run exactly the same steps, so either shared instance gives the same result.
      switch(this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(task, "it");
         // The exception is read twice, and the toast runs only when the second read is also
         // non-null.
         if (task.getException() != null) {
            Exception exception = task.getException();
            if (exception != null) {
               AppHelper.showErrorToast(exception, MiscUtilsKt.getCurrentApplication());
            }
         }

         return;
      default:
         Intrinsics.checkNotNullParameter(task, "it");
         if (task.getException() != null) {
            Exception exception = task.getException();
            if (exception != null) {
               AppHelper.showErrorToast(exception, MiscUtilsKt.getCurrentApplication());
            }
         }

         return;
      }
   }

   public ErrorLoggingListener(int kind) {
      this.kind = kind;
   }
}
