// Stand-in for Firebase Messaging's broadcast processor step as the tree names it (ThenResultHolder): hands the message intent to the app's messaging service.
package tasks;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ThenResultHolder {
    private ThenResultHolder() {
    }

    public static Task<Void> launch(Context context, Intent intent, boolean foreground) {
        try {
            context.startService(intent);
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
