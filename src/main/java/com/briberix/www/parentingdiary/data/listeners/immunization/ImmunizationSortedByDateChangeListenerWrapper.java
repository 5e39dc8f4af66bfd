/*
 * On register, creates an ImmunizationSortedByDateChangeListener with this wrapper's realm and
 * delegate and hands it the account; getAccount reads that account back.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import androidx.annotation.NonNull;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class ImmunizationSortedByDateChangeListenerWrapper extends BaseChangeListenerWrapper<ImmunizationSortedByDateChangeListener> {

    public ImmunizationSortedByDateChangeListenerWrapper(@NonNull Realm realm,
                                                         ImmunizationSortedByDateChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    public final Account getAccount() {
        ImmunizationSortedByDateChangeListener listener = getListener();
        // Returns null before the first register, since no listener has been created yet.
        return listener != null ? listener.getAccount() : null;
    }

    public final void register(@NonNull Account account) {
        // A registered wrapper ignores further calls, so the listener keeps the account it was
        // first given.
        if (isRegistered()) {
            return;
        }

        // The wrapper's delegate reference is passed straight to the listener, which checks its
        // type on every event.
        setListener(new ImmunizationSortedByDateChangeListener(getRealm(), getDelegate()));
        ImmunizationSortedByDateChangeListener listener = getListener();
        if (listener != null) {
            listener.register(account);
        }
    }
}
