/*
 * Listens to a Firestore query of diary entries for one account between two dates and hands each
 * snapshot to a delegate. register builds the query from the repository with its arguments and
 * starts listening through the base class; onEvent passes each result on, and onError shows an
 * error toast.
 */
package com.briberix.www.parentingdiary.data.listeners.diary.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * 日記スナップショットリスナー
 */
public final class DiarySnapshotListener extends BaseQuerySnapshotListener {

    /**
     * Held weakly so the listener does not keep its delegate alive; once the delegate is
     * collected, snapshots are dropped.
     */
    private WeakReference<DiarySnapshotListenerDelegate> delegate;
    private Account account;
    private Date from;
    private Date to;

    @Override
    public void onEvent(QuerySnapshot snapshot) {
        WeakReference<DiarySnapshotListenerDelegate> weakReference = delegate;
        if (weakReference != null) {
            DiarySnapshotListenerDelegate delegate = weakReference.get();
            if (delegate != null) {
                delegate.diarySnapshotDidListen(this, snapshot);
            }
        }
    }

    /**
     * Only a call made while unregistered takes effect. The query is built here from the
     * arguments, so later setAccount, setFrom or setTo calls change the stored fields but not the
     * active query.
     */
    public final void register(Account account, Date from, Date to) {
        if (isRegistered()) return;
        this.account = account;
        this.from = from;
        this.to = to;
        setQuery(getRepository().getDiary().getDiariesQuery(account, from, to));
        super.register();
    }

    public final WeakReference<DiarySnapshotListenerDelegate> getDelegate() {
        return delegate;
    }

    public final void setDelegate(WeakReference<DiarySnapshotListenerDelegate> weakReference) {
        delegate = weakReference;
    }

    public final Account getAccount() {
        return account;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final Date getFrom() {
        return from;
    }

    public final void setFrom(Date from) {
        this.from = from;
    }

    public final Date getTo() {
        return to;
    }

    public final void setTo(Date to) {
        this.to = to;
    }

    @Override public void onError(FirebaseFirestoreException e) {
        AppHelper.showErrorToastDefault(e, null, 1);
    }
}
