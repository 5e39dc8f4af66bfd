/*
 * Builds and registers a LatestMiveVoChangeListener for one account and record type, giving it the
 * wrapper's realm, its fixed index and its delegate.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class LatestMiveVoChangeListenerWrapper extends BaseChangeListenerWrapper<LatestMiveVoChangeListener> {
    private final int index;

    public LatestMiveVoChangeListenerWrapper(Realm realm, int index, LatestMiveVoChangeListenerDelegate delegate) {
        super(realm, delegate);
        this.index = index;
    }

    /**
     * Returns at once when already registered. Otherwise a new listener replaces the held one and
     * is registered with the account and type, so each registration starts from a fresh listener.
     */
    public final void register(Account account, int type) {
        if (isRegistered()) {
            return;
        }

        LatestMiveVoChangeListener listener = new LatestMiveVoChangeListener(getRealm(), index, getDelegate());
        setListener(listener);
        LatestMiveVoChangeListener l = getListener();
        if (l != null) {
            l.register(account, type);
        }
    }
}
