/*
 * Creates and registers a PrilaRexReplyChangeListener for a story, using the Realm and delegate
 * held by BaseChangeListenerWrapper.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class PrilaRexReplyChangeListenerWrapper extends BaseChangeListenerWrapper<PrilaRexReplyChangeListener> {
    public PrilaRexReplyChangeListenerWrapper(Realm realm, PrilaRexReplyChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    public final void register(String storyId) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        if (this.isRegistered()) {
            return;
        }
        // Each registration builds a new listener; while the current one is still registered,
        // register returns before reaching this step.
        this.setListener(new PrilaRexReplyChangeListener(this.getRealm(), this.getDelegate()));
        PrilaRexReplyChangeListener listener = this.getListener();
        if (listener != null) {
            listener.register(storyId);
        }

    }
}
