/*
 * Combines three success handlers behind one OnSuccessListener, with the branch picked by the kind
 * the constructor sets. The success value arrives as Object and is cast to the type each branch
 * expects. A value of the wrong type fails the cast.
 */
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.briberix.www.parentingdiary.velneTix.LoadV1ToImportActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchSuccessListener implements OnSuccessListener {
    // Selects which of the merged success handlers runs for this instance.
    public final int kind;
    public final Object target;

    /**
     * Kind 0: expects a SyncScheduler as the success value.
     */
    public SwitchSuccessListener(FirebaseMessaging firebaseMessaging) {
        this.kind = 0;
        this.target = firebaseMessaging;
    }

    public SwitchSuccessListener(RemoteConfigManager remoteConfigManager) {
        this.kind = 1;
        this.target = remoteConfigManager;
    }

    /**
     * Kind 2: forwards the success value to this function.
     */
    public SwitchSuccessListener(Function1 function1) {
        this.kind = 2;
        this.target = function1;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                SyncScheduler scheduler = (SyncScheduler) obj;
                // The scheduler is started with argument 0L only when three conditions hold:
                // messaging.g.b() is true, its pending queue has a head, and it has not started
                // yet. An empty queue leaves it idle.
                if (messaging.g.b() && scheduler.pending.peek() != null) {
                    boolean started;
                    // The started flag is read under the scheduler's own lock, so this check sees
                    // the value that lock guards.
                    synchronized (scheduler) {
                        started = scheduler.started;
                    }
                    if (!started) {
                        scheduler.start(0L);
                    }
                }
                return;
            case 1:
                // Passes the manager and the Boolean success value to RemoteConfigManager.a.
                RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
                return;
            // Kind 2: hands the success value unchanged to the stored function; Intrinsics rejects
            // a null function first.
            default:
                Function1 tmp0 = (Function1) this.target;
                int defaultValue = LoadV1ToImportActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
        }
    }
}
