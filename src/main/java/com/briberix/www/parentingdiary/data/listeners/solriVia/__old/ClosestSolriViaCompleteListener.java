/*
 * Finds the single nearest pending SolriVia for an account and reports it to a weakly held
 * delegate. register builds a one-time Firestore query for the account's NOT_YET and RESERVATION
 * records, sorted by dayForSorting and then informationIndex, and attaches this object as the
 * completion listener. onComplete drops results for any account other than the one last registered
 * and maps the documents. It picks the first record whose deciding date has not passed, fills in
 * its information from the repository and reports it. Other outcomes report null.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia.__old;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import app.data.firestore2.CheckupScheduleRepository;
import app.extensions.FirestoreObjectMapper;
import app.locale.LocaleUtils;
import app.ui.MediaUtilsKt;
import app.util.AppHelper;
import app.data.firestore.FirestoreProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import logging.Loggable;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.TaskContinuation;

import app.auth2.AccountUidQuery;
import app.auth2.AccountIndexQuery;

public final class ClosestSolriViaCompleteListener implements OnCompleteListener, Loggable {
    /**
     * Holds the account from the latest register call. onComplete checks each result against it by
     * uid and index.
     */
    private Account account;
    /**
     * The repository is resolved on the first getRepository call, not at construction.
     */
    private final Lazy repositoryDelegate;
    /**
     * The delegate is held weakly so this listener does not keep it alive. Once it is collected,
     * callbacks are dropped.
     */
    private WeakReference<ClosestSolriViaCompleteListenerDelegate> delegate;

    private final CheckupScheduleRepository getRepository() {
        return (CheckupScheduleRepository) repositoryDelegate.getValue();
    }

    public ClosestSolriViaCompleteListener() {
        repositoryDelegate = (Lazy) LazyKt.lazy(ClosestSolriViaCompleteListener$repository$2.INSTANCE);
    }

    public final Account getAccount() {
        return this.account;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final WeakReference<ClosestSolriViaCompleteListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WeakReference<ClosestSolriViaCompleteListenerDelegate> weakReference) {
        this.delegate = weakReference;
    }

    /**
     * Returns true while the checkup's deciding date has not passed. A RESERVATION uses
     * dayForSorting; any other status uses recommendedEndDay when set, else dayForSorting. The
     * comparison is inclusive on epoch millis: today at 1000 against a date of 1000 is in, against
     * 999 it is out. The chosen date must be non-null or checkNotNull throws.
     */
    private final boolean isIn(Date today, SolriVia checkup) {
        if (checkup.getStatus() == SolriVia.Companion.getRESERVATION()) {
            Date dayForSorting = checkup.getDayForSorting();
            Intrinsics.checkNotNull(dayForSorting);
            return today.getTime() <= dayForSorting.getTime();
        } else if (checkup.getRecommendedEndDay() != null) {
            Date recommendedEndDay = checkup.getRecommendedEndDay();
            Intrinsics.checkNotNull(recommendedEndDay);
            return today.getTime() <= recommendedEndDay.getTime();
        } else {
            Date dayForSorting = checkup.getDayForSorting();
            Intrinsics.checkNotNull(dayForSorting);
            return today.getTime() <= dayForSorting.getTime();
        }
    }

    @Override
    public void onComplete(Task task) {
        SolriVia solriVia;
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task only shows an error toast, and the delegate is not told.
        if (task.getException() != null) {
            Exception exception = task.getException();
            if (exception != null) {
                AppHelper.showErrorToastDefault(exception, null, 1);
                return;
            }
            return;
        }
        // The result is read as a Pair of Account and QuerySnapshot. A null result reports null to
        // the delegate.
        Pair result = (Pair) task.getResult();
        if (result == null) {
            ClosestSolriViaCompleteListenerDelegate closestSolriViaCompleteListenerDelegate;
            WeakReference weakReference = this.delegate;
            if (!(weakReference == null || (closestSolriViaCompleteListenerDelegate = (ClosestSolriViaCompleteListenerDelegate) weakReference.get()) == null)) {
                closestSolriViaCompleteListenerDelegate.closestSolriViaDidListen(this, null);
            }
            return;
        }
        Account pairAccount = (Account) result.getFirst();
        QuerySnapshot snapshot = (QuerySnapshot) result.getSecond();
        // Only a result matching the current account in both uid and index is used. A reply to an
        // earlier register call for another account returns with no callback at all. A null
        // current account never gets through, because sameAccount is then false.
        if (Intrinsics.areEqual(this.account != null ? this.account.getUid() : null, pairAccount.getUid())) {
            Account account = this.account;
            boolean sameAccount = account != null && account.getIndex() == pairAccount.getIndex();
            if (sameAccount) {
                ClosestSolriViaCompleteListenerDelegate closestSolriViaCompleteListenerDelegate2;
                Iterable documents = snapshot.getDocuments();
                ArrayList<SolriVia> checkups = new ArrayList<>();
                // Documents that readDocument maps to null are skipped instead of failing the
                // whole result.
                for (DocumentSnapshot it : (Iterable<DocumentSnapshot>) documents) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    SolriVia solriViaObject = (SolriVia) FirestoreObjectMapper.readDocument(it, SolriVia.class);
                    if (solriViaObject != null) {
                        checkups.add(solriViaObject);
                    }
                }
                if (!checkups.isEmpty()) {
                    Date today = MediaUtilsKt.normalizeDate(new Date());
                    Iterator<SolriVia> iterator = checkups.iterator();
                    // The list keeps the query's order (dayForSorting, then informationIndex), so
                    // the first match is the closest checkup. solriVia stays null when none
                    // match.
                    do {
                        if (!iterator.hasNext()) {
                            solriVia = null;
                            break;
                        }
                        solriVia = iterator.next();
                    } while (!isIn(today, solriVia));
                } else {
                    ClosestSolriViaCompleteListenerDelegate closestSolriViaCompleteListenerDelegate3;
                    // No document mapped to a checkup, so the delegate hears null.
                    WeakReference weakReference2 = this.delegate;
                    if (!(weakReference2 == null || (closestSolriViaCompleteListenerDelegate3 = (ClosestSolriViaCompleteListenerDelegate) weakReference2.get()) == null)) {
                        closestSolriViaCompleteListenerDelegate3.closestSolriViaDidListen(this, null);
                    }
                    return;
                }
                if (solriVia != null) {
                    Unit unit;
                    // Attaches the schedule details looked up by informationIndex before the
                    // delegate sees the object.
                    solriVia.setInformation(getRepository().getSolriViaInformation(solriVia.getInformationIndex()));
                    WeakReference weakReference3 = this.delegate;
                    if (weakReference3 == null || (closestSolriViaCompleteListenerDelegate2 = (ClosestSolriViaCompleteListenerDelegate) weakReference3.get()) == null) {
                        unit = null;
                    } else {
                        closestSolriViaCompleteListenerDelegate2.closestSolriViaDidListen(this, solriVia);
                        unit = Unit.INSTANCE;
                    }
                    // unit is null only when no delegate was reachable. Execution then falls to
                    // the null report below, which finds no delegate either and does nothing.
                    if (unit != null) {
                        return;
                    }
                }
                // Reached when every checkup's date has passed, so the delegate hears null.
                ClosestSolriViaCompleteListenerDelegate closestSolriViaCompleteListenerDelegate4;
                WeakReference weakReference4 = this.delegate;
                if (!(weakReference4 == null || (closestSolriViaCompleteListenerDelegate4 = (ClosestSolriViaCompleteListenerDelegate) weakReference4.get()) == null)) {
                    closestSolriViaCompleteListenerDelegate4.closestSolriViaDidListen(this, null);
                }
            }
        }
    }

    public final void register(Account account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // Registration runs only when the saved language is Korean. Otherwise nothing is stored or
        // queried and no callback follows.
        if (Intrinsics.areEqual(LocaleUtils.getSavedLanguage(), Locale.KOREA.getLanguage())) {
            this.account = account;
            CheckupScheduleRepository repository = getRepository();
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(account, "account");
            // Starts from the users collection, narrows it by this account's uid and index through
            // the helper queries, then filters on the repository's country.
            Query accountQuery = AccountIndexQuery.query(account, AccountUidQuery.query(account, repository.getFirestore().collection("users"), "healthCheckups"), "accountIndex")
                    .whereEqualTo("country", repository.getCountry());
            Integer[] statuses = new Integer[2];
            SolriVia.Companion companion = SolriVia.Companion;
            statuses[0] = companion.getNOT_YET();
            statuses[1] = companion.getRESERVATION();
            // Only NOT_YET and RESERVATION are fetched, so in isIn the non-RESERVATION branch
            // handles NOT_YET records.
            Query query = accountQuery.whereIn("status", MediaUtilsKt.listOfElements(statuses)).orderBy("dayForSorting").orderBy("informationIndex");
            FirestoreProvider.Companion firestoreCompanion = FirestoreProvider.Companion;
            FirestoreProvider.Companion firestoreCompanion2 = FirestoreProvider.Companion;
            // This is a single get, not a live listener, so later data changes need another
            // register call. onComplete reads the continuation's output as the Pair.
            Task it = query.get(Source.DEFAULT).continueWithTask(new TaskContinuation(account, repository, query));
            Intrinsics.checkNotNullExpressionValue(it, "query.get(Firestore.sour\u2026          }\n            }");
            // Each call attaches to its own task, so overlapping calls each deliver. The account
            // check in onComplete discards the stale ones.
            it.addOnCompleteListener(this);
        }
    }

    @Override
    public String getLoggerTag() {
        return Loggable.DefaultImpls.getLoggerTag(this);
    }
}
