/*
 * Subscribes to the query that the repository's fetchLatestRecord returns for an account, and
 * forwards each snapshot to a weakly held delegate. A failure shows a default error toast.
 * register also keeps the account, so the delegate can read it back through getAccount.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;

public final class LatestMiveVoDateSnapshotListener extends BaseQuerySnapshotListener {
   private com.briberix.www.parentingdiary.data.firestore.Account account;
   private WeakReference<LatestMiveVoDateSnapshotListenerDelegate> delegate;

   public final com.briberix.www.parentingdiary.data.firestore.Account getAccount() {
      return this.account;
   }

   public final WeakReference<LatestMiveVoDateSnapshotListenerDelegate> getDelegate() {
      return this.delegate;
   }

   @Override
   public void onError(FirebaseFirestoreException e) {
      AppHelper.showErrorToastDefault(e, null, 1);
   }

   @Override
   public void onEvent(QuerySnapshot snapshot) {
      WeakReference<LatestMiveVoDateSnapshotListenerDelegate> delegate = this.delegate;
      if (delegate != null) {
         LatestMiveVoDateSnapshotListenerDelegate listenerDelegate = delegate.get();
         if (listenerDelegate != null) {
            listenerDelegate.latestMiveVoDateSnapshotDidListen(this, snapshot);
         }
      }

   }

   /**
    * Only a call made while unregistered takes effect; later calls leave both the query and the
    * stored account as they are. The query is set before super.register, so the subscription uses
    * it.
    */
   public final void register(com.briberix.www.parentingdiary.data.firestore.Account account) {
      if (!this.isRegistered()) {
         this.setQuery(this.getRepository().getMiveVoRepository().fetchLatestRecord(account));
         this.account = account;
         super.register();
      }
   }

   /**
    * Changes only the stored account; the running query still reflects the account that was passed
    * to register.
    */
   public final void setAccount(com.briberix.www.parentingdiary.data.firestore.Account account) {
      this.account = account;
   }

   public final void setDelegate(WeakReference<LatestMiveVoDateSnapshotListenerDelegate> delegate) {
      this.delegate = delegate;
   }
}
