/*
 * Completion listener with two unrelated jobs that share generic fields whose meaning depends on
 * kind. Kind 0 follows a health-checkup download. On failure it settles the source with the
 * fallback Pair, and on success it refreshes solriVia notifications for the account and re-runs
 * the query, passing the source to MultiKindCompleteListener. Kind 1 maps a query snapshot into a
 * MiveVo list and settles the source with it. It then queues a Realm write of the same snapshot
 * via MiveVoCacheTransaction.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import account.viewmodel.RealmManager;
import app.channel.LocalNotifications;
import app.channel.NotificationType;
import app.diary.ui.GrowthChartPresenter;
import app.extensions.FirestoreObjectMapper;
import app.ui.MediaUtilsKt;
import org.joda.time.DateTime;
import io.realm.Realm;
import mivevo.MiveVoCacheTransaction;
import app.data.firestore.FirestoreProvider;

import java.util.ArrayList;
import java.util.List;

public final class RecordFetchListener implements OnCompleteListener {
    public final int kind;
    /**
     * Holds the fallback QuerySnapshot for kind 0 and the GrowthChartPresenter for kind 1; the
     * cast in each branch depends on this.
     */
    public final Object context;
    public final TaskCompletionSource source;
    /**
     * Holds the Query for kind 0 and the DateTime for kind 1.
     */
    public final Object argument;
    public final Account account;

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                TaskCompletionSource taskCompletionSource = this.source;
                Account account = this.account;
                QuerySnapshot emptySnapshot = (QuerySnapshot) this.context;
                Query query = (Query) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskCompletionSource, "$source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "$account");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptySnapshot, "$emptySnapshot");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "$query");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                // A failed download still settles the source successfully with the fallback Pair,
                // matching how AccountQueryListener treats callable failures.
                if (task.getException() != null) {
                    taskCompletionSource.setResult(new kotlin.Pair(account, emptySnapshot));
                    return;
                }

                // Notifications are refreshed only after a successful download and before the
                // re-query starts, for the account's uid alone.
                LocalNotifications.INSTANCE.updateNotificationsForUid(MediaUtilsKt.singletonListOf(NotificationType.solriVia), account.getUid());

                FirestoreProvider.Companion companion = FirestoreProvider.Companion;
                FirestoreProvider.Companion companion2 = FirestoreProvider.Companion;
                // Source.DEFAULT lets Firestore read the server and fall back to the local cache;
                // the source passes to MultiKindCompleteListener, which must settle it.
                query.get(Source.DEFAULT).addOnCompleteListener(new app.firestore.callbacks.MultiKindCompleteListener(taskCompletionSource, account, emptySnapshot));

                return;
            // Taken for kind 1, the value set by the presenter constructor.
            default:
                GrowthChartPresenter growthChartPresenter = (GrowthChartPresenter) this.context;
                TaskCompletionSource taskCompletionSource2 = this.source;
                DateTime dateFormatter = (DateTime) this.argument;
                Account account2 = this.account;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(growthChartPresenter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskCompletionSource2, "$source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFormatter, "$date");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account2, "$account");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                // A failed task completes the source with an empty list before getResult is read;
                // the caller joins this task with whenAllComplete and reads every result.
                if (task.getException() != null) {
                    taskCompletionSource2.setResult(kotlin.collections.EmptyList.INSTANCE);
                    return;
                }
                QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
                if (snapshot != null) {
                    List<DocumentSnapshot> documents = snapshot.getDocuments();
                    // Pre-sizes the list to the document count, because getDocuments returns a
                    // List.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(documents, 10));
                    for (DocumentSnapshot document : documents) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(document, "it");
                        // Null mappings are kept in the list here, unlike the SolriVia paths
                        // that skip them.
                        arrayList.add((MiveVo) FirestoreObjectMapper.readDocument(document, MiveVo.class));
                    }
                    // The source is settled before the Realm write is queued, so the caller gets
                    // the list without waiting for caching.
                    taskCompletionSource2.setResult(arrayList);
                    RealmManager realmManager = RealmManager.Instance;
                    Realm realm = RealmManager.openRealm();
                    // No success or error callbacks are given, so the outcome of this cache write
                    // never reaches the already settled source.
                    realm.executeTransactionAsync(new MiveVoCacheTransaction(dateFormatter, snapshot, account2, growthChartPresenter), null, null);
                    realm.close();
                } else {
                    // A successful task with a null snapshot also yields an empty list rather than
                    // a failure.
                    taskCompletionSource2.setResult(kotlin.collections.EmptyList.INSTANCE);
                }
        }
        return;
    }

    /**
     * Kind 1 constructor: the presenter and date end up in context and argument for the default
     * branch.
     */
    public RecordFetchListener(GrowthChartPresenter growthChartPresenter, TaskCompletionSource taskCompletionSource, DateTime dateFormatter, Account account) {
        kind = 1;
        context = growthChartPresenter;
        source = taskCompletionSource;
        argument = dateFormatter;
        this.account = account;
    }

    /**
     * Kind 0 constructor used by AccountQueryListener's health-checkup path; the fallback snapshot
     * goes to context and the query to argument.
     */
    public RecordFetchListener(TaskCompletionSource taskCompletionSource, Account account, QuerySnapshot emptySnapshot, Query query) {
        kind = 0;
        source = taskCompletionSource;
        this.account = account;
        context = emptySnapshot;
        argument = query;
    }
}
