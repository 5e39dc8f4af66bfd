/*
 * Listens to the repository's latest-diary Firestore query for one account and forwards each
 * snapshot to a weakly held delegate. register must be called to start listening; a second call
 * while registered is ignored, and errors become an error toast.
 */
package com.briberix.www.parentingdiary.data.listeners.diary.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;

public final class LatestDiarySnapshotListener extends BaseQuerySnapshotListener {

    private WeakReference<LatestDiarySnapshotListenerDelegate> delegate;
    private Account account;

    /**
     * Drops the snapshot when no delegate was set or its referent has been collected.
     */
    @Override public void onEvent(QuerySnapshot snapshot) {
        WeakReference<LatestDiarySnapshotListenerDelegate> weakReference = delegate;
        if (weakReference != null) {
            LatestDiarySnapshotListenerDelegate delegate = weakReference.get();
            if (delegate != null) {
                delegate.latestDiarySnapshotDidListen(this, snapshot);
            }
        }
    }

    /**
     * The account is stored before the query is built, and setAccount afterwards does not rebuild
     * the query.
     */
    public final void register(Account account) {
        if (isRegistered()) return;
        this.account = account;
        setQuery(getRepository().getDiary().getLatestDiaryQuery(account));
        super.register();
    }

    /**
     * Errors are not passed to the delegate; they only produce the default error toast.
     */
    @Override public void onError(FirebaseFirestoreException e) {
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    public final WeakReference<LatestDiarySnapshotListenerDelegate> getDelegate() {
        return delegate;
    }

    public final void setDelegate(
            WeakReference<LatestDiarySnapshotListenerDelegate> weakReference) {
        delegate = weakReference;
    }

    public final Account getAccount() {
        return account;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }
}
