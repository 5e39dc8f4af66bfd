/*
 * Subscribes to the repository's fetchRecordForStatus query for an account and a result limit, and
 * forwards each snapshot to a weakly held delegate. A failure shows a default error toast.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;

public final class LatestMiveVoSnapshotListener extends BaseQuerySnapshotListener {
   private WeakReference<LatestMiveVoSnapshotListenerDelegate> delegate;

   public final WeakReference<LatestMiveVoSnapshotListenerDelegate> getDelegate() {
      return this.delegate;
   }

   @Override
   public void onError(FirebaseFirestoreException e) {
      AppHelper.showErrorToastDefault(e, null, 1);
   }

   /**
    * If no delegate was set, or it has been collected, the snapshot is dropped.
    */
   @Override
   public void onEvent(QuerySnapshot snapshot) {
      WeakReference<LatestMiveVoSnapshotListenerDelegate> delegate = this.delegate;
      if (delegate != null) {
         LatestMiveVoSnapshotListenerDelegate listenerDelegate = delegate.get();
         if (listenerDelegate != null) {
            listenerDelegate.latestMiveVoSnapshotDidListen(this, snapshot);
         }
      }

   }

   /**
    * Takes effect only while unregistered. The account and limit shape the query, but neither is
    * kept on the listener, so the delegate receives only the snapshot.
    */
   public final void register(com.briberix.www.parentingdiary.data.firestore.Account account, int limit) {
      if (!this.isRegistered()) {
         this.setQuery(this.getRepository().getMiveVoRepository().fetchRecordForStatus(account, limit));
         super.register();
      }
   }

   public final void setDelegate(WeakReference<LatestMiveVoSnapshotListenerDelegate> delegate) {
      this.delegate = delegate;
   }
}
