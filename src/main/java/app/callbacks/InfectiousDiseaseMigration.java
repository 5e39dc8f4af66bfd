/*
 * Combines a Realm migration for infectious-disease records with cursor, Task and state callbacks,
 * and the int type of each shared instance changes only then(Task). The migration fills the new
 * sub-index, country, limit and end-unit fields from the existing index and start unit.
 * apply(Object) reads a single long from the first column of the next cursor row, or returns null
 * when no row remains. Each enable adds a fresh NotifyCallback to CallbackRegistry and dispatches.
 */
package app.callbacks;

import android.database.Cursor;

import app.executors.ExecutorHolder;
import app.upload.CallbackRegistry;
import app.upload.CrashShield;
import app.listeners.NotifyCallback;
import app.results.ResultCodes;
import app.store.TaskRunner;
import transport.PayloadFormat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.realm.RealmObjectSchema;

import java.util.Locale;
import java.util.concurrent.Executor;

public final class InfectiousDiseaseMigration implements CrashShield.CrashShieldListener, TaskRunner.TaskRunnerListener, Continuation, RealmObjectSchema.Function {
    public static final InfectiousDiseaseMigration longReader = new InfectiousDiseaseMigration(0);
    public static final InfectiousDiseaseMigration callbackRegistrar = new InfectiousDiseaseMigration(2);
    public static final InfectiousDiseaseMigration taskFinisher = new InfectiousDiseaseMigration(3);
    public static final InfectiousDiseaseMigration taskStarter = new InfectiousDiseaseMigration(4);
    public static final InfectiousDiseaseMigration taskCanceller = new InfectiousDiseaseMigration(5);
    // Selects which callback role this instance plays.
    public final int type;

    public InfectiousDiseaseMigration(int type) {
        this.type = type;
    }

    @Override
    public void apply(io.realm.DynamicRealmObject realmObject) {
        int index = (int) realmObject.getLong("index");
        // Indexes 10, 23, 34, 35, 44 to 47 and 51 to 53 get sub-index 1, and all others get 0; for
        // example, 47 maps to 1 and 48 to 0.
        if (index == 10 || index == 23 || index == 34 || index == 35 || (44 <= index && index < 48)) {
            realmObject.set("targetInfectiousDiseaseSubIndex", 1);
        } else {
            boolean z = false;
            if (51 <= index && index < 54) {
                z = true;
            }
            if (z) {
                realmObject.set("targetInfectiousDiseaseSubIndex", 1);
            } else {
                realmObject.set("targetInfectiousDiseaseSubIndex", 0);
            }
        }
        // Only index 28 has its end overwritten, set to 19.
        if (((int) realmObject.getLong("index")) == 28) {
            realmObject.set("end", 19);
        }
        realmObject.set("country", Locale.KOREA.getCountry());
        // The minimum and maximum pairs start as -1, and endDateUnit copies the existing
        // startDateUnit.
        realmObject.set("minimumDateUnit", -1);
        realmObject.set("minimum", -1);
        realmObject.set("maximumDateUnit", -1);
        realmObject.set("maximum", -1);
        realmObject.set("endDateUnit", (int) realmObject.getLong("startDateUnit"));
    }

    @Override
    public Object then(Task task) {
        switch (this.type) {
            // Type 3 drops any success value: success becomes a null result, and failure becomes a
            // task failed with the same exception.
            case 3: {
                Executor executor = ExecutorHolder.defaultExecutor;
                return task.isSuccessful() ? Tasks.forResult(null) : Tasks.forException(task.getException());
            }
            default: {
                // All other types ignore the task and yield -1.
                Object resultCodes = ResultCodes.INSTANCE;
                return -1;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadFormat format = TaskRunner.DEFAULT_FORMAT;
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public void onStateChanged(boolean z) {
        AppState appState = AppState.INSTANCE;
        if (z) {
            CallbackRegistry callbackRegistry = CallbackRegistry.INSTANCE;
            NotifyCallback callback = new NotifyCallback();
            CallbackRegistry.callbacks.add(callback);
            CallbackRegistry.dispatch();
        }
    }
}
