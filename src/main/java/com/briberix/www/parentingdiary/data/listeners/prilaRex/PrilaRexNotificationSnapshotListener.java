/*
 * Listens to the notifications document of one story in Firestore and passes each snapshot to a
 * delegate held through a weak reference. register(storyId) sets the document reference from
 * getNotificationsQuery and calls the base class register; a call made while registered is
 * ignored. Errors only show the default error toast.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import app.util.AppHelper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.briberix.www.parentingdiary.data.listeners.BaseDocumentSnapshotListener;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PrilaRexNotificationSnapshotListener extends BaseDocumentSnapshotListener {
    /**
     * Weak, so this listener does not keep its owner alive; the wrapper sets it to null before
     * unregistering so that late snapshots go nowhere.
     */
    private WeakReference<PrilaRexNotificationSnapshotListenerDelegate> delegate;

    public PrilaRexNotificationSnapshotListener(WeakReference<PrilaRexNotificationSnapshotListenerDelegate> delegate) {
        this.delegate = delegate;
    }

    public final void register(String storyId) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        if (this.isRegistered()) {
            return;
        }
        // The document reference must be set before super.register(), which the base class uses to
        // start listening.
        this.setDocumentReference(this.getRepository().getFirestore().getNotificationsQuery(storyId));
        super.register();
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        WeakReference<PrilaRexNotificationSnapshotListenerDelegate> delegate = this.delegate;
        // A null reference or a collected delegate means the snapshot is silently not delivered.
        if (delegate != null) {
            PrilaRexNotificationSnapshotListenerDelegate typedDelegate = (PrilaRexNotificationSnapshotListenerDelegate)delegate.get();
            if (typedDelegate != null) {
            typedDelegate.prilaRexNotificationSnapshotDidListen(this, snapshot);
            return;
        }
        }

    }

    @Override
    public void onError(FirebaseFirestoreException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    public final WeakReference<PrilaRexNotificationSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WeakReference<PrilaRexNotificationSnapshotListenerDelegate> delegate) {
        this.delegate = delegate;
    }
}
