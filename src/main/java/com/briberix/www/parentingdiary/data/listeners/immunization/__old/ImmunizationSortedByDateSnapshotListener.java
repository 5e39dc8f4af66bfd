/*
 * Listens in real time to an account's immunization records in the repository's country, ordered
 * by their sorting day. Each snapshot is passed unchanged to a weakly held delegate. The class
 * also keeps a list that setImmunization updates from document changes, whose indexes refer to
 * that same order. register builds the query, resets the list and the first flag, and then hands
 * over to the base listener.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization.__old;

import com.google.firebase.firestore.DocumentChange;
import enums.DocumentChangeType;
import app.auth2.AccountUidQuery;
import app.data.firestore2.CheckupScheduleRepository;
import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImmunizationSortedByDateSnapshotListener extends BaseQuerySnapshotListener {

    /**
     * Weak, so a delegate that has been collected stops receiving snapshots without any error.
     */
    private WeakReference<ImmunizationSortedByDateSnapshotListenerDelegate> delegate;
    /**
     * Mirrors the query's order. Changes must be applied one by one in the order Firestore
     * delivers them, or the old and new indexes point at the wrong items.
     */
    private ArrayList<SolriVia> immunizations = new ArrayList<>();
    private Account account;
    /**
     * Reset to true by each successful register; in this class only setFirst changes it after
     * that.
     */
    private boolean first = true;

    public final WeakReference<ImmunizationSortedByDateSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WeakReference<ImmunizationSortedByDateSnapshotListenerDelegate> weakReference) {
        this.delegate = weakReference;
    }

    public final ArrayList<SolriVia> getImmunizations() {
        return this.immunizations;
    }

    public final void setImmunizations(ArrayList<SolriVia> arrayList) {
        this.immunizations = arrayList;
    }

    public final Account getAccount() {
        return this.account;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean z) {
        this.first = z;
    }

    @Override
    public void onEvent(QuerySnapshot snapshot) {
        ImmunizationSortedByDateSnapshotListenerDelegate delegate;
        WeakReference<ImmunizationSortedByDateSnapshotListenerDelegate> weakReference = this.delegate;
        if (weakReference != null && (delegate = weakReference.get()) != null) {
            delegate.immunizationSortedByDateSnapshotDidListen(this, snapshot);
        }
    }

    @Override
    public void onError(FirebaseFirestoreException e) {
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    /**
     * Case 0 inserts at the new index, case 2 removes at the old one, and any other value is
     * ignored. In case 1, a change from old index 3 to new index 1 removes item 3 and then inserts
     * at 1. Equal indexes replace the item in place.
     */
    public final void setImmunization(DocumentChange change, SolriVia immunization) {
        switch (DocumentChangeType.toIndex(change.type)) {
            case 0:
                this.immunizations.add(change.newIndex, immunization);
                return;
            case 1:
                if (change.oldIndex == change.newIndex) {
                    this.immunizations.set(change.newIndex, immunization);
                    return;
                }
                this.immunizations.remove(change.oldIndex);
                this.immunizations.add(change.newIndex, immunization);
                return;
            case 2:
                this.immunizations.remove(change.oldIndex);
                return;
            default:
                return;
        }
    }

    public final void register(Account account) {
        // While this listener is registered, calls are ignored, even for a different account.
        if (super.isRegistered()) {
            return;
        }
        CheckupScheduleRepository repository = getRepository().getCheckupScheduleRepository();
        Query query = AccountUidQuery.query(account, repository.getFirestore().collection("users"), "immunizations")
                .whereEqualTo("country", repository.getCountryCode());
        // Account index 1000 is not filtered by account index
        super.setQuery(account.getIndex() == 1000 ? query.orderBy("dayForSorting") :
                query.whereEqualTo("accountIndex", Integer.valueOf(account.getIndex()))
                        .orderBy("dayForSorting"));
        
        // The list is emptied before the listener starts, so the first snapshot's insertions index
        // into an empty list.
        this.immunizations.clear();
        this.first = true;
        this.account = account;

        super.register();
    }
}
