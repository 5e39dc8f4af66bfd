/*
 * Creates and registers a LatestMiveVoUnrelatedToTypeChangeListener for an account, using the
 * wrapper's realm and delegate.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class LatestMiveVoUnrelatedToTypeChangeListenerWrapper extends BaseChangeListenerWrapper<LatestMiveVoUnrelatedToTypeChangeListener> {
    public LatestMiveVoUnrelatedToTypeChangeListenerWrapper(Realm realm, LatestMiveVoUnrelatedToTypeChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    /**
     * Skips when already registered. Otherwise it installs a new listener and registers it with
     * the account.
     */
    public final void register(Account account) {
        if (isRegistered()) {
            return;
        }

        LatestMiveVoUnrelatedToTypeChangeListener listener = new LatestMiveVoUnrelatedToTypeChangeListener(getRealm(),
		        getDelegate());
        setListener(listener);
        LatestMiveVoUnrelatedToTypeChangeListener l = getListener();
        if (l != null) {
            l.register(account);
        }
    }
}
