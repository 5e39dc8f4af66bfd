/*
 * Builds the Firestore task chains that load family data for a user. The users/{uid} document is
 * read first. PermissionMergeContinuation merges its permissions into the widget settings and
 * starts an accounts read and a settings read for each owner. Two further continuations then run
 * on the combined result. The query helpers here are also called from inside that continuation. In
 * getDataTask and getPermissions, an exception thrown while building a chain is shown as an error
 * toast and returned as a failed task.
 */
package app.data.firestore;

import androidx.activity.o_2;
import androidx.fragment.app.MultiKindCallback;

import app.continuations.PermissionListContinuation;
import app.dispatch2.ActionDispatcher;
import app.tasks.BranchingCallback;
import app.tasks.FirestorePaths;
import app.util.AppHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Permission;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class FamilyDataQueries {
    /**
     * Both maps start with the caller's own uid mapped to 2. PermissionMergeContinuation writes
     * into them in place, so each call needs fresh maps. The seeded entry stays unless a
     * permission names the same owner.
     */
    public static final <T> Task<Void> getDataTask(AccountListener accountListener, FirebaseFirestore db, String _uid, ArrayList<WidgetSettings<T>> dataSet) {
        try {
            HashMap miveVoPermissions = new HashMap();
            miveVoPermissions.put(_uid, 2);
            HashMap temperatureRecordPermissions = new HashMap();
            temperatureRecordPermissions.put(_uid, 2);

            // Each continuation runs only after the previous task finishes, and all three stages
            // receive the same dataSet list.
            Task task = db.collection("users").document(_uid).get()
                    .continueWithTask(new PermissionMergeContinuation(dataSet, miveVoPermissions, temperatureRecordPermissions, _uid, accountListener, db))
                    .continueWithTask(new BranchingCallback(dataSet, accountListener, db))
                    .continueWith(new ActionDispatcher(dataSet));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "db.collection(Constants.\u2026          }\n            }");
            return task;
        } catch (Exception exception) {
            AppHelper.showErrorToast(exception, null);
            Task<Void> task = Tasks.forException(exception);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "forException(e)");
            return task;
        }
    }

    public static final Task<List<Permission>> getPermissions(AccountListener accountListener, FirebaseFirestore db, String _uid) {
        // These checks sit outside the try, so a null accountListener or db throws to the caller
        // instead of producing a failed task.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountListener, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");

        try {
            Task task = db.collection("users").document(_uid).get().continueWith(PermissionListContinuation.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "db.collection(Constants.\u2026permissions\n            }");
            return task;
        } catch (Exception exception) {
            AppHelper.showErrorToast(exception, null);
            Task<List<Permission>> task = Tasks.forException(exception);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "forException(e)");
            return task;
        }
    }

    public static final Task queryAccountsByBirthday(FirebaseFirestore db, String owner) {
        // Orders the newest birthday first. There is no try block, so an error while building the
        // query propagates to the caller.
        Task<QuerySnapshot> task = FirestorePaths.getDocumentReference(db, "users", owner, "accounts")
                .orderBy("birthday", com.google.firebase.firestore.Query.Direction.DESCENDING)
                .get();

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "query.get()");

        return task;
    }

    /**
     * Reads users/{owner}/settings/livingRecordV3. An exception thrown while building the
     * reference propagates rather than becoming a failed task.
     */
    public static final Task getMiveVoSetting(FirebaseFirestore db, String owner) {
        // Reads the owner's miveVoV3 settings document, then maps it with owner as context.
        Task settingsTask = db.collection("users").document(owner).collection("settings").document("livingRecordV3").get()
                .continueWith(new MultiKindCallback(owner));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingsTask, "reference.get()\n        \u2026!\n            }\n        }");

        return settingsTask;
    }

    /**
     * Alias of queryAccountsByBirthday, with the same query and result.
     */
    public static final Task getAccountTask(FirebaseFirestore db, String owner) {
        return queryAccountsByBirthday(db, owner);
    }

    /**
     * Alias of getMiveVoSetting, with the same read and result.
     */
    public static final Task getSettingsTask(FirebaseFirestore db, String owner) {
        return getMiveVoSetting(db, owner);
    }

    /**
     * PermissionMergeContinuation sorts permissions with this before writing them into its owner
     * maps, so for a repeated owner the entry sorted last wins; a's timestamp is passed first.
     */
    public static final class TimestampComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            java.util.Date a_timestamp = ((Permission) a).getTimestamp();
            java.util.Date b_timestamp = ((Permission) b).getTimestamp();
            return o_2.b(a_timestamp, b_timestamp);
        }
    }

    /**
     * Same comparison as TimestampComparator: a's timestamp, then b's, passed to o_2.b.
     */
    public static final class PermissionTimestampSortComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            java.util.Date a_timestamp = ((Permission) a).getTimestamp();
            java.util.Date b_timestamp = ((Permission) b).getTimestamp();
            return o_2.b(a_timestamp, b_timestamp);
        }
    }
}
