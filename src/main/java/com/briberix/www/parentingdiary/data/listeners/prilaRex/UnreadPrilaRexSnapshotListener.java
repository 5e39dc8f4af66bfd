package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import errors.ErrorsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.briberix.www.parentingdiary.data.listeners.BaseDocumentSnapshotListener;

import java.lang.ref.WeakReference;

/**
 * Listens to the signed-in user's unread marker of one story and forwards each snapshot to a
 * weakly held delegate.
 */
public final class UnreadPrilaRexSnapshotListener extends BaseDocumentSnapshotListener {
    private WeakReference<UnreadPrilaRexSnapshotListenerDelegate> delegate;

    public UnreadPrilaRexSnapshotListener(WeakReference<UnreadPrilaRexSnapshotListenerDelegate> delegate) {
        this.delegate = delegate;
    }

    public final void register(String storyId) {
        // A second register is ignored, so the story stays fixed until unregister.
        if (this.isRegistered()) {
            return;
        }
        this.setDocumentReference(this.getRepository().getFirestore().getUnreadStoriesQuery(storyId));
        super.register();
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot) {
        WeakReference<UnreadPrilaRexSnapshotListenerDelegate> delegate = this.delegate;
        UnreadPrilaRexSnapshotListenerDelegate typedDelegate = delegate != null ? delegate.get() : null;
        if (typedDelegate != null) {
            typedDelegate.unreadPrilaRexSnapshotDidListen(this, snapshot);
        }
    }

    @Override
    public void onError(FirebaseFirestoreException e) {
        ErrorsKt.reportError(e, null, 1);
    }

    public final WeakReference<UnreadPrilaRexSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WeakReference<UnreadPrilaRexSnapshotListenerDelegate> delegate) {
        this.delegate = delegate;
    }
}
