package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import errors.ErrorsKt;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;

/**
 * Listens to the signed-in user's unread story markers and forwards each snapshot to a weakly held
 * delegate. first is true until the delegate has handled the first snapshot of a registration.
 */
public final class UnreadBabyStoriesSnapshotListener extends BaseQuerySnapshotListener {
    private WeakReference<UnreadBabyStoriesSnapshotListenerDelegate> delegate;
    private boolean first;

    public UnreadBabyStoriesSnapshotListener(WeakReference<UnreadBabyStoriesSnapshotListenerDelegate> delegate) {
        this.delegate = delegate;
        this.first = true;
    }

    @Override
    public void register() {
        // A second register is ignored until unregister.
        if (this.isRegistered()) {
            return;
        }
        this.setQuery(this.getRepository().getFirestore().getUnreadStoriesQuery());
        this.first = true;
        super.register();
    }

    @Override
    public void onEvent(QuerySnapshot snapshot) {
        WeakReference<UnreadBabyStoriesSnapshotListenerDelegate> delegate = this.delegate;
        UnreadBabyStoriesSnapshotListenerDelegate typedDelegate = delegate != null ? delegate.get() : null;
        // A collected or missing delegate drops the snapshot.
        if (typedDelegate != null) {
            typedDelegate.unreadBabyStoriesSnapshotDidListen(this, snapshot);
        }
    }

    @Override
    public void onError(FirebaseFirestoreException e) {
        ErrorsKt.reportError(e, null, 1);
    }

    public final WeakReference<UnreadBabyStoriesSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WeakReference<UnreadBabyStoriesSnapshotListenerDelegate> delegate) {
        this.delegate = delegate;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }
}
