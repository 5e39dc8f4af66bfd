/*
 * Wrapper that, when nothing is registered, builds a fresh UserChangeListener from its Realm and
 * weak delegate reference and registers it. The constructor limits the delegate to
 * UserChangeListenerDelegate.
 */
package com.briberix.www.parentingdiary.data.listeners;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class UserChangeListenerWrapper extends BaseChangeListenerWrapper<UserChangeListener> {

    public final void register() {
        // A registered listener is kept as it is; otherwise a new listener replaces any previous,
        // unregistered one.
        if (!this.isRegistered()) {
            this.setListener(new UserChangeListener(this.getRealm(), this.getDelegate()));
            UserChangeListener listener = this.getListener();
            if (listener != null) {
                listener.register();
            }
        }

    }

    public UserChangeListenerWrapper(Realm realm, UserChangeListenerDelegate delegate) {
        super(realm, delegate);
        Intrinsics.checkNotNullParameter(realm, "realm");
    }

}
