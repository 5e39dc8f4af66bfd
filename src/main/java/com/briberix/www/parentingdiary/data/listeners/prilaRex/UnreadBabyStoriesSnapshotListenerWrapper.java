package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import java.lang.ref.WeakReference;

/**
 * Owns at most one unread-stories listener and holds the delegate only weakly.
 */
public final class UnreadBabyStoriesSnapshotListenerWrapper {
    private final WeakReference<UnreadBabyStoriesSnapshotListenerDelegate> delegate;
    private UnreadBabyStoriesSnapshotListener listener;

    public UnreadBabyStoriesSnapshotListenerWrapper(UnreadBabyStoriesSnapshotListenerDelegate delegate) {
        // A null delegate leaves the reference null, so events are dropped.
        this.delegate = delegate != null ? new WeakReference<>(delegate) : null;
    }

    public final boolean isRegistered() {
        return this.listener != null && this.listener.isRegistered();
    }

    public final void register() {
        if (this.isRegistered()) {
            return;
        }
        this.listener = new UnreadBabyStoriesSnapshotListener(this.delegate);
        this.listener.register();
    }

    public final void unregister() {
        // The delegate is detached first so no event reaches it during teardown.
        if (this.listener != null) {
            this.listener.setDelegate(null);
            this.listener.unregister();
        }
        this.listener = null;
    }
}
