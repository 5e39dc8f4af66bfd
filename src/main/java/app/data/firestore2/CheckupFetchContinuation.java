/*
 * Continuation that turns a finished Firestore query into a list of SolriVia objects and persists
 * them through an asynchronous Realm transaction. It returns a Task tied to a fresh
 * TaskCompletionSource that is settled from the transaction side, not by this method. Both kinds
 * map documents the same way and skip documents that do not map. They differ only in the argument
 * order of RecordSyncTransaction and in the TaskFailureBridge used for failures. A failed input
 * task is rethrown, so no Realm write starts and the continuation's own task fails.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import realmhooks.RealmTransactionHook;
import app.extensions.FirestoreObjectMapper;
import io.realm.Realm;
import realmhooks.RealmTransactionHook;
import taskbridge.TaskFailureBridge;
import taskbridge.TaskFailureBridge;

import java.util.ArrayList;
import java.util.List;

public final class CheckupFetchContinuation implements Continuation {
    /**
     * Zero picks the list-then-country RecordSyncTransaction; any other value takes the default
     * branch.
     */
    public final int kind;
    public final Realm realm;
    public final CheckupScheduleRepository repository;
    public final Account account;
    /**
     * Region code forwarded unchanged to RecordSyncTransaction; it plays no part in mapping the
     * documents.
     */
    public final String country;

    @Override
    public final Object then(Task task) throws Exception {
        int i = this.kind;
        switch (i) {
            case 0:
                Realm realm = this.realm;
                CheckupScheduleRepository checkupScheduleRepository = this.repository;
                Account account = this.account;
                String str = this.country;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(realm, "$realm");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkupScheduleRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "$account");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$country");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
                // Throwing from then fails the task produced by this continuation with the
                // original exception, and nothing is written to Realm.
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    throw exception;
                } else {
                    Object result = task.getResult();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(result);
                    List<DocumentSnapshot> documents = ((QuerySnapshot) result).getDocuments();
                    ArrayList arrayList = new ArrayList();
                    // Documents that FirestoreObjectMapper cannot map come back null and are
                    // dropped, so five documents with one unmappable entry yield four items.
                    for (DocumentSnapshot document : documents) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(document, "it");
                        SolriVia solriVia = (SolriVia) FirestoreObjectMapper.readDocument(document, SolriVia.class);
                        if (solriVia != null) {
                            arrayList.add(solriVia);
                        }
                    }
                    // This fresh source is passed into both RecordSyncTransaction and
                    // TaskFailureBridge, so the returned Task settles from the transaction
                    // callbacks after this method has already returned.
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    // The list is fully built before the async transaction is queued, so the
                    // background transaction only reads a finished list.
                    realm.executeTransactionAsync(new RecordSyncTransaction(checkupScheduleRepository, account, arrayList, str, taskCompletionSource), new RealmTransactionHook(realm), new TaskFailureBridge(taskCompletionSource, 1));
                    return taskCompletionSource.getTask();
                }
            // Any kind other than 0 lands here. The country comes before the list, and failures go
            // through TaskFailureBridge.
            default:
                Realm realm2 = this.realm;
                CheckupScheduleRepository checkupScheduleRepository2 = this.repository;
                Account account2 = this.account;
                String str2 = this.country;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(realm2, "$realm");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkupScheduleRepository2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account2, "$account");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$country");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
                if (task.getException() != null) {
                    Exception exception2 = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception2);
                    throw exception2;
                } else {
                    Object result2 = task.getResult();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(result2);
                    List<DocumentSnapshot> documents2 = ((QuerySnapshot) result2).getDocuments();
                    ArrayList arrayList2 = new ArrayList();
                    for (DocumentSnapshot document2 : documents2) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(document2, "it");
                        SolriVia solriVia2 = (SolriVia) FirestoreObjectMapper.readDocument(document2, SolriVia.class);
                        if (solriVia2 != null) {
                            arrayList2.add(solriVia2);
                        }
                    }
                    TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource();
                    realm2.executeTransactionAsync(new RecordSyncTransaction(checkupScheduleRepository2, account2, str2, arrayList2, taskCompletionSource2), new RealmTransactionHook(realm2), new TaskFailureBridge(taskCompletionSource2));
                    return taskCompletionSource2.getTask();
                }
        }
    }

    /**
     * The constructor takes kind last; callers pass 0 or another value to pick the argument order
     * used later.
     */
    public CheckupFetchContinuation(Realm realm, CheckupScheduleRepository checkupScheduleRepository, Account account, String str, int i) {
        this.kind = i;
        this.realm = realm;
        this.repository = checkupScheduleRepository;
        this.account = account;
        this.country = str;
    }
}
