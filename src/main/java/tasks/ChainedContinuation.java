/*
 * Combines three unrelated callbacks in one class: a Task continuation, a Task success
 * continuation and a Realm transaction. Each constructor fills the same two Object fields and the
 * flag with different types. The interface method that is later invoked casts those fields back to
 * the types it expects. An instance should therefore only be passed where the callback matches the
 * constructor that built it.
 */
package tasks;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.briberix.www.parentingdiary.data.cache.assistant.___QueryKt;
import io.realm.Realm;
import cache.CacheEntry;
import cache.CacheResult;
import app.callbacks.CrashShieldCallback;
import env.AppEnvironment;
import app.executors.ExecutorHolder;

import java.util.Map;
import java.util.Objects;

public final class ChainedContinuation implements SuccessContinuation, Realm.Transaction, Continuation {
    /**
     * Holds a CacheEntry, Context or Realm, depending on the constructor; second holds the
     * matching CacheResult, Intent or String.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;

    public ChainedContinuation(CacheEntry cacheEntry, boolean flag, CacheResult cacheResult) {
        this.first = cacheEntry;
        this.flag = flag;
        this.second = cacheResult;
    }

    public ChainedContinuation(Context context, Intent intent, boolean flag) {
        this.first = context;
        this.second = intent;
        this.flag = flag;
    }

    public ChainedContinuation(boolean flag, Realm realm, String str) {
        this.flag = flag;
        this.first = realm;
        this.second = str;
    }

    /**
     * Task continuation for the Context/Intent constructor. When AppEnvironment.isEnabled() is
     * true and the task's Integer result equals 402, it returns the task from
     * ThenResultHolder.launch, chained with CrashShieldCallback on ExecutorHolder's direct
     * executor. Otherwise it returns the incoming task unchanged. If the environment is enabled,
     * the result is unboxed, so a null result throws NullPointerException.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        boolean flag = this.flag;
        if (AppEnvironment.isEnabled() && ((Integer) task.getResult()).intValue() == 402) {
            return ThenResultHolder.launch(context, intent, flag).continueWith(ExecutorHolder.directExecutor, CrashShieldCallback.INSTANCE);
        }
        return task;
    }

    /**
     * Success continuation for the CacheEntry/CacheResult constructor; the incoming value is only
     * cast to Void and then ignored. When flag is true, the entry's task is replaced by a
     * completed task holding cacheResult, under the entry's own lock. In every case a new
     * completed task carrying the same result is returned.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        CacheEntry cacheEntry = (CacheEntry) this.first;
        boolean flag = this.flag;
        CacheResult cacheResult = (CacheResult) this.second;
        Void ignored = (Void) obj;
        Map<String, CacheEntry> map = CacheEntry.cache;
        // Rejects a null entry even when flag is false and no lock would be taken.
        Objects.requireNonNull(cacheEntry);
        if (flag) {
            synchronized (cacheEntry) {
                cacheEntry.task = Tasks.forResult(cacheResult);
            }
        }
        return Tasks.forResult(cacheResult);
    }

    /**
     * Realm transaction for the flag/Realm/String constructor. It passes the stored Realm and
     * String, together with the transaction's own Realm, to ___QueryKt.runSetWasQueried.
     */
    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        ___QueryKt.runSetWasQueried(this.flag, (Realm) this.first, (String) this.second, realm);
    }
}
