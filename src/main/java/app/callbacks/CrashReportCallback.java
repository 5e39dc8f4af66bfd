/*
 * Groups callbacks used at startup and around Tasks, and the int type decides only which branch
 * then(Task) takes. Enabling the crash-shield state registers the crash, error and ANR report
 * listeners from sibling callback classes, provided AppState reports enabled. apply(Object)
 * advances a cursor and reports whether a row exists, and the Realm hook stamps a country code.
 */
package app.callbacks;

import android.database.Cursor;

import app.common.Done;
import app.documents.CacheDocumentSnapshot;
import app.upload.CrashShield;
import app.util.AppHelper;
import app.store.TaskRunner;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestoreException;

import io.realm.RealmObjectSchema;

import java.util.Locale;

public final class CrashReportCallback implements CrashShield.CrashShieldListener, TaskRunner.TaskRunnerListener, Continuation, RealmObjectSchema.Function {
    public static final CrashReportCallback crashReportSetter = new CrashReportCallback(0);
    public static final CrashReportCallback crashReportRegistrar = new CrashReportCallback(1);
    public static final CrashReportCallback cacheSnapshotMapper = new CrashReportCallback(2);
    public static final CrashReportCallback localeCountryProvider = new CrashReportCallback(3);
    public static final CrashReportCallback taskResultForwarder = new CrashReportCallback(4);
    public static final CrashReportCallback taskPassThrough = new CrashReportCallback(5);
    // Selects which callback role this instance plays.
    public final int type;

    public CrashReportCallback(int type) {
        this.type = type;
    }

    @Override
    public void apply(io.realm.DynamicRealmObject realmObject) {
        realmObject.set("country", Locale.KOREA.getCountry());
    }

    @Override
    public Object apply(Object obj) {
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override
    public void onStateChanged(boolean z) {
        AppState appState = AppState.INSTANCE;
        if (z) {
            // Registration needs both a true incoming flag and an enabled AppState; if either is
            // missing, nothing is registered.
            if (AppState.isEnabled()) {
                CrashShield crashShield = CrashShield.INSTANCE;
                CrashShield.register(CrashShield.CrashShieldFeature.CrashReport, CrashShieldCallback.shieldReporter);
                CrashShield.register(CrashShield.CrashShieldFeature.ErrorReport, ErrorReportCallback.reportUploader);
                CrashShield.register(CrashShield.CrashShieldFeature.AnrReport, ImmunizationMigration.anrReportListener);
            }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (this.type) {
            // Type 2 accepts only snapshots served from the cache. A snapshot from neither the
            // cache nor the server fails with UNAVAILABLE, while one from the server yields null
            // rather than the snapshot.
            case 2:
                CacheDocumentSnapshot cacheDocumentSnapshot = (CacheDocumentSnapshot) task.getResult();
                if (cacheDocumentSnapshot.isFromCache()) {
                    return cacheDocumentSnapshot;
                }
                if (!cacheDocumentSnapshot.isFromServer()) {
                    throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirebaseFirestoreException.Code.UNAVAILABLE);
                }
                return null;
            // Types 0, 1, 3 and 5 share this path. A failed task has its error shown as a toast
            // and resolves to Done, and a successful one resolves to null.
            case 3:
            default:
                Exception exception = task.getException();
                if (exception != null) {
                    AppHelper.showErrorToast(exception, null);
                    return Done.INSTANCE;
                }
                return null;
            case 4:
                // Type 4 turns a failed task into a successful one holding null, so the chain
                // continues instead of propagating the error.
                return task.getException() != null ? Tasks.forResult(null) : Tasks.forResult(task.getResult());
        }
    }
}
