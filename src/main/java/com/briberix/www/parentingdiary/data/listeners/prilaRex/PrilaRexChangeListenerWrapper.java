/*
 * Creates and registers a PrilaRexChangeListener for a story, using the Realm and delegate held by
 * BaseChangeListenerWrapper.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class PrilaRexChangeListenerWrapper extends BaseChangeListenerWrapper<PrilaRexChangeListener> {
    public PrilaRexChangeListenerWrapper(Realm realm, PrilaRexChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    public final void register(String storyId) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        if (this.isRegistered()) {
            return;
        }
        // Each registration builds a new listener instead of reusing an old one; while the current
        // listener is registered, this step is skipped entirely.
        this.setListener(new PrilaRexChangeListener(this.getRealm(), this.getDelegate()));
        PrilaRexChangeListener listener = this.getListener();
        if (listener != null) {
            listener.register(storyId);
        }

    }
}
