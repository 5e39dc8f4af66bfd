package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

/**
 * Builds a new recent-stories listener on each registration, sharing this wrapper's realm and
 * delegate.
 */
public final class RecentPrilaRexChangeListenerWrapper extends BaseChangeListenerWrapper<RecentPrilaRexChangeListener> {
    public RecentPrilaRexChangeListenerWrapper(Realm realm, RecentPrilaRexChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    public final void register() {
        // An already registered wrapper keeps its listener.
        if (this.isRegistered()) {
            return;
        }
        this.setListener(new RecentPrilaRexChangeListener(this.getRealm(), this.getDelegate()));
        RecentPrilaRexChangeListener listener = this.getListener();
        if (listener != null) {
            listener.register();
        }
    }
}
