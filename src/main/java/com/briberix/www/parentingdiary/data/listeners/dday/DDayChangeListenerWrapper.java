/*
 * Owns a DDayChangeListener for one registration and exposes the account it was registered with.
 */
package com.briberix.www.parentingdiary.data.listeners.dday;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class DDayChangeListenerWrapper extends BaseChangeListenerWrapper<DDayChangeListener> {
    public DDayChangeListenerWrapper(Realm realm, DDayChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    /**
     * Returns null before register has created a listener.
     */
    public final Account getAccount() {
        DDayChangeListener listener = this.getListener();
        Account account;
        if (listener != null) {
            account = listener.getAccount();
        } else {
            account = null;
        }

        return account;
    }

    /**
     * A no-op while registered. Otherwise a new listener is built from the wrapper's Realm and
     * delegate, stored, read back and registered for the account.
     */
    public final void register(Account account) {
        if (isRegistered()) {
            return;
        }
        setListener(new DDayChangeListener(getRealm(), getDelegate()));
        DDayChangeListener listener = this.getListener();
        if (listener != null) {
            listener.register(account);
        }

    }

}
