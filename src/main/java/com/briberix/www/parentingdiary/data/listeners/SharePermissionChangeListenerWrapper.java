/*
 * Wrapper that, when nothing is registered, builds a fresh SharePermissionChangeListener from its
 * Realm and weak delegate reference and registers it. The constructor limits the delegate to
 * SharePermissionChangeListenerDelegate.
 */
package com.briberix.www.parentingdiary.data.listeners;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class SharePermissionChangeListenerWrapper extends BaseChangeListenerWrapper<SharePermissionChangeListener> {

    public final void register() {
        // A registered listener is kept as it is; otherwise a new listener replaces any previous,
        // unregistered one.
        if (!this.isRegistered()) {
            this.setListener(new SharePermissionChangeListener(this.getRealm(), this.getDelegate()));
            SharePermissionChangeListener listener = this.getListener();
            if (listener != null) {
                listener.register();
            }
        }

    }

    public SharePermissionChangeListenerWrapper(Realm realm, SharePermissionChangeListenerDelegate delegate) {
        super(realm, delegate);
        Intrinsics.checkNotNullParameter(realm, "realm");
    }

}
