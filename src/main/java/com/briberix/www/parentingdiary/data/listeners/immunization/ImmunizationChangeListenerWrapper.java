/*
 * On register, creates an ImmunizationChangeListener with this wrapper's realm and delegate and
 * forwards the account; getAccount reads the account back from that listener.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import androidx.annotation.NonNull;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class ImmunizationChangeListenerWrapper extends BaseChangeListenerWrapper<ImmunizationChangeListener> {

    public ImmunizationChangeListenerWrapper(@NonNull Realm realm,
                                             ImmunizationChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    public final Account getAccount() {
        ImmunizationChangeListener listener = getListener();
        // Null before the first register, since no listener exists yet.
        return listener != null ? listener.getAccount() : null;
    }

    public final void register(@NonNull Account account) {
        // Once registered, the existing listener and its account are kept; later calls change
        // nothing.
        if (isRegistered()) {
            return;
        }

        // The listener is created only here, so each wrapper builds at most one while registered.
        setListener(new ImmunizationChangeListener(getRealm(), getDelegate()));
        ImmunizationChangeListener listener = getListener();
        if (listener != null) {
            listener.register(account);
        }
    }
}
