/*
 * Builds a Firestore query for one account's pending immunizations (status NOT_YET or RESERVATION,
 * dayForToday from today on, in the repository's country), ordered by day and limited to one
 * document, and registers it through the base listener. createUnmanagedCaches binds each snapshot
 * document into a ___ClosestImmunization. getRealmQuery reads the cache back by uid, account index
 * and a country taken from the device language. onEvent sends the first cached entry to the
 * delegate. The account field links these steps: register sets it, getRealmQuery returns null and
 * the empty-snapshot function call is skipped while it is null.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppHelper;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.briberix.www.parentingdiary.data.cache.___ClosestImmunization;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.ui.MediaUtilsKt;

import app.sync.RealmQueryHelper;

import app.data.firestore2.CheckupScheduleRepository;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.auth2.AccountIndexQuery;
import app.auth2.AccountUidQuery;

import tasks2.TaskContinuation;

/**
 * Keeps a local cache of the single nearest pending immunization in sync with Firestore and
 * reports it to the delegate as a SolriVia, or null when there is none.
 */
public final class ClosestImmunizationChangeListener
        extends BaseChangeListener<___ClosestImmunization, QuerySnapshot> {

    /**
     * Null until register runs; read by getRealmQuery and createUnmanagedCaches.
     */
    private Account account;

    public ClosestImmunizationChangeListener(@NonNull Realm realm, WeakReference<?> delegate) {
        super(realm, delegate);
    }

    @Nullable
    @Override
    public RealmQuery<___ClosestImmunization> getRealmQuery(@NonNull Realm in) {
        Account account = this.account;
        if (account == null) {
            return null;
        }
        RealmQuery<___ClosestImmunization> realmQuery =
                RealmQueryHelper.createQuery(in, in, ___ClosestImmunization.class)
                        .equalTo("uid", account.getUid())
                        .equalTo("accountIndex", account.getIndex());

        // The cache is matched by a country derived from the device language on every call: "ja"
        // gives JP, "ko" gives KR, and any other language, such as "en", gives WHO. The Firestore
        // query instead uses scheduleRepository.getCountry().
        String language = Locale.getDefault().getLanguage();
        String country;
        if ("ja".equals(language)) {
            country = "JP";
        } else if ("ko".equals(language)) {
            country = "KR";
        } else {
            country = "WHO";
        }
        return realmQuery
                .equalTo("country", country);
    }

    @Override
    public void onError(@NonNull Exception e) {
        // Errors only raise a toast; this class keeps no error state.
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    @Override
    public void onEvent(@NonNull RealmResults<___ClosestImmunization> t, @NonNull OrderedCollectionChangeSet changeSet) {
        WeakReference<?> reference = getDelegate();
        // The delegate is weakly held, so the event is dropped if it was collected or does not
        // implement ClosestImmunizationChangeListenerDelegate.
        Object delegate = reference != null ? reference.get() : null;
        ClosestImmunizationChangeListenerDelegate closestImmunizationChangeListenerDelegate =
                delegate instanceof ClosestImmunizationChangeListenerDelegate ?
                        (ClosestImmunizationChangeListenerDelegate) delegate : null;
        if (closestImmunizationChangeListenerDelegate != null) {
            // firstOrNull yields null for empty results, so up stays null and the delegate is told
            // there is no closest entry.
            ___ClosestImmunization closest = CollectionsKt.firstOrNull(t);
            SolriVia up = null;
            if (closest != null) {
                up = closest.toFirestoreObject();
            }
            closestImmunizationChangeListenerDelegate.closestImmunizationCacheDidChange(this, up);
        }
    }

    public final void register(@NonNull Account account) {
        // Once registered, later calls are ignored, even with a different account, so the first
        // account stays in effect.
        if (isRegistered()) {
            return;
        }

        CheckupScheduleRepository scheduleRepository = getRepository().getCheckupScheduleRepository();
        // The users collection is narrowed by AccountUidQuery to the account's immunizations, then
        // by AccountIndexQuery on the accountIndex field, then to the repository's country.
        Query immunizationsQuery = AccountIndexQuery.query(account,
                AccountUidQuery.query(account, scheduleRepository.getFirestore().collection("users"),
                        "immunizations"),
                "accountIndex").whereEqualTo("country", scheduleRepository.getCountry());

        // Only these two statuses count as pending; whereIn matches either.
        Integer status01 = SolriVia.Companion.getNOT_YET();
        Integer status02 = SolriVia.Companion.getRESERVATION();
        // the nearest pending immunization from today on
        immunizationsQuery = immunizationsQuery
                .whereIn("status", MediaUtilsKt.listOfElements(status01, status02))
                .whereGreaterThanOrEqualTo("dayForToday", MediaUtilsKt.normalizeDate(new Date()))
                .orderBy("dayForToday")
                .limit(1);

        setFirestoreQuery(immunizationsQuery);
        // Query and account are stored before super.register(), so anything the base registration
        // triggers already sees them; before this point getRealmQuery would return null.
        this.account = account;
        super.register();
    }

    @NonNull
    @Override
    public Set<___ClosestImmunization> createUnmanagedCaches(@NonNull QuerySnapshot from) {
        // When no pending immunization is found and an account is known, the getImmunizationsCount
        // callable is invoked with uid, accountIndex and country, and its result goes to a
        // TaskContinuation built from the repository and account. The call is not awaited, so
        // conversion continues below and an empty set is returned.
        if (from.getDocuments().isEmpty()) {
            Account account = this.account;
            if (account != null) {
                CheckupScheduleRepository scheduleRepository = getRepository().getCheckupScheduleRepository();
                FirebaseFunctions functions = FirebaseFunctions.getInstance();
                HashMap<String, Object> data = MapsKt.hashMapOf(
                        new Pair<String, Object>("uid", account.getUid()),
                        new Pair<String, Object>("accountIndex", account.getIndex()),
                        new Pair<String, Object>("country", scheduleRepository.getCountry()));
                functions.getHttpsCallable("getImmunizationsCount").call(data)
                        .continueWithTask(new TaskContinuation(scheduleRepository, account));
            }
        }

        List<DocumentSnapshot> documents = from.getDocuments();
        // collectionSizeOrDefault uses the list's size as initial capacity; 10 applies only to
        // iterables that are not collections.
        Collection<___ClosestImmunization> destination =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
        for (DocumentSnapshot it : documents) {
            ___ClosestImmunization closestImmunization = new ___ClosestImmunization();
            closestImmunization.bind(it);
            destination.add(closestImmunization);
        }
        // toSet collapses elements that are equal under ___ClosestImmunization's equals.
        return CollectionsKt.toSet(destination);
    }
}
