/*
 * Listens in real time to the immunization query that the checkup schedule repository builds for
 * an account, and passes each snapshot unchanged to a weakly held delegate. A local list, updated
 * through setImmunization with Firestore document-change indexes, mirrors the query's order.
 * register does nothing while the listener is registered. Otherwise it sets the query, clears the
 * list, resets the first flag and stores the account before the base listener starts.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization.__old;

import com.google.firebase.firestore.DocumentChange;
import enums.DocumentChangeType;
import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImmunizationSortedByInformationIndexSnapshotListener extends BaseQuerySnapshotListener {

    /**
     * Weak, so a delegate that has been collected stops receiving snapshots.
     */
    private WeakReference<ImmunizationSortedByInformationIndexSnapshotListenerDelegate> delegate;
    /**
     * Its indexes must track the query result, so changes are applied in the order they arrive.
     */
    private ArrayList<SolriVia> immunizations = new ArrayList<>();
    private Account account;
    /**
     * Set back to true on each successful register; otherwise it changes only through setFirst.
     */
    private boolean first = true;

    public final WeakReference<ImmunizationSortedByInformationIndexSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(
            WeakReference<ImmunizationSortedByInformationIndexSnapshotListenerDelegate> weakReference) {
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
        ImmunizationSortedByInformationIndexSnapshotListenerDelegate delegate;
        WeakReference<ImmunizationSortedByInformationIndexSnapshotListenerDelegate> weakReference = this.delegate;
        if (weakReference != null && (delegate = weakReference.get()) != null) {
            delegate.immunizationSortedByInformationIndexSnapshotDidListen(this, snapshot);
        }
    }

    @Override
    public void onError(FirebaseFirestoreException e) {
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    /**
     * Case 0 inserts at newIndex, case 2 removes at oldIndex, and other values are ignored. In
     * case 1, a move from index 0 to index 2 removes item 0 and then inserts at 2 in the shortened
     * list.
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
        // A second call while registered is ignored, even with another account.
        if (super.isRegistered()) {
            return;
        }
        super.setQuery(getRepository().getCheckupScheduleRepository().buildImmunizationFirestoreQuery(account));
        // Clearing before the base listener starts keeps the first snapshot's insertion indexes
        // valid against an empty list.
        this.immunizations.clear();
        this.first = true;
        this.account = account;

        super.register();
    }
}
