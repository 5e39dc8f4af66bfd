/*
 * Caches one account's temperature records in Realm from the repository's latest-record Firestore
 * query and notifies a delegate when the cached results change. register(account) sets the
 * Firestore query and the account before the base starts listening. getRealmQuery then filters
 * cached rows by the account's uid and index, newest date first. Snapshots become sets of
 * unmanaged cache objects, and onEvent forwards each Realm change only if the weak reference still
 * holds a LatestTemperatureRecordChangeListenerDelegate.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord;

import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___LatestTemperatureRecord;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.sync.RealmQueryHelper;

import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class LatestTemperatureRecordChangeListener extends BaseChangeListener<___LatestTemperatureRecord, QuerySnapshot> {
    /**
     * Supplies both the uid and the accountIndex filters; while it is null, getRealmQuery returns
     * no query.
     */
    private Account account;
    private boolean first;

    public LatestTemperatureRecordChangeListener(Realm realm, WeakReference<?> weakReference) {
        super(realm, weakReference);
    }

    @Override
    public Set<___LatestTemperatureRecord> createUnmanagedCaches(QuerySnapshot from) {
        Iterable<DocumentSnapshot> documents = from.getDocuments();
        Collection arrayList = new ArrayList();
        for (DocumentSnapshot document : documents) {
            ___LatestTemperatureRecord record = new ___LatestTemperatureRecord();
            record.bind(document);
            arrayList.add(record);
        }
        return CollectionsKt.toSet(arrayList);
    }

    public final Account getAccount() {
        return this.account;
    }

    public final boolean getFirst() {
        return this.first;
    }

    @Override
    public RealmQuery<___LatestTemperatureRecord> getRealmQuery(Realm realm) {
        Account account = this.account;
        if (account == null) {
            return null;
        }
        RealmQuery<___LatestTemperatureRecord> createQuery = RealmQueryHelper.createQuery(realm, realm, ___LatestTemperatureRecord.class);
        String uid = account.getUid();
        createQuery.realm.checkIfValid();
        createQuery.equalTo("uid", uid, Case.SENSITIVE);
        Integer index = account.getIndex();
        createQuery.realm.checkIfValid();
        // For an account with uid "a" and index 2, this keeps rows whose uid is exactly "a" and
        // whose accountIndex is 2; the descending date sort puts the latest record at position 0.
        createQuery.equalTo("accountIndex", index);
        createQuery.sort("date", Sort.DESCENDING);
        return createQuery;
    }

    @Override
    public void onError(Exception exc) {
        AppHelper.showErrorToastDefault(exc, null, 1);
    }

    @Override
    public void onEvent(RealmResults<___LatestTemperatureRecord> results, OrderedCollectionChangeSet orderedCollectionChangeSet) {
        WeakReference delegate = getDelegate();
        LatestTemperatureRecordChangeListenerDelegate latestTemperatureRecordChangeListenerDelegate = null;
        Object obj = delegate != null ? delegate.get() : null;
        if (obj instanceof LatestTemperatureRecordChangeListenerDelegate) {
            latestTemperatureRecordChangeListenerDelegate = (LatestTemperatureRecordChangeListenerDelegate) obj;
        }
        if (latestTemperatureRecordChangeListenerDelegate != null) {
            latestTemperatureRecordChangeListenerDelegate.latestTemperatureRecordCacheDidChange(this, results, orderedCollectionChangeSet);
        }
    }

    public final void register(Account account) {
        if (!isRegistered()) {
            setFirestoreQuery(getRepository().temperatureRecords().latestRecordQuery(account));
            this.account = account;
            this.first = true;
            // Repeat calls while registered are ignored, so a different account passed later is
            // not picked up.
            super.register();
        }
    }

    /**
     * Changes only the Realm filter; the Firestore query set in register stays on the earlier
     * account.
     */
    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }
}
