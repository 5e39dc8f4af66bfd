/*
 * Fetches an account's nearest upcoming D-day once, instead of listening for changes, and hands it
 * to a weakly held delegate. register stores the account and builds a query for the one earliest
 * dDays document dated on or after the t_2.h value for now. It runs that query with Source.DEFAULT
 * and chains an AsyncTaskHandler built from the account, query and repository, whose result is
 * read as a Pair of Account and QuerySnapshot. onComplete then shows an error toast, reports null,
 * or reports the mapped first document, but only if the result still belongs to the stored
 * account.
 */
package com.briberix.www.parentingdiary.data.listeners.dday.__old;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import androidx.activity.t_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.DDay;

import app.data.firestore2.DDayRepository;

import app.extensions.FirestoreObjectMapper;

import app.util.AppHelper;

import app.data.firestore.FirestoreProvider;

import org.joda.time.DateTime;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import logging.Loggable;

import kotlin.collections.CollectionsKt;

import app.auth2.AccountIndexQuery;
import app.auth2.AccountUidQuery;

import com.google.firebase.firestore.CollectionReference;

import app.data2.AsyncTaskHandler;

public final class ClosestDDayCompleteListener implements OnCompleteListener, Loggable {
    /**
     * Overwritten by each register or setAccount call and compared against each completed result,
     * so only the latest account's answer reaches the delegate.
     */
    private Account account;
    /**
     * Null until setDelegate is called; until then, results are dropped.
     */
    private WeakReference<ClosestDDayCompleteListenerDelegate> delegate;

    /**
     * Resolved through DDayRepository.Companion.getInstance on the first getRepository call and
     * cached afterwards.
     */
    private final Lazy repository$delegate = LazyKt.lazy(new Function0<DDayRepository>(){
        @Override
        public final DDayRepository invoke() {
            return DDayRepository.Companion.getInstance();
        }
    });

    public final Account getAccount() {
        return this.account;
    }

    @Override
    public String getLoggerTag() {
        return Loggable.DefaultImpls.getLoggerTag(this);
    }

    public final WeakReference<ClosestDDayCompleteListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final DDayRepository getRepository() {
        return (DDayRepository)this.repository$delegate.getValue();
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        if (exception != null) {
            Exception exception2 = task.getException();
            if (exception2 != null) {
                AppHelper.showErrorToastDefault(exception2, null, 1);
            }

        } else {
            // The continuation is expected to yield a Pair; a null result tells the delegate there
            // is no D-day.
            Pair data = (Pair) task.getResult();
            if (data == null) {
                WeakReference<ClosestDDayCompleteListenerDelegate> delegate = this.delegate;
                if (delegate != null) {
                    ClosestDDayCompleteListenerDelegate result = delegate.get();
                    if (result != null) {
                        result.closestDDayDidListen(this, (DDay) null);
                    }
                }

            } else {
                Account account = (Account) data.getFirst();
                QuerySnapshot snapshot = (QuerySnapshot) data.getSecond();
                Account account1 = this.account;
                String uid = account1 != null ? account1.getUid() : null;
                // Example: register(A) is followed by register(B) before A's fetch completes. A's
                // result carries A's uid, which differs from B's, so it is ignored. A matching uid
                // with a different index is ignored likewise, and if no account is stored, no
                // result is delivered.
                if (Objects.equals(uid, account.getUid())) {
                    Account current = this.account;
                    if (current != null && current.getIndex() == account.getIndex()) {
                        WeakReference<ClosestDDayCompleteListenerDelegate> delegate = this.delegate;
                        if (delegate != null) {
                            ClosestDDayCompleteListenerDelegate result = delegate.get();
                            if (result != null) {
                                // Only the first document matters because the query is limited to
                                // one; an empty snapshot reports null.
                                DocumentSnapshot document = CollectionsKt.firstOrNull(snapshot.getDocuments());
                                result.closestDDayDidListen(this, document != null ? (DDay) FirestoreObjectMapper.readDocument(document, DDay.class) : null);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * There is no registered guard, so each call starts a new fetch. The account is stored first
     * so that the stale-result check in onComplete compares against it.
     */
    public final void register(Account account) {
        this.account = account;
        DDayRepository repository = this.getRepository();
        CollectionReference collection = AccountUidQuery.query(account,
                                                   repository
                                                   .getFirestore()
                                                   .collection("users"), "dDays");
        Query query = AccountIndexQuery
                .query(account,
                                                     collection, "accountIndex").whereGreaterThanOrEqualTo("date",
                                                                          t_2.h(new DateTime()).toDate()).orderBy("date").limit(1L);
        FirestoreProvider.FirebaseHolder holder = FirestoreProvider.FirebaseHolder;
        FirestoreProvider.FirebaseHolder holder2 = FirestoreProvider.FirebaseHolder;
        Task task = query.get(Source.DEFAULT).continueWithTask(new AsyncTaskHandler(account,
                                                                     query,
                                                                     repository));
        task.addOnCompleteListener(this);
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setDelegate(WeakReference<ClosestDDayCompleteListenerDelegate> delegate) {
        this.delegate = delegate;
    }

}
