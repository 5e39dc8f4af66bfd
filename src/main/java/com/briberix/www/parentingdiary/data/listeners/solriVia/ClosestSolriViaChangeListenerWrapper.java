/*
 * Gives callers a reusable handle that keeps a realm and delegate and creates a registered
 * ClosestSolriViaChangeListener for an account on demand.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a fresh ClosestSolriViaChangeListener on each registration and passes it the
 * wrapper's realm and delegate.
 */
public final class ClosestSolriViaChangeListenerWrapper extends BaseChangeListenerWrapper<ClosestSolriViaChangeListener> {
    public ClosestSolriViaChangeListenerWrapper(Realm realm, ClosestSolriViaChangeListenerDelegate closestSolriViaChangeListenerDelegate) {
        super(realm, closestSolriViaChangeListenerDelegate);
        Intrinsics.checkNotNullParameter(realm, "realm");
    }

    public final void register(Account account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // Does nothing while a listener is registered, so a second call with a different account
        // keeps the existing listener and account.
        if (!isRegistered()) {
            // The new listener is stored first so that getListener returns it. The null check only
            // guards the nullable getter before the account is passed on.
            setListener(new ClosestSolriViaChangeListener(getRealm(), getDelegate()));
            ClosestSolriViaChangeListener listener = getListener();
            if (listener != null) {
                listener.register(account);
            }
        }
    }
}
