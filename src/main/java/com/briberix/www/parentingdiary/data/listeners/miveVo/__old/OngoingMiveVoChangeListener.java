/*
 * Keeps a Realm cache of one user's ongoing livingRecords, meaning the Firestore documents whose
 * endTime is null, and tells a delegate when the cached results change. register(uid) builds the
 * Firestore query and stores the uid before the base class starts listening. getRealmQuery reads
 * that uid to pick the matching cached rows, newest startTime first. Each snapshot becomes a set
 * of unmanaged cache objects, and the two cacheWill hooks delete a record's account-index entries
 * before the record is overwritten or removed.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___OngoingMiveVo;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.data.firestore.FirestoreProvider;

import app.sync.RealmQueryHelper;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class OngoingMiveVoChangeListener extends BaseChangeListener<___OngoingMiveVo, QuerySnapshot> {
    /**
     * Set to true by register and never read inside this class; callers read and clear it through
     * getFirst and setFirst.
     */
    private boolean first;
    /**
     * Filter for the Realm query; while it is null, getRealmQuery returns no query.
     */
    private String uid;

    /**
     * Passes null as the delegate reference; onEvent treats a missing or wrongly typed delegate as
     * nothing to notify.
     */
    public OngoingMiveVoChangeListener(Realm realm) {
        super(realm, null);
    }

    @Override
    public boolean cacheWillCopyToRealmOrUpdate(___OngoingMiveVo newCache, ___OngoingMiveVo record) {
        // Deletes the stored record's ___BooleanValue entries from Realm before newCache replaces
        // it, so the old entries don't outlive the record that held them.
        if (record != null) {
            RealmList<___BooleanValue> accountIndexes = record.getAccountIndexes();
            if (accountIndexes != null) {
                accountIndexes.deleteAllFromRealm();
            }
        }
        newCache.bind();
        return true;
    }

    @Override
    public boolean cacheWillDelete(___OngoingMiveVo cache) {
        cache.getAccountIndexes().deleteAllFromRealm();
        return true;
    }

    @Override
    public Set<___OngoingMiveVo> createUnmanagedCaches(QuerySnapshot from) {
        Iterable<DocumentSnapshot> documents = from.getDocuments();
        Collection arrayList = new ArrayList();
        for (DocumentSnapshot document : documents) {
            ___OngoingMiveVo record = new ___OngoingMiveVo();
            record.bind(document);
            arrayList.add(record);
        }
        return CollectionsKt.toSet(arrayList);
    }

    public final boolean getFirst() {
        return this.first;
    }

    @Override
    public RealmQuery<___OngoingMiveVo> getRealmQuery(Realm realm) {
        String uid = this.uid;
        if (uid == null) {
            return null;
        }
        RealmQuery<___OngoingMiveVo> createQuery = RealmQueryHelper.createQuery(realm, realm, ___OngoingMiveVo.class);
        createQuery.realm.checkIfValid();
        createQuery.equalTo("uid", uid, Case.SENSITIVE);
        createQuery.sort("startTime", Sort.DESCENDING);
        return createQuery;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public void onError(Exception exc) {
        AppHelper.showErrorToastDefault(exc, null, 1);
    }

    @Override
    public void onEvent(RealmResults<___OngoingMiveVo> results, OrderedCollectionChangeSet orderedCollectionChangeSet) {
        WeakReference delegate = getDelegate();
        OngoingMiveVoChangeListenerDelegate ongoingMiveVoChangeListenerDelegate = null;
        Object obj = delegate != null ? delegate.get() : null;
        if (obj instanceof OngoingMiveVoChangeListenerDelegate) {
            ongoingMiveVoChangeListenerDelegate = (OngoingMiveVoChangeListenerDelegate) obj;
        }
        if (ongoingMiveVoChangeListenerDelegate != null) {
            ongoingMiveVoChangeListenerDelegate.ongoingMiveVoCacheDidChange(this, results, orderedCollectionChangeSet);
        }
    }

    public final void register(String uid) {
        if (!isRegistered()) {
            setFirestoreQuery(FirestoreProvider.INSTANCE.get().collection("users").document(uid).collection("livingRecords").whereEqualTo("endTime", null));
            // uid and first are stored before super.register(), so getRealmQuery already has the
            // uid if the base asks for it while registering; a repeat call while registered, even
            // with another uid, changes nothing.
            this.uid = uid;
            this.first = true;
            super.register();
        }
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Changes only the Realm filter; the Firestore query built in register keeps the earlier uid.
     */
    public final void setUid(String uid) {
        this.uid = uid;
    }
}
