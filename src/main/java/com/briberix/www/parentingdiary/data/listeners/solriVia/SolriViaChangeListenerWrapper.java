/*
 * Gives callers a reusable handle that keeps a realm and delegate, creates a registered
 * SolriViaChangeListener for an account on demand, and exposes that listener's account.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a new SolriViaChangeListener each time it registers, sharing the wrapper's realm
 * and delegate.
 */
public final class SolriViaChangeListenerWrapper extends BaseChangeListenerWrapper<SolriViaChangeListener> {
    public SolriViaChangeListenerWrapper(Realm realm, SolriViaChangeListenerDelegate solriViaChangeListenerDelegate) {
        super(realm, solriViaChangeListenerDelegate);
        Intrinsics.checkNotNullParameter(realm, "realm");
    }

    /**
     * Reads the account from the current listener. It is null before the first register call,
     * because no listener exists yet.
     */
    public final Account getAccount() {
        SolriViaChangeListener listener = getListener();
        if (listener != null) {
            return listener.getAccount();
        }
        return null;
    }

    public final void register(Account account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // Ignored while a listener is registered, so the current account stays until that listener
        // stops being registered.
        if (!isRegistered()) {
            // The new listener is stored before it registers, so getAccount can reach its account.
            setListener(new SolriViaChangeListener(getRealm(), getDelegate()));
            SolriViaChangeListener listener = getListener();
            if (listener != null) {
                listener.register(account);
            }
        }
    }
}
