/*
 * Mirrors into Realm the single earliest healthCheckups document for one account and reports it to
 * a delegate. register(account) builds the Firestore query and stores the account. getRealmQuery
 * reads that same account to select the matching ___ClosestSolriVia rows, so it yields null until
 * register has run. createUnmanagedCaches turns each snapshot into unmanaged cache objects, and
 * when the snapshot is empty it also calls the getHealthCheckupsCount callable function. onEvent
 * converts the first cached row back to a SolriVia, or null, for a delegate held through a weak
 * reference.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia;

import app.data.firestore2.CheckupScheduleRepository;

import app.sync.ReplyUserContinuation;
import app.sync.RealmQueryHelper;

import app.ui.MediaUtilsKt;

import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.briberix.www.parentingdiary.data.cache.___ClosestSolriVia;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import app.auth2.AccountIndexQuery;
import app.auth2.AccountUidQuery;

public final class ClosestSolriViaChangeListener extends BaseChangeListener<___ClosestSolriVia, QuerySnapshot> {
    /**
     * Set only by register. While it is null, getRealmQuery returns null and createUnmanagedCaches
     * skips the callable function.
     */
    private Account account;

    public ClosestSolriViaChangeListener(Realm realm, WeakReference<?> weakReference) {
        super(realm, weakReference);
        Intrinsics.checkNotNullParameter(realm, "realm");
    }

    /**
     * Selects cached rows by uid (case-sensitive), accountIndex and a country code derived from
     * the device language. Register instead takes its Firestore country from the repository's
     * getCountryCode.
     */
    @Override
    public RealmQuery<___ClosestSolriVia> getRealmQuery(Realm realm) {
        Intrinsics.checkNotNullParameter(realm, "in");
        Account account = this.account;
        if (account == null) {
            return null;
        }
        RealmQuery<___ClosestSolriVia> createQuery = RealmQueryHelper.createQuery(realm, realm, ___ClosestSolriVia.class);
        String uid = account.getUid();
        // checkIfValid throws before a condition is added to a closed Realm or one used from
        // another thread.
        createQuery.realm.checkIfValid();
        createQuery.equalTo("uid", uid, Case.SENSITIVE);
        Integer index = account.getIndex();
        createQuery.realm.checkIfValid();
        createQuery.equalTo("accountIndex", index);
        // The device language maps to a country code: "ja" gives "JP" and "ko" gives "KR". Any
        // other language, for example "en", falls back to "WHO".
        String language = Locale.getDefault().getLanguage();
        String country = "WHO";
        if (Intrinsics.areEqual(language, "ja")) {
            country = "JP";
        } else if (Intrinsics.areEqual(language, "ko")) {
            country = "KR";
        }
        createQuery.realm.checkIfValid();
        createQuery.equalTo("country", country, Case.SENSITIVE);
        return createQuery;
    }

    /**
     * Shows the exception through the app's default error toast and leaves the listener's state as
     * it was.
     */
    @Override
    public void onError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "e");
        AppHelper.showErrorToastDefault(exc, null, 1);
    }

    /**
     * If the weakly held delegate has been collected or is not a
     * ClosestSolriViaChangeListenerDelegate, the event is dropped.
     */
    @Override
    public void onEvent(RealmResults<___ClosestSolriVia> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(results, "t");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        WeakReference<?> delegate = getDelegate();
        Object checkup = null;
        Object target = delegate != null ? delegate.get() : null;
        ClosestSolriViaChangeListenerDelegate closestSolriViaChangeListenerDelegate = target instanceof ClosestSolriViaChangeListenerDelegate ? (ClosestSolriViaChangeListenerDelegate) target : null;
        if (closestSolriViaChangeListenerDelegate != null) {
            // Only the first row is used. An empty result passes null to the delegate, so the
            // delegate also learns when no matching record remains.
            ___ClosestSolriVia cache = CollectionsKt.firstOrNull(results);
            if (cache != null) {
                checkup = cache.toFirestoreObject();
            }
            closestSolriViaChangeListenerDelegate.closestSolriViaCacheDidChange(this, (SolriVia) checkup);
        }
    }

    public final void register(Account account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // Calling register while already registered is ignored, so the first account and query
        // stay in place.
        if (!isRegistered()) {
            CheckupScheduleRepository firestore = getRepository().getCheckupScheduleRepository();
            // Throws NullPointerException if the repository returns no checkup schedule
            // repository.
            Objects.requireNonNull(firestore);
            Intrinsics.checkNotNullParameter(account, "account");
            // Within the account's healthCheckups query, this keeps records that match the
            // repository's country, have status NOT_YET or RESERVATION, and have a dayForToday on
            // or after the normalized current date. Ordering by dayForToday with a limit of one
            // fetches only the nearest upcoming record.
            setFirestoreQuery(AccountIndexQuery.query(account, AccountUidQuery.query(account, firestore.getFirestore().collection("users"), "healthCheckups"), "accountIndex").whereEqualTo("country", firestore.getCountryCode()).whereIn("status", MediaUtilsKt.listOfElements(new Integer[]{SolriVia.Companion.getNOT_YET(), SolriVia.Companion.getRESERVATION()})).whereGreaterThanOrEqualTo("dayForToday", MediaUtilsKt.normalizeDate(new Date())).orderBy("dayForToday").limit(1L));
            // The account is stored before super.register() so that getRealmQuery already has it
            // if the base class builds the Realm query during registration.
            this.account = account;
            super.register();
        }
    }

    @Override
    public Set<___ClosestSolriVia> createUnmanagedCaches(QuerySnapshot from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // For an empty snapshot, the getHealthCheckupsCount callable is invoked with uid,
        // accountIndex and country, and ReplyUserContinuation handles its reply.
        if (from.getDocuments().isEmpty()) {
            Account account = this.account;
            if (account != null) {
                CheckupScheduleRepository firestore = getRepository().getCheckupScheduleRepository();
                Objects.requireNonNull(firestore);
                Intrinsics.checkNotNullParameter(account, "account");
                FirebaseFunctions functions = FirebaseFunctions.getInstance();
                Intrinsics.checkNotNullExpressionValue(functions, "getInstance()");
                HashMap data = MapsKt.hashMapOf(new Pair[]{new Pair<>("uid", account.getUid()), new Pair<>("accountIndex", account.getIndex()), new Pair<>("country", firestore.getCountryCode())});
                // The task is not awaited, so this method returns the empty set straight away.
                Task<?> continueWithTask = functions.getHttpsCallable("getHealthCheckupsCount").call(data).continueWithTask(new ReplyUserContinuation(firestore, account));
                Intrinsics.checkNotNullExpressionValue(continueWithTask, "functions.getHttpsCallab…}\n            }\n        }");
            }
        }
        Iterable iterable = from.getDocuments();
        // The list is presized to the document count, because collectionSizeOrDefault uses the
        // size of a Collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (com.google.firebase.firestore.DocumentSnapshot document : (Iterable<com.google.firebase.firestore.DocumentSnapshot>) iterable) {
            ___ClosestSolriVia checkup = new ___ClosestSolriVia();
            Intrinsics.checkNotNullExpressionValue(document, "it");
            checkup.bind(document);
            arrayList.add(checkup);
        }
        // Converting to a Set collapses entries that are equal under ___ClosestSolriVia's equals.
        // With the query's limit of one, there is normally at most one entry.
        return CollectionsKt.toSet(arrayList);
    }
}
