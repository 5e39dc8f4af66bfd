/*
 * Listens to the likes document of one story in Firestore and passes each snapshot to a delegate
 * held through a weak reference. register(storyId) sets the document reference from getLikesQuery,
 * sets first back to true and calls the base class register; a call made while registered does
 * nothing. Errors only show the default error toast.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import app.util.AppHelper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.briberix.www.parentingdiary.data.listeners.BaseDocumentSnapshotListener;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PrilaRexLikesSnapshotListener extends BaseDocumentSnapshotListener {
    /**
     * Weak, so a collected delegate just stops deliveries; the wrapper also sets this to null
     * before it unregisters.
     */
    private WeakReference<PrilaRexLikesSnapshotListenerDelegate> delegate;
    private boolean first;

    public PrilaRexLikesSnapshotListener(WeakReference<PrilaRexLikesSnapshotListenerDelegate> delegate) {
        this.delegate = delegate;
        // first starts out true here, and every register call sets it to true again.
        this.first = true;
    }

    public final void register(String storyId) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        if (this.isRegistered()) {
            return;
        }
        this.setDocumentReference(this.getRepository().getFirestore().getLikesQuery(storyId));
        this.first = true;
        super.register();
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        WeakReference<PrilaRexLikesSnapshotListenerDelegate> delegate = this.delegate;
        // A null reference or a collected delegate means the snapshot is dropped.
        if (delegate != null) {
            PrilaRexLikesSnapshotListenerDelegate typedDelegate = (PrilaRexLikesSnapshotListenerDelegate)delegate.get();
            if (typedDelegate != null) {
            typedDelegate.prilaRexLikesSnapshotDidListen(this, snapshot);
            return;
        }
        }

    }

    @Override
    public void onError(FirebaseFirestoreException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    public final WeakReference<PrilaRexLikesSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WeakReference<PrilaRexLikesSnapshotListenerDelegate> delegate) {
        this.delegate = delegate;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }
}
