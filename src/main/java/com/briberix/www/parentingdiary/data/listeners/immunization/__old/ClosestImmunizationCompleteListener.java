/*
 * Fetches an account's open immunization records once and reports the first one that has not yet
 * passed today to a weakly held delegate. register stores the account, builds a query for records
 * in the repository's country whose status is NOT_YET or RESERVATION, and sorts them by day and
 * then by information index. It then runs the query through AsyncTaskHandler, which pairs the
 * result with an account. onComplete checks that this account's uid and index match the stored
 * account, maps the documents to SolriVia, and picks the first record that isIn accepts. It
 * attaches that record's information text and passes the record, or null, to the delegate. On a
 * task error only an error toast is shown, and nothing is reported when the accounts differ.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization.__old;

import app.data2.AsyncTaskHandler;
import app.extensions.FirestoreObjectMapper;
import kotlin.jvm.functions.Function0;
import logging.Loggable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import app.auth2.AccountUidQuery;
import app.auth2.AccountIndexQuery;
import app.data.firestore2.CheckupScheduleRepository;
import app.ui.MediaUtilsKt;
import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ClosestImmunizationCompleteListener implements OnCompleteListener, Loggable {

    /**
     * The repository is not looked up until getRepository is first called, and that same instance
     * is used for every later query and information lookup.
     */
    private final Lazy<CheckupScheduleRepository> repository$delegate = LazyKt.lazy(new Function0<CheckupScheduleRepository>() {
        @Override
        public CheckupScheduleRepository invoke() {
            return CheckupScheduleRepository.Companion.getInstance();
        }
    });
    /**
     * Held weakly, so this listener does not keep its delegate alive; if the delegate has been
     * collected, results are dropped without notice.
     */
    private WeakReference<ClosestImmunizationCompleteListenerDelegate> delegate;
    /**
     * Set by register and compared against the account that comes back with the result, so results
     * from an earlier registration for another account are ignored.
     */
    private Account account;

    public final WeakReference<ClosestImmunizationCompleteListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WeakReference<ClosestImmunizationCompleteListenerDelegate> weakReference) {
        this.delegate = weakReference;
    }

    public final Account getAccount() {
        return this.account;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    private final CheckupScheduleRepository getRepository() {
        return this.repository$delegate.getValue();
    }

    /**
     * Storing the account before the query starts means that if register is called again for
     * another account, an older result still in flight fails the uid and index check in
     * onComplete. Each call starts a new one-shot fetch; no live listener is left attached.
     */
    public final void register(Account account) {
        this.account = account;
        final CheckupScheduleRepository repository = getRepository();
        final Query query = AccountIndexQuery.query(account,
                AccountUidQuery.query(account, repository.getFirestore().collection("users"), "immunizations"),
                "accountIndex")
                .whereEqualTo("country", repository.getCountryCode())
                .whereIn("status", MediaUtilsKt.listOfElements(new Integer[] {
                        SolriVia.Companion.getNOT_YET(), SolriVia.Companion.getRESERVATION() }))
                .orderBy("dayForSorting")
                .orderBy("informationIndex");

        // With Source.DEFAULT, Firestore reads from the server and falls back to its local cache
        // if the server cannot be reached. The continuation turns the snapshot into an account and
        // snapshot pair before this listener sees it.
        Task<Pair<Account, QuerySnapshot>> onCompleteTask = query.get(Source.DEFAULT)
                .continueWithTask(new AsyncTaskHandler(account, repository, query));

        onCompleteTask.addOnCompleteListener(this);
    }

    @Override
    public void onComplete(Task task) {
        // On failure the user sees a toast, but the delegate is not called, so it gets no null to
        // clear its display.
        if (task.getException() != null) {
            if (task.getException() != null) {
                Exception e = task.getException();
                AppHelper.showErrorToastDefault(e, null, 1);
            }
        } else {
            Pair<Account, QuerySnapshot> result = (Pair) task.getResult();
            // A missing result is reported as null, the same as finding no upcoming record.
            if (result == null) {
                ClosestImmunizationCompleteListenerDelegate delegate;
                WeakReference<ClosestImmunizationCompleteListenerDelegate> weakReference = this.delegate;
                if (weakReference != null && (delegate = weakReference.get()) != null) {
                    delegate.closestImmunizationDidListen(this, null);
                }
            } else {
                final Pair<Account, QuerySnapshot> it = result;
                Account queriedAccount = it.getFirst();
                QuerySnapshot snapshot = it.getSecond();

                // Ignore results that belong to an account other than the registered one
                if (Objects.equals(this.account != null ? this.account.getUid() : null, queriedAccount.getUid())) {
                    Account account = this.account;
                    // The index must match as well as the uid; if no account is stored, nothing
                    // reaches the delegate.
                    if (account != null && account.getIndex() == queriedAccount.getIndex()) {
                        Iterable<DocumentSnapshot> document = snapshot.getDocuments();
                        // Documents that fail to map are left out, so this list can be shorter
                        // than the snapshot or empty.
                        List result2 = new ArrayList();
                        for (Object element : document) {
                            DocumentSnapshot document2 = (DocumentSnapshot) element;
                            // Documents that cannot be mapped to SolriVia are skipped rather
                            // than failing the whole result.
                            SolriVia immunization = (SolriVia) FirestoreObjectMapper.readDocument(document2, SolriVia.class);
                            if (immunization != null) {
                                result2.add(immunization);
                            }
                        }
                        final List immunizations = (List) result2;
                        // An empty list, whether from no documents or none that mapped, sends null
                        // to the delegate.
                        if (!immunizations.isEmpty()) {
                            // Today goes through normalizeDate so that it is compared in the same
                            // form on every call to isIn.
                            final Date today = MediaUtilsKt.normalizeDate(new Date());
                            // First immunization that is not yet past today
                            Iterator iterator = immunizations.iterator();
                            Object closest = null;
                            while (iterator.hasNext()) {
                                Object element = iterator.next();
                                // The list is in dayForSorting order, so the first accepted record
                                // is normally the earliest one. A NOT_YET record dated day 5 with
                                // a recommended end on day 12 is accepted on day 10, even if a
                                // later-dated record follows it.
                                if (isIn(today, (SolriVia) element)) {
                                    closest = element;
                                    break;
                                }
                            }
                            final SolriVia closestImmunization = (SolriVia) closest;
                            if (closestImmunization != null) {
                                // The information text is looked up by the record's information
                                // index and set on the object itself before it is handed over.
                                closestImmunization.setInformation(getRepository().getImmunizationInformation(closestImmunization.getInformationIndex()));
                                ClosestImmunizationCompleteListenerDelegate delegate;
                                WeakReference<ClosestImmunizationCompleteListenerDelegate> weakReference2 = this.delegate;

                                if (weakReference2 != null && (delegate = weakReference2.get()) != null) {
                                    delegate.closestImmunizationDidListen(this, closestImmunization);
                                }

                                // Returning here skips the null callback below, so the delegate
                                // hears exactly once per result.
                                return;
                            }
                            // Reached when records exist but isIn rejected every one, meaning all
                            // are past; the delegate gets null.
                            ClosestImmunizationCompleteListenerDelegate delegate;
                            WeakReference<ClosestImmunizationCompleteListenerDelegate> weakReference2 = this.delegate;
                            if (weakReference2 != null && (delegate = weakReference2.get()) != null) {
                                delegate.closestImmunizationDidListen(this, null);
                            }
                        } else {
                            ClosestImmunizationCompleteListenerDelegate delegate;
                            WeakReference<ClosestImmunizationCompleteListenerDelegate> weakReference2 = this.delegate;

                            if (weakReference2 != null && (delegate = weakReference2.get()) != null) {
                                delegate.closestImmunizationDidListen(this, null);
                            }
                        }
                    }
                }
            }
        }
    }

    // Reservations count until their day; others until the recommended end day, or their day if there is none
    private final boolean isIn(Date today, SolriVia immunization) {
        long immunizationDate;
        // Worked example with today as day 10: a reservation on day 10 is accepted, because only a
        // strictly later today rejects it, while one on day 9 is rejected. A NOT_YET record on day
        // 9 with a recommended end on day 11 is accepted.
        Date normalizeDay = immunization.getDayForSorting();
        // A record without a sorting day can never be chosen as closest.
        if (normalizeDay == null) {
            return false;
        }
        if (immunization.getStatus() == SolriVia.Companion.getRESERVATION()) {
            if (today.getTime() > normalizeDay.getTime()) {
                return false;
            }
        } else {
            long todayDate;
            Date endDay = immunization.getRecommendedEndDay();
            // A recommended end day, when present, replaces the sorting day as the cutoff, which
            // keeps overdue records open until that end.
            if (endDay != null) {
                todayDate = today.getTime();
                Date recommendedEndDay = immunization.getRecommendedEndDay();
                immunizationDate = recommendedEndDay.getTime();
            } else {
                todayDate = today.getTime();
                immunizationDate = normalizeDay.getTime();
            }
            if (todayDate > immunizationDate) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getLoggerTag() {
        // The tag comes from the Loggable interface's default implementation.
        return Loggable.DefaultImpls.getLoggerTag(this);
    }
}
