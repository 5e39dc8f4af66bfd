/*
 * Owns the current AccountContainsShareCompleteListener, so each register detaches the previous
 * fetch before starting a new one. unregister does not cancel the running task. It clears the old
 * listener's delegate, so any late result is dropped.
 */
package com.briberix.www.parentingdiary.data.listeners.account;

import java.lang.ref.WeakReference;

public final class AccountContainsShareCompleteListenerWrapper {
   private final WeakReference<AccountContainsShareCompleteListenerDelegate> delegate;
   private AccountContainsShareCompleteListener listener;

   public AccountContainsShareCompleteListenerWrapper(AccountContainsShareCompleteListenerDelegate delegate) {
      // A null delegate gives a null reference, and listeners built from it never forward results.
      this.delegate = delegate != null ? new WeakReference<>(delegate) : null;
   }

   public final void register() {
      unregister();
      AccountContainsShareCompleteListener listener = new AccountContainsShareCompleteListener(this.delegate);
      this.listener = listener;
      listener.register();
   }

   public final void unregister() {
      AccountContainsShareCompleteListener accountContainsShareCompleteListener = this.listener;
      if (accountContainsShareCompleteListener != null) {
         accountContainsShareCompleteListener.setDelegate(null);
      }
      this.listener = null;
   }

}
