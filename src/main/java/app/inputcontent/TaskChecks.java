/*
 * Throws if account or task is null, naming each by its given string, and otherwise returns the
 * task's exception, or null if it has none.
 */
package app.inputcontent;

import com.google.android.gms.tasks.Task;
import com.briberix.www.parentingdiary.data.firestore.Account;

public final class TaskChecks {
    public static final Exception getTaskException(Account account, String str, Task task, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, str);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, str2);
        return task.getException();
    }
}
