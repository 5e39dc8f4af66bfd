/*
 * On register, creates a ClosestImmunizationChangeListener sharing this wrapper's realm and
 * delegate, stores it, and forwards the account to it.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import androidx.annotation.NonNull;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class ClosestImmunizationChangeListenerWrapper
        extends BaseChangeListenerWrapper<ClosestImmunizationChangeListener> {

    public ClosestImmunizationChangeListenerWrapper(@NonNull Realm realm,
                                                    ClosestImmunizationChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    public final void register(@NonNull Account account) {
        // Repeated calls keep the existing listener and its first account.
        if (isRegistered()) {
            return;
        }

        // getDelegate() is handed to a constructor taking WeakReference<?>, so the wrapper's
        // delegate is already held as a weak reference.
        setListener(new ClosestImmunizationChangeListener(getRealm(), getDelegate()));
        ClosestImmunizationChangeListener listener = getListener();
        if (listener != null) {
            listener.register(account);
        }
    }
}
