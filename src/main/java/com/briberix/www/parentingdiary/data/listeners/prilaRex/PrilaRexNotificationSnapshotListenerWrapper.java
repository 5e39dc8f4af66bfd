/*
 * Owns at most one PrilaRexNotificationSnapshotListener at a time. It builds the listener on
 * register and detaches and drops it on unregister, passing on a weak reference to the delegate it
 * was given.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.briberix.www.parentingdiary.data.listeners.BaseDocumentSnapshotListener;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PrilaRexNotificationSnapshotListenerWrapper {
    private final WeakReference<PrilaRexNotificationSnapshotListenerDelegate> delegate;
    private PrilaRexNotificationSnapshotListener listener;

    public PrilaRexNotificationSnapshotListenerWrapper(final PrilaRexNotificationSnapshotListenerDelegate delegate) {
        // A null delegate leaves this field null, so the listener has nothing to call.
        this.delegate = delegate != null ? new WeakReference(delegate) : null;
    }

    public final boolean isRegistered() {
        BaseDocumentSnapshotListener listener = this.listener;
        // With no listener yet, the wrapper reports that it is not registered.
        return listener != null ? listener.isRegistered() : false;
    }

    public final void register(String storyId) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        if (this.isRegistered()) {
            return;
        }
        // A new listener is built for every registration and shares the same weak delegate
        // reference.
        this.listener = new PrilaRexNotificationSnapshotListener(this.delegate);
        PrilaRexNotificationSnapshotListener listener = this.listener;
        if (listener != null) {
            listener.register(storyId);
        }
    }

    public final void unregister() {
        PrilaRexNotificationSnapshotListener listener = this.listener;
        if (listener != null) {
            // The delegate is cleared before unregistering, so a snapshot that arrives while the
            // listener shuts down is dropped.
            listener.setDelegate((WeakReference)null);
        }

        BaseDocumentSnapshotListener baseListener = this.listener;
        if (baseListener != null) {
            baseListener.unregister();
        }

        // Setting the listener to null lets isRegistered return false and lets register start
        // over.
        this.listener = (PrilaRexNotificationSnapshotListener)null;
    }
}
