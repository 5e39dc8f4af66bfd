/*
 * Caches one account's temperature records within a date range in Realm and notifies a delegate
 * when those results change. register converts from and to into a start bound and an end bound one
 * day past to, applies them to the Firestore query, and stores account, from and to. getRealmQuery
 * recomputes the same bounds from the stored dates, so the Realm filter matches the Firestore
 * range. Each snapshot becomes a set of unmanaged cache objects, and onEvent forwards Realm
 * changes to the weakly held delegate.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord;

import app.util.AppHelper;

import androidx.activity.t_2;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___TemperatureRecord;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.ui.DateConverter;

import app.data.firestore.FirestoreProvider;

import app.sync.RealmQueryHelper;

import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import app.auth2.AccountUidQuery;

public final class TemperatureRecordChangeListener extends BaseChangeListener<___TemperatureRecord, QuerySnapshot> {
    private Account account;
    private boolean first;
    /**
     * from and to are kept as given; both bounds are derived from them again on every
     * getRealmQuery call.
     */
    private Date from;
    private Date to;

    public TemperatureRecordChangeListener(Realm realm, WeakReference<?> weakReference) {
        super(realm, weakReference);
    }

    @Override
    public Set<___TemperatureRecord> createUnmanagedCaches(QuerySnapshot from) {
        Iterable<DocumentSnapshot> documents = from.getDocuments();
        Collection arrayList = new ArrayList();
        for (DocumentSnapshot document : documents) {
            ___TemperatureRecord record = new ___TemperatureRecord();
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

    public final Date getFrom() {
        return this.from;
    }

    @Override
    public RealmQuery<___TemperatureRecord> getRealmQuery(Realm realm) {
        Date startDate;
        Date endDate;
        Account account = this.account;
        if (account == null) {
            return null;
        }
        Date from = this.from;
        if (from != null) {
            startDate = t_2.h(DateConverter.toDateTime(from)).toDate();
        } else {
            startDate = null;
        }
        if (startDate == null) {
            return null;
        }
        Date to = this.to;
        if (to != null) {
            // endDate is one day after the converted to and is used with lessThan; if from and to
            // convert to the same instant D, the range runs from D inclusive to D plus one day
            // exclusive.
            endDate = t_2.h(DateConverter.toDateTime(to)).plusDays(1).toDate();
        } else {
            endDate = null;
        }
        if (endDate == null) {
            return null;
        }
        RealmQuery<___TemperatureRecord> createQuery = RealmQueryHelper.createQuery(realm, realm, ___TemperatureRecord.class);
        String uid = account.getUid();
        createQuery.realm.checkIfValid();
        createQuery.equalTo("uid", uid, Case.SENSITIVE);
        Integer index = account.getIndex();
        createQuery.realm.checkIfValid();
        createQuery.equalTo("accountIndex", index);
        createQuery.greaterThanOrEqualTo("date", startDate);
        createQuery.lessThan("date", endDate);
        createQuery.realm.checkIfValid();
        // Sorted ascending by date, oldest first, unlike the latest-record listener.
        createQuery.sort("date", Sort.ASCENDING);
        return createQuery;
    }

    public final Date getTo() {
        return this.to;
    }

    @Override
    public void onError(Exception exc) {
        AppHelper.showErrorToastDefault(exc, null, 1);
    }

    @Override
    public void onEvent(RealmResults<___TemperatureRecord> results, OrderedCollectionChangeSet orderedCollectionChangeSet) {
        WeakReference delegate = getDelegate();
        TemperatureRecordChangeListenerDelegate temperatureRecordChangeListenerDelegate = null;
        Object obj = delegate != null ? delegate.get() : null;
        if (obj instanceof TemperatureRecordChangeListenerDelegate) {
            temperatureRecordChangeListenerDelegate = (TemperatureRecordChangeListenerDelegate) obj;
        }
        if (temperatureRecordChangeListenerDelegate != null) {
            temperatureRecordChangeListenerDelegate.temperatureRecordCacheDidChange(this, results, orderedCollectionChangeSet);
        }
    }

    public final void register(Account account, Date from, Date to, boolean flag) {
        if (!isRegistered()) {
            Date startDate = t_2.h(DateConverter.toDateTime(from)).toDate();
            Date endDate = t_2.h(DateConverter.toDateTime(to)).plusDays(1).toDate();
            // Uses the same start and end bounds as getRealmQuery, so the Firestore range and the
            // Realm filter cover the same dates; the Firestore side also filters on the account's
            // index.
            setFirestoreQuery(AccountUidQuery.query(account, FirestoreProvider.INSTANCE.get().collection("users"), "temperatureRecords").whereEqualTo("accountIndex", account.getIndex()).whereGreaterThanOrEqualTo("date", startDate).whereLessThan("date", endDate));
            this.account = account;
            this.from = from;
            this.to = to;
            this.first = true;
            // The fields are stored before super.register; flag is passed through unchanged, and a
            // call while already registered does nothing.
            super.register(flag);
        }
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * setFrom and setTo change only the Realm filter; the Firestore bounds built in register stay
     * as they were.
     */
    public final void setFrom(Date date) {
        this.from = date;
    }

    public final void setTo(Date date) {
        this.to = date;
    }
}
