/*
 * Keeps a live query on one account's temperature records and hands each snapshot to a weakly held
 * delegate. The query keeps records with takenAntipyretics true, sorts them by date with the
 * newest first, and returns only the first. register builds the query and stores the account
 * before calling the base registration. onEvent forwards each snapshot to the delegate. onError
 * passes errors to AppHelper.showErrorToastDefault.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;

import app.data.firestore2.TemperatureRecordRepository;

import app.auth2.AccountUidQuery;
import app.auth2.AccountIndexQuery;

public final class LatestAntipyreticsRecordSnapshotListener extends BaseQuerySnapshotListener {
    private Account account;
    /**
     * This is held weakly, so the listener does not keep the delegate alive; once the delegate is
     * collected, snapshots go nowhere.
     */
    private WeakReference<LatestAntipyreticsRecordSnapshotListenerDelegate> delegate;

    public final Account getAccount() {
        return this.account;
    }

    public final WeakReference<LatestAntipyreticsRecordSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    @Override
    public void onError(FirebaseFirestoreException firebaseFirestoreException) {
        AppHelper.showErrorToastDefault(firebaseFirestoreException, null, 1);
    }

    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots) {
        // The snapshot is dropped without notice if no delegate was ever set or if it has since
        // been garbage-collected.
        WeakReference<LatestAntipyreticsRecordSnapshotListenerDelegate> weakReference = this.delegate;
        if (weakReference == null) {
            return;
        }
        LatestAntipyreticsRecordSnapshotListenerDelegate delegate = weakReference.get();
        if (delegate == null) {
            return;
        }
        delegate.latestAntipyreticsRecordSnapshotDidListen(this, queryDocumentSnapshots);
    }

    public final void register(Account account) {
        // While registered, the call does nothing, even for a different account, and the earlier
        // query and account stay.
        if (isRegistered()) {
            return;
        }
        // Because of limit(1), the snapshot holds at most one document, and it is empty when no
        // record has takenAntipyretics set to true.
        TemperatureRecordRepository repository = getRepository().getTemperatureRecordRepository();
        // Most recent temperature record of this account in which an antipyretic was taken.
        setQuery(AccountIndexQuery.query(account,
                AccountUidQuery.query(account, repository.getFirestore().collection("users"), "temperatureRecords"),
                "accountIndex")
                .whereEqualTo("takenAntipyretics", Boolean.TRUE).orderBy("date", Query.Direction.DESCENDING).limit(1L));
        this.account = account;
        super.register();
    }

    public final void setAccount(Account account) {
        // Only the stored account changes here; the query built in register is left as it was.
        this.account = account;
    }

    public final void setDelegate(WeakReference<LatestAntipyreticsRecordSnapshotListenerDelegate> weakReference) {
        this.delegate = weakReference;
    }
}
