/*
 * Owns at most one PrilaRexLikesSnapshotListener at a time. It creates the listener on register
 * and tears it down on unregister, and it keeps only a weak reference to the delegate it was
 * given.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.briberix.www.parentingdiary.data.listeners.BaseDocumentSnapshotListener;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PrilaRexLikesSnapshotListenerWrapper {
    private final WeakReference<PrilaRexLikesSnapshotListenerDelegate> delegate;
    private PrilaRexLikesSnapshotListener listener;

    public PrilaRexLikesSnapshotListenerWrapper(final PrilaRexLikesSnapshotListenerDelegate delegate) {
        // A null delegate leaves this field null, and the listener then has no delegate to call.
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
        // Every register after an unregister builds a new listener, which shares the same weak
        // delegate reference.
        this.listener = new PrilaRexLikesSnapshotListener(this.delegate);
        PrilaRexLikesSnapshotListener listener = this.listener;
        if (listener != null) {
            listener.register(storyId);
        }
    }

    public final void unregister() {
        PrilaRexLikesSnapshotListener listener = this.listener;
        if (listener != null) {
            // The delegate is detached first, so any snapshot that arrives during or after
            // unregistering is dropped instead of reaching the caller.
            listener.setDelegate((WeakReference)null);
        }

        BaseDocumentSnapshotListener baseListener = this.listener;
        if (baseListener != null) {
            baseListener.unregister();
        }

        // Dropping the listener makes isRegistered return false, which lets the next register
        // create a new one.
        this.listener = (PrilaRexLikesSnapshotListener)null;
    }
}
