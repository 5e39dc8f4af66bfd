// Stand-in for Firestore's App Check token continuation: turns an App Check token result into the token.
package concurrent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckTokenResult;

public final class ContextUtils {
    public static final Continuation<AppCheckTokenResult, Task<String>> EXECUTOR = task -> {
        if (!task.isSuccessful()) {
            return Tasks.forException(task.getException());
        }
        AppCheckTokenResult result = task.getResult();
        return result.getError() != null ? Tasks.forException(result.getError()) : Tasks.forResult(result.getToken());
    };

    private ContextUtils() {
    }
}
