/*
 * Listens to the query that the repository's getRecordsQuery builds for one account and passes
 * each snapshot, unchanged, to a weakly held delegate. register sets the query and then the
 * account before calling the base registration. onError sends errors to
 * AppHelper.showErrorToastDefault.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;

public final class LatestTemperatureRecordDateSnapshotListener extends BaseQuerySnapshotListener {
    private Account account;
    private WeakReference<LatestTemperatureRecordDateSnapshotListenerDelegate> delegate;

    public final Account getAccount() {
        return this.account;
    }

    public final WeakReference<LatestTemperatureRecordDateSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    @Override
    public void onError(FirebaseFirestoreException firebaseFirestoreException) {
        AppHelper.showErrorToastDefault(firebaseFirestoreException, null, 1);
    }

    @Override
    public void onEvent(QuerySnapshot documentSnapshots) {
        // If no delegate was set, or the one set has been garbage-collected, the snapshot is
        // dropped without notice.
        WeakReference<LatestTemperatureRecordDateSnapshotListenerDelegate> weakReference = this.delegate;
        if (weakReference == null) {
            return;
        }
        LatestTemperatureRecordDateSnapshotListenerDelegate delegate = weakReference.get();
        if (delegate == null) {
            return;
        }
        delegate.latestTemperatureRecordDateSnapshotDidListen(this, documentSnapshots);
    }

    public final void register(Account account) {
        // Repeated calls while registered are ignored, whatever account is passed, so the first
        // query stays in place.
        if (isRegistered()) {
            return;
        }
        setQuery(getRepository().getTemperatureRecordRepository().getRecordsQuery(account));
        this.account = account;
        super.register();
    }

    public final void setAccount(Account account) {
        // This changes only what getAccount returns, not the query set in register.
        this.account = account;
    }

    public final void setDelegate(WeakReference<LatestTemperatureRecordDateSnapshotListenerDelegate> weakReference) {
        this.delegate = weakReference;
    }

    @Override
    public void unregister() {
        super.unregister();
    }
}
