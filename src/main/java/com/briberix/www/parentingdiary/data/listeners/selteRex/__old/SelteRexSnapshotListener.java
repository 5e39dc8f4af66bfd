/*
 * Watches a Firestore query of one account's growth records that have a chosen entered-measurement
 * flag set to true, ordered by date. Each snapshot goes to a delegate held by weak reference.
 * register builds the query and empties records. setRecord applies each DocumentChange to records
 * so the list keeps the query's order.
 */
package com.briberix.www.parentingdiary.data.listeners.selteRex.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SelteRex;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.data.firestore2.GrowthRepository;

import enums.DocumentChangeType;

import com.google.firebase.firestore.DocumentChange;

import app.auth2.AccountIndexQuery;
import app.auth2.AccountUidQuery;

public final class SelteRexSnapshotListener extends BaseQuerySnapshotListener {
    private Integer type;

    private Account account;
    private WeakReference<SelteRexSnapshotListenerDelegate> delegate;
    /**
     * Mirrors the query result in Firestore order; positions must match the DocumentChange
     * indexes, so changes have to be applied in the order they arrive.
     */
    private ArrayList<SelteRex> records = new ArrayList<>();


    @Override
    public void onError(FirebaseFirestoreException exception) {
        AppHelper.showErrorToastDefault(exception, null, 1);
    }

    /**
     * The snapshot is dropped silently when no delegate is set or the delegate has been collected.
     */
    @Override
    public void onEvent(QuerySnapshot snapshot) {
        WeakReference<SelteRexSnapshotListenerDelegate> weakReference = this.delegate;
        if (weakReference != null) {
            SelteRexSnapshotListenerDelegate selteRexSnapshotListenerDelegate = weakReference.get();
            if (selteRexSnapshotListenerDelegate != null) {
                selteRexSnapshotListenerDelegate.selteRexSnapshotDidListen(this, snapshot);
            }
        }
    }

    /**
     * Ignored while already registered. i picks the flag field: 0 is stature, 1 weight, 2 head
     * circumference, 3 BMI, and any other value chest circumference; for example, i = 2 filters on
     * enteredHeadCircumference.
     */
    public final void register(Account account, int i) {
        if (!isRegistered()) {
            GrowthRepository growthRepository = getRepository().getGrowthRepository();
            String field = i != 0 ? i != 1
                    ? i != 2 ? i != 3 ? "enteredChestCircumference" : "enteredBmi"
                    : "enteredHeadCircumference" : "enteredWeight" : "enteredStature";
            setQuery(AccountIndexQuery.query(account,
                    AccountUidQuery.query(account, growthRepository.getFirestore().collection("users"), "growthRecords"),
                    "accountIndex").whereEqualTo(field, Boolean.TRUE).orderBy("date"));

            // Emptied so that the indexes from the new query's first snapshot apply to an empty
            // list.
            this.records.clear();

            this.type = i;

            this.account = account;

            super.register();
        }
    }

    /**
     * A modified change with equal indexes replaces the record in place. Otherwise the record is
     * removed at oldIndex and then inserted at newIndex, which Firestore gives as the position
     * after removal; for example, moving from 3 to 1 removes item 3 and then inserts at 1.
     */
    public final void setRecord(DocumentChange change, SelteRex record) {
        // 0: added, 1: modified, 2: removed
        switch (DocumentChangeType.ordinal(change.type)) {
            case 0:
                this.records.add(change.newIndex, record);
                return;
            case 1:
                if (change.oldIndex == change.newIndex) {
                    this.records.set(change.oldIndex, record);
                    return;
                } else {
                    this.records.remove(change.oldIndex);
                    this.records.add(change.newIndex, record);
                    return;
                }
            case 2:
                this.records.remove(change.oldIndex);
                return;
            default:
                return;
        }
    }

    public final Account getAccount() {
        return this.account;
    }

    public final WeakReference<SelteRexSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final ArrayList<SelteRex> getRecords() {
        return this.records;
    }

    public final void setAccount(Account account2) {
        this.account = account2;
    }

    public final void setDelegate(WeakReference<SelteRexSnapshotListenerDelegate> weakReference) {
        this.delegate = weakReference;
    }

    /**
     * Replaces the list reference, so later setRecord calls edit the list passed in here.
     */
    public final void setRecords(ArrayList<SelteRex> arrayList) {
        this.records = arrayList;
    }
}
