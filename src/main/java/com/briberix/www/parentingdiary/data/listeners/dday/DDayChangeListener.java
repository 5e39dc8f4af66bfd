/*
 * Keeps a local Realm cache of every D-day of an account in step with Firestore and forwards each
 * cache change to a delegate. register picks the Firestore query and stores the account, and
 * createUnmanagedCaches binds each snapshot document into a cache object. getRealmQuery selects
 * the same documents from Realm sorted by date, and onEvent passes the full results and change set
 * on.
 */
package com.briberix.www.parentingdiary.data.listeners.dday;

import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___DDay;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.data.firestore.FirestoreProvider;

import app.sync.RealmQueryHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import com.google.firebase.firestore.CollectionReference;

import app.auth2.AccountIndexQuery;
import app.auth2.AccountUidQuery;

public final class DDayChangeListener extends BaseChangeListener<___DDay, QuerySnapshot> {
    /**
     * Null until register or setAccount runs; getRealmQuery returns null while it is null.
     */
    private Account account;
    /**
     * Set to true by each register call and not changed elsewhere in this class; callers can read
     * and clear it through getFirst and setFirst.
     */
    private boolean first;

    public DDayChangeListener(Realm realm, WeakReference<?> delegate) {
        super(realm, delegate);
    }

    public final Account getAccount() {
        return this.account;
    }

    public final boolean getFirst() {
        return this.first;
    }

    /**
     * Unlike the closest-D-day query, this one has no date cutoff, so past D-days are included;
     * both branches apply ascending date order.
     */
    @Override
    public RealmQuery<___DDay> getRealmQuery(Realm realm) {
        Account account = this.account;
        if (account == null) return null;
        RealmQuery query = RealmQueryHelper.createQuery(realm, realm, ___DDay.class);
        String uid = account.getUid();
        query.realm.checkIfValid();
        query.equalTo("uid",uid,Case.SENSITIVE);
        // index 1000 is not filtered by account index
        if (account.getIndex() == 1000) {
            query.realm.checkIfValid();
            query.sort("date",Sort.ASCENDING);
        } else {
            query.realm.checkIfValid();
            query.equalTo("accountIndex",account.getIndex());
            query.realm.checkIfValid();
            query.sort("date",Sort.ASCENDING);
        }
        return query;
    }

    @Override
    public void onError(Exception e) {
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    /**
     * Does nothing if the weakly held delegate is gone or is not a DDayChangeListenerDelegate.
     * Otherwise the delegate receives the live results and the change set unchanged.
     */
    @Override
    public void onEvent(RealmResults<___DDay> items, OrderedCollectionChangeSet changeSet) {
        Object obj = null;
        WeakReference<?> delegate = this.getDelegate();
        if (delegate != null) {
            obj = delegate.get();
        }
        DDayChangeListenerDelegate result;
        if (obj instanceof DDayChangeListenerDelegate) {
            result = (DDayChangeListenerDelegate)obj;
        } else {
            result = null;
        }
        if (result != null) {
            result.ddayCacheDidChange(this,items,changeSet);
        }
    }

    public final void register(Account account) {
        if (this.isRegistered()) {
            return;
        }
        // Uses the shared Firestore instance from FirestoreProvider rather than the repository's.
        CollectionReference collection = AccountUidQuery.query(account,
                FirestoreProvider.FirebaseHolder.getFirestore().collection("users"), "dDays");
        Query query;
        // Index 1000 queries the whole dDays collection, which matches the unfiltered branch of
        // getRealmQuery, so Firestore and Realm select the same documents.
        if (account.getIndex() == 1000) {
            query = collection;
        } else {
            query = AccountIndexQuery.query(account,
                    collection,
                    "accountIndex");
        }
        setFirestoreQuery(query);
        this.account = account;
        this.first = true;
        super.register();
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Each document becomes one ___DDay; an empty snapshot yields an empty set and triggers no
     * seeding.
     */
    @Override
    public Set<___DDay> createUnmanagedCaches(QuerySnapshot value) {
        Iterable<DocumentSnapshot> documents = value.getDocuments();
        Collection<___DDay> caches = new ArrayList<>();
        for (DocumentSnapshot dayDoc : documents) {
            ___DDay item = new ___DDay();
            item.bind(dayDoc);
            caches.add(item);
        }
        return CollectionsKt.toSet(caches);
    }

}
