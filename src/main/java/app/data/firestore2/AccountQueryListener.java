/*
 * Completion listener that ends or extends a chain of Firestore tasks that all settle one shared
 * TaskCompletionSource with a Pair of account and snapshot. Kinds 0 and 1 read the integer result
 * of an HTTPS callable. A failure or a non-zero code settles the source with the fallback
 * emptySnapshot. A zero code starts an immunization download (kind 0) or a health-checkup download
 * (kind 1), and the source is handed to the next listener. The default kind reads a query snapshot
 * instead: failures propagate, an empty result triggers saveDDays, and a non-empty one is returned
 * directly.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import app.temperature.chart.TemperatureChartCallback;
import com.google.firebase.functions.HttpsCallableResult;

public final class AccountQueryListener implements OnCompleteListener {
    /**
     * Selects the branch: 0 and 1 come from the first constructor's last argument, and the second
     * constructor always sets 2, which reaches the default branch.
     */
    public final int kind;
    public final TaskCompletionSource source;
    public final Account account;
    /**
     * Fallback snapshot paired with the account whenever a callable branch cannot go further, so
     * the source still succeeds with a usable Pair.
     */
    public final QuerySnapshot emptySnapshot;
    /**
     * Cast per branch: kinds 0 and 1 read it as CheckupScheduleRepository, and the default branch
     * reads it as DDayRepository, so the constructor used must match the kind.
     */
    public final Object owner;
    public final Query query;

    @Override
    public final void onComplete(Task task) {
        int i2 = this.kind;
        // Starting at -1 means a null result, null data or non-Integer data all count as non-zero
        // and take the fallback path below.
        int resultCode = -1;
        Object obj = null;

        switch (i2) {
            case 0:
                TaskCompletionSource taskCompletionSource = this.source;
                Account account = this.account;
                QuerySnapshot emptySnapshot = this.emptySnapshot;
                CheckupScheduleRepository checkupScheduleRepository = (CheckupScheduleRepository) this.owner;
                Query query = this.query;
                // Each captured value and the task must be non-null, or the check throws before
                // any source is settled.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskCompletionSource, "$source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "$account");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptySnapshot, "$emptySnapshot");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkupScheduleRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "$query");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                // A failed callable is swallowed: the source succeeds with the fallback Pair
                // instead of failing, so downstream code never sees this exception.
                if (task.getException() != null) {
                    taskCompletionSource.setResult(new kotlin.Pair(account, emptySnapshot));
                    return;
                }
                HttpsCallableResult callResult = (HttpsCallableResult) task.getResult();
                if (callResult != null) {
                    obj = callResult.data;
                }
                // Only a boxed Integer is accepted; a Long 0 or the string "0" becomes null,
                // leaves resultCode at -1 and ends in the fallback.
                if (obj instanceof Integer) {
                    obj = obj;
                } else {
                    obj = null;
                }
                Integer num = (Integer) obj;
                if (num != null) {
                    resultCode = num.intValue();
                }
                // Example: data 0 starts the download, while data 1, or data missing so the code
                // stays at -1, completes with the fallback.
                if (resultCode != 0) {
                    taskCompletionSource.setResult(new kotlin.Pair(account, emptySnapshot));
                    return;
                } else {
                    // The source is not settled here; it moves to TemperatureChartCallback along
                    // with the fallback snapshot and query, so that callback must settle it.
                    checkupScheduleRepository.downloadImmunizations(account).addOnCompleteListener(new TemperatureChartCallback(taskCompletionSource, account, emptySnapshot, query));
                    return;
                }
            case 1:
                TaskCompletionSource taskCompletionSource2 = this.source;
                Account account2 = this.account;
                QuerySnapshot emptySnapshot2 = this.emptySnapshot;
                CheckupScheduleRepository checkupScheduleRepository2 = (CheckupScheduleRepository) this.owner;
                Query query2 = this.query;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskCompletionSource2, "$source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account2, "$account");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptySnapshot2, "$emptySnapshot");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkupScheduleRepository2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query2, "$query");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() != null) {
                    taskCompletionSource2.setResult(new kotlin.Pair(account2, emptySnapshot2));
                    return;
                }
                HttpsCallableResult callResult2 = (HttpsCallableResult) task.getResult();
                if (callResult2 != null) {
                    obj = callResult2.data;
                }
                if (obj instanceof Integer) {
                    obj = obj;
                } else {
                    obj = null;
                }
                Integer num2 = (Integer) obj;
                if (num2 != null) {
                    resultCode = num2.intValue();
                }
                if (resultCode != 0) {
                    taskCompletionSource2.setResult(new kotlin.Pair(account2, emptySnapshot2));
                    return;
                } else {
                    // Same hand-off for health checkups: RecordFetchListener kind 0 receives the
                    // source and either falls back or refreshes notifications and re-runs the
                    // query.
                    checkupScheduleRepository2.downloadHealthCheckups(account2).addOnCompleteListener(new RecordFetchListener(taskCompletionSource2, account2, emptySnapshot2, query2));
                    return;
                }
            // Reached for any kind other than 0 and 1, with owner expected to be the
            // DDayRepository stored by the second constructor.
            default:
                TaskCompletionSource taskCompletionSource3 = this.source;
                DDayRepository dDayRepository = (DDayRepository) this.owner;
                Account account3 = this.account;
                QuerySnapshot emptySnapshot3 = this.emptySnapshot;
                Query query3 = this.query;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskCompletionSource3, "$source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dDayRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account3, "$account");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptySnapshot3, "$emptySnapshot");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query3, "$query");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                // Unlike the callable branches, a failed query here fails the shared source with
                // the same exception.
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    taskCompletionSource3.setException(exception);
                    return;
                }
                Object result = task.getResult();
                kotlin.jvm.internal.Intrinsics.checkNotNull(result);
                QuerySnapshot snapshot = (QuerySnapshot) result;
                // An empty query result runs saveDDays for the account, and TaskResultHandler then
                // gets the source, fallback snapshot and query to settle it.
                if (snapshot.isEmpty()) {
                    dDayRepository.saveDDays(account3).addOnCompleteListener(new TaskResultHandler(taskCompletionSource3, account3, emptySnapshot3, query3));
                    return;
                } else {
                    // A non-empty snapshot is returned as-is without any further Firestore call.
                    taskCompletionSource3.setResult(new kotlin.Pair(account3, snapshot));
                    return;
                }
        }
    }

    /**
     * Builds kind 0 or 1 from the caller's i; any other value would take the default branch and
     * cast this repository to DDayRepository.
     */
    public AccountQueryListener(TaskCompletionSource taskCompletionSource, Account account, QuerySnapshot emptySnapshot, CheckupScheduleRepository checkupScheduleRepository, Query query, int i) {
        this.kind = i;
        this.source = taskCompletionSource;
        this.account = account;
        this.emptySnapshot = emptySnapshot;
        this.owner = checkupScheduleRepository;
        this.query = query;
    }

    public AccountQueryListener(TaskCompletionSource taskCompletionSource, DDayRepository dDayRepository, Account account, QuerySnapshot emptySnapshot, Query query) {
        this.kind = 2;
        this.source = taskCompletionSource;
        this.owner = dDayRepository;
        this.account = account;
        this.emptySnapshot = emptySnapshot;
        this.query = query;
    }
}
