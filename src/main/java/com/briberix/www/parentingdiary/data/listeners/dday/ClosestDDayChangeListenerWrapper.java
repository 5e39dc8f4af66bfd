/*
 * Owns a ClosestDDayChangeListener built from the wrapper's Realm and delegate, and creates and
 * registers it once per registration.
 */
package com.briberix.www.parentingdiary.data.listeners.dday;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class ClosestDDayChangeListenerWrapper extends BaseChangeListenerWrapper<ClosestDDayChangeListener> {
    public ClosestDDayChangeListenerWrapper(Realm realm, ClosestDDayChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    /**
     * Does nothing while already registered. Otherwise a fresh listener replaces any stored one
     * and is read back through getListener, and a null result skips registration.
     */
    public final void register(Account account) {
        if (this.isRegistered()) {
            return;
        }
        ClosestDDayChangeListener listener = new ClosestDDayChangeListener(this.getRealm(), this.getDelegate());
        this.setListener(listener);
        ClosestDDayChangeListener listener1 = this.getListener();
        if (listener1 != null) {
            listener1.register(account);
        }
    }
}
