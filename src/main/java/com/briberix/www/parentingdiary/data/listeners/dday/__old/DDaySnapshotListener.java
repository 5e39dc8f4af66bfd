/*
 * Listens to an account's D-days in Firestore in date order and forwards every raw snapshot to a
 * weakly held delegate. It also keeps a date-ordered ddays list that setDDay updates one
 * DocumentChange at a time. register resets that list and the first flag whenever it starts a new
 * listen.
 */
package com.briberix.www.parentingdiary.data.listeners.dday.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.DDay;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.data.firestore2.DDayRepository;

import com.google.firebase.firestore.DocumentChange;

import app.auth2.AccountUidQuery;

import enums.DocumentChangeType;

public final class DDaySnapshotListener extends BaseQuerySnapshotListener {
    private Account account;
    private WeakReference<DDaySnapshotListenerDelegate> delegate;
    /**
     * Mirrors the query result by position, so its indices must stay aligned with the snapshots'
     * change indices.
     */
    private ArrayList<DDay> ddays = new ArrayList<>();
    private boolean first = true;

    public final Account getAccount() {
        return this.account;
    }

    public final ArrayList<DDay> getDdays() {
        return this.ddays;
    }

    public final WeakReference<DDaySnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final boolean getFirst() {
        return this.first;
    }

    @Override
    public void onError(FirebaseFirestoreException e) {
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    /**
     * If no delegate is set or it has been collected, the snapshot is dropped.
     */
    @Override
    public void onEvent(QuerySnapshot snapshot) {
        WeakReference<DDaySnapshotListenerDelegate> delegate = this.delegate;
        if (delegate != null) {
            DDaySnapshotListenerDelegate result = delegate.get();
            if (result != null) {
                result.ddaySnapshotDidListen(this, snapshot);
            }
        }

    }

    public final void register(Account account) {
        // Returns early while registered and leaves ddays untouched.
        if (this.isRegistered()) {
            return;
        }
        DDayRepository repository = this.getRepository().getDDayRepository();
        Query collection = AccountUidQuery.query(account, repository.getFirestore().collection("users"), "dDays");
        Query query;
        // index 1000 is not filtered by account index
        if (account.getIndex() == 1000) {
            query = collection.orderBy("date");
        } else {
            query = collection.whereEqualTo("accountIndex", Integer.valueOf(account.getIndex()))
                    .orderBy("date");
        }
        setQuery(query);
        // Cleared so that the first snapshot, which reports every document as added with newIndex
        // 0, 1, 2 and so on, rebuilds the list from empty.
        this.ddays.clear();
        this.first = true;
        this.account = account;
        super.register();
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    // 0: added, 1: modified, 2: removed
    public final void setDDay(DocumentChange change, DDay dDay) {
        // Changes must be applied in the snapshot's order, since each index assumes the earlier
        // changes were applied. Example: with ddays [a, b, c], a modification with oldIndex 0 and
        // newIndex 2 first removes index 0, giving [b, c], then inserts at 2, giving [b, c, a'].
        switch (DocumentChangeType.ordinal(change.type)) {
            case 0:
                this.ddays.add(change.newIndex, dDay);
                break;
            case 1:
                if (change.oldIndex == change.newIndex) {
                    this.ddays.set(change.newIndex, dDay);
                } else {
                    this.ddays.remove(change.oldIndex);
                    this.ddays.add(change.newIndex, dDay);
                }

                break;
            case 2:
                this.ddays.remove(change.oldIndex);
        }

    }

    /**
     * Replaces the list outright; later setDDay calls mutate the list passed in.
     */
    public final void setDdays(ArrayList<DDay> ddays) {
        this.ddays = ddays;
    }

    public final void setDelegate(WeakReference<DDaySnapshotListenerDelegate> delegate) {
        this.delegate = delegate;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

}
