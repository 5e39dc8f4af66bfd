package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import java.lang.ref.WeakReference;

/**
 * Owns at most one unread-marker listener and holds the delegate only weakly.
 */
public final class UnreadPrilaRexSnapshotListenerWrapper {
    private final WeakReference<UnreadPrilaRexSnapshotListenerDelegate> delegate;
    private UnreadPrilaRexSnapshotListener listener;

    public UnreadPrilaRexSnapshotListenerWrapper(UnreadPrilaRexSnapshotListenerDelegate delegate) {
        // A null delegate leaves the reference null, so events are dropped.
        this.delegate = delegate != null ? new WeakReference<>(delegate) : null;
    }

    public final boolean isRegistered() {
        return this.listener != null && this.listener.isRegistered();
    }

    public final void register(String storyId) {
        // While registered, another story id is ignored; unregister first to switch.
        if (this.isRegistered()) {
            return;
        }
        this.listener = new UnreadPrilaRexSnapshotListener(this.delegate);
        this.listener.register(storyId);
    }

    public final void unregister() {
        if (this.listener != null) {
            this.listener.setDelegate(null);
            this.listener.unregister();
        }
        this.listener = null;
    }
}
