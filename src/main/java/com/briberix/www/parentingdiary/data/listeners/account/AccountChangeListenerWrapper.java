/*
 * Creates an AccountChangeListener from the wrapper's Realm and delegate and registers it for one
 * user id. The getters read through to that listener and return null until one exists.
 */
package com.briberix.www.parentingdiary.data.listeners.account;

import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class AccountChangeListenerWrapper extends BaseChangeListenerWrapper<AccountChangeListener> {

   public AccountChangeListenerWrapper(Realm realm, AccountChangeListenerDelegate delegate) {
      super(realm, delegate);
   }

   public final void register(String uid) {
      Intrinsics.checkNotNullParameter(uid, "uid");

      // While registered, a call with a different uid is ignored, so switching users needs the
      // current listener unregistered first.
      if (this.isRegistered()) {
         return;
      }

      AccountChangeListener listener = new AccountChangeListener(this.getRealm(), this.getDelegate());
      setListener(listener);
      AccountChangeListener listenerR = getListener();
      if (listenerR != null) {
         listenerR.register(uid);
      }
   }

   // -------------------- getters and setters --------------------

   public final Boolean getFirst() {
      AccountChangeListener listener = getListener();
      // Boxed so callers can tell "no listener yet" (null) from a real false.
      return (listener != null) ? Boolean.valueOf(listener.getFirst()) : null;
   }

   public final String getUid() {
      AccountChangeListener listener = getListener();
      return (listener != null) ? listener.getUid() : null;
   }
}
