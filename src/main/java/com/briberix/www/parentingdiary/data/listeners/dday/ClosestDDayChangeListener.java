/*
 * Keeps a local Realm cache of an account's nearest upcoming D-day in step with Firestore and
 * reports it to a delegate. register builds a Firestore query, through AccountUidQuery and
 * AccountIndexQuery, for the one earliest dDays document dated on or after the t_2.h value for
 * now. createUnmanagedCaches binds each snapshot into cache objects and may ask the repository to
 * save D-days. getRealmQuery selects the matching cached rows in ascending date order, and onEvent
 * hands the first of them to the delegate.
 */
package com.briberix.www.parentingdiary.data.listeners.dday;

import app.util.AppHelper;

import androidx.activity.t_2;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___ClosestDDay;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.sync.RealmQueryHelper;

import app.data.firestore2.DDayRepository;

import app.ui.DateConverter;

import org.joda.time.DateTime;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import app.auth2.AccountIndexQuery;
import app.auth2.AccountUidQuery;

import com.google.firebase.firestore.CollectionReference;

public final class ClosestDDayChangeListener extends BaseChangeListener<___ClosestDDay, QuerySnapshot> {

    /**
     * Null until register runs; while it is null, getRealmQuery returns null and
     * createUnmanagedCaches seeds nothing.
     */
    private Account account;

    public ClosestDDayChangeListener(Realm realm, WeakReference<?> delegate) {
        super(realm, delegate);
    }

    /**
     * The filters mirror the Firestore query in register, and the ascending sort puts the nearest
     * D-day first, which onEvent relies on. The date cutoff is recomputed from the current time on
     * each call.
     */
    @Override
    public RealmQuery<___ClosestDDay> getRealmQuery(Realm realm) {
        Account account = this.account;
        if (account == null) return null;
        RealmQuery query = RealmQueryHelper.createQuery(realm, realm, ___ClosestDDay.class);
        String uid = account.getUid();
        // Each checkIfValid throws if the Realm is closed or used off its thread.
        query.realm.checkIfValid();
        query.equalTo("uid",uid,Case.SENSITIVE);
        query.realm.checkIfValid();
        query.equalTo("accountIndex",account.getIndex());
        query.greaterThanOrEqualTo("date",t_2.h(new DateTime()).toDate());
        query.realm.checkIfValid();
        query.sort("date",Sort.ASCENDING);
        return query;
    }

    @Override
    public void onError(Exception e) {
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    /**
     * Drops the change if the weakly held delegate is gone or is not a
     * ClosestDDayChangeListenerDelegate. Otherwise it sends the earliest cached D-day as a
     * Firestore object, or null when none is cached.
     */
    @Override
    public void onEvent(RealmResults<___ClosestDDay> items, OrderedCollectionChangeSet changeSet) {
        Object maybeObj = null;
        WeakReference<?> delegate = this.getDelegate();
        if (delegate != null) {
            maybeObj = delegate.get();
        }
        ClosestDDayChangeListenerDelegate obj;
        if (maybeObj instanceof ClosestDDayChangeListenerDelegate) {
            obj = (ClosestDDayChangeListenerDelegate)maybeObj;
        } else {
            obj = null;
        }

        if (obj != null) {
            ___ClosestDDay closest = CollectionsKt.firstOrNull(items);
            obj.closestDDayCacheDidChange(this, closest != null ? closest.toFirestoreObject() : null);
        }

    }

    public final void register(Account account) {
        // A no-op while registered, so a later call with another account keeps the first account's
        // query.
        if (this.isRegistered()) {
            return;
        }
        DDayRepository repository = this.getRepository().getDDayRepository();
        CollectionReference collection = AccountUidQuery.query(account, repository.getFirestore().collection("users"), "dDays");
        Query query = AccountIndexQuery.query(account, collection, "accountIndex")
                .whereGreaterThanOrEqualTo("date", t_2.h(new DateTime()).toDate())
                .orderBy("date")
                .limit(1L);
        setFirestoreQuery(query);
        // Stored before super.register so that getRealmQuery can build its query from it.
        this.account = account;
        super.register();
    }

    @Override
    public Set<___ClosestDDay> createUnmanagedCaches(QuerySnapshot value) {
        // Seeding runs only when the server confirms an empty result, not when the empty result
        // comes from the offline cache.
        if (value.isEmpty() && !value.getMetadata().isFromCache()) {
            Account account = this.account;
            if (account != null) {
                // days from the birthday until today
                int distanceIfWritten = org.joda.time.Days.daysBetween(t_2.h(DateConverter.toDateTime(account.getBirthday())), t_2.h(new DateTime())).getDays();
                // Example: a birthday 300 days back gives 300, so saveDDays runs; a count of 4001
                // or more skips it.
                if (distanceIfWritten <= 4000) {
                    this.getRepository().getDDayRepository().saveDDays(account);
                }
            }
        }
        Iterable<DocumentSnapshot> documents = value.getDocuments();
        Collection<___ClosestDDay> caches = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
        for (DocumentSnapshot dayDoc : documents) {
            ___ClosestDDay item = new ___ClosestDDay();
            item.bind(dayDoc);
            caches.add(item);
        }
        return CollectionsKt.toSet(caches);
    }

}
