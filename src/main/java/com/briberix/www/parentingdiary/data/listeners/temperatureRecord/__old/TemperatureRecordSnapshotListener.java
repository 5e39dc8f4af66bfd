/*
 * Watches one account's temperature records between two dates and keeps a local list of them in
 * query order. register builds the range query from the repository, clears the list, and stores
 * the account, from and to. onEvent only forwards each snapshot to a weakly held delegate. The
 * list changes only through setRecord, which applies one DocumentChange at a time using its old
 * and new indexes.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

import enums.DocumentChangeType;

import com.google.firebase.firestore.DocumentChange;

public final class TemperatureRecordSnapshotListener extends BaseQuerySnapshotListener {
    private Account account;
    private WeakReference<TemperatureRecordSnapshotListenerDelegate> delegate;
    private Date from;
    private Date to;
    private final ArrayList<TemperatureRecord> records = new ArrayList<>();

    public final Account getAccount() {
        return this.account;
    }

    public final WeakReference<TemperatureRecordSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final Date getFrom() {
        return this.from;
    }

    /**
     * Returns the live list rather than a copy, so callers see later setRecord changes, and any
     * edit they make shifts the indexes that setRecord relies on.
     */
    public final ArrayList<TemperatureRecord> getRecords() {
        return this.records;
    }

    public final Date getTo() {
        return this.to;
    }

    @Override
    public void onError(FirebaseFirestoreException firebaseFirestoreException) {
        AppHelper.showErrorToastDefault(firebaseFirestoreException, null, 1);
    }

    @Override
    public void onEvent(QuerySnapshot snapshot) {
        // The list is not touched here. The snapshot is dropped if the delegate is missing or
        // collected, and otherwise passed on raw.
        WeakReference<TemperatureRecordSnapshotListenerDelegate> weakReference = this.delegate;
        if (weakReference == null) {
            return;
        }
        TemperatureRecordSnapshotListenerDelegate temperatureRecordSnapshotListenerDelegate = weakReference.get();
        if (temperatureRecordSnapshotListenerDelegate == null) {
            return;
        }
        temperatureRecordSnapshotListenerDelegate.temperatureRecordSnapshotDidListen(this, snapshot);
    }

    public final void register(Account account, Date from, Date to) {
        if (isRegistered()) {
            return;
        }
        setQuery(getRepository().getTemperatureRecordRepository().getRecordsInRangeQuery(account, from, to));
        // The list is cleared before listening starts, so incoming change indexes are counted
        // against an empty list.
        this.records.clear();
        this.account = account;
        this.from = from;
        this.to = to;
        super.register();
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setDelegate(WeakReference<TemperatureRecordSnapshotListenerDelegate> weakReference) {
        this.delegate = weakReference;
    }

    public final void setFrom(Date date) {
        this.from = date;
    }

    // Applies a document change to the cached list: 0 = added, 1 = modified, 2 = removed.
    public final void setRecord(DocumentChange documentChange, TemperatureRecord temperatureRecord) {
        // Changes must be applied in the order they arrive, because Firestore counts each index
        // against the list as the previous change left it. An index out of range makes ArrayList
        // throw IndexOutOfBoundsException.
        int type = DocumentChangeType.ordinal(documentChange.getType());
        if (type == 0) {
            // An added record is inserted at newIndex; for example, X with index 1 turns [A, B]
            // into [A, X, B].
            this.records.add(documentChange.getNewIndex(), temperatureRecord);
        } else if (type == 1) {
            int oldIndex = documentChange.getOldIndex();
            int newIndex = documentChange.getNewIndex();
            if (oldIndex == newIndex) {
                this.records.set(newIndex, temperatureRecord);
            } else {
                // oldIndex is counted before the move and newIndex after it, so the removal comes
                // first. For example, [A, B, C] with old 0 and new 2 becomes [B, C], then [B, C,
                // A'].
                this.records.remove(oldIndex);
                this.records.add(documentChange.getNewIndex(), temperatureRecord);
            }
        } else if (type != 2) {
        } else {
            // The int overload of remove drops the entry by position, not by matching the record
            // object.
            this.records.remove(documentChange.getOldIndex());
        }
    }

    public final void setTo(Date date) {
        this.to = date;
    }
}
