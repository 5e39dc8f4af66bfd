/*
 * On register, creates an ImmunizationSortedByInformationIndexChangeListener sharing this
 * wrapper's realm and delegate and hands it the account; getAccount reads that account back.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import androidx.annotation.NonNull;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class ImmunizationSortedByInformationIndexChangeListenerWrapper extends BaseChangeListenerWrapper<ImmunizationSortedByInformationIndexChangeListener> {

    public ImmunizationSortedByInformationIndexChangeListenerWrapper(@NonNull Realm realm,
                                                                     ImmunizationSortedByInformationIndexChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    public final Account getAccount() {
        ImmunizationSortedByInformationIndexChangeListener listener = getListener();
        // Returns null before the first register, because no listener exists until then.
        return listener != null ? listener.getAccount() : null;
    }

    public final void register(@NonNull Account account) {
        // A registered wrapper ignores further calls, so a different account has no effect until
        // the wrapper is no longer registered.
        if (isRegistered()) {
            return;
        }

        // The delegate reference is passed as is; the listener checks its type on each event, so a
        // delegate of the wrong type just receives nothing.
        setListener(new ImmunizationSortedByInformationIndexChangeListener(getRealm(), getDelegate()));
        ImmunizationSortedByInformationIndexChangeListener listener = getListener();
        if (listener != null) {
            listener.register(account);
        }
    }
}
