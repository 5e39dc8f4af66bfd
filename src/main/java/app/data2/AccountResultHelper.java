/*
 * Completes a TaskCompletionSource with a Kotlin Pair of the account and its query snapshot, as
 * AsyncTaskHandler's kind 3 continuation does when no server re-check runs.
 */
package app.data2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;

import kotlin.Pair;

public final class AccountResultHelper {

    public static void completeWithAccount(Account account, QuerySnapshot snapshot, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.setResult(new Pair(account, snapshot));
    }
}
