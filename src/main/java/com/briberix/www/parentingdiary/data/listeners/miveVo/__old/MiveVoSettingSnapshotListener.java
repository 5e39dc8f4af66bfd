/*
 * Watches one settings document, chosen by uid through the repository's settingsReference, and
 * forwards each document snapshot to a weakly held delegate. A failure shows a default error
 * toast. The listener also keeps the uid and a first flag, which register resets to true.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.briberix.www.parentingdiary.data.listeners.BaseDocumentSnapshotListener;

import java.lang.ref.WeakReference;

public final class MiveVoSettingSnapshotListener extends BaseDocumentSnapshotListener {
   private WeakReference<MiveVoSettingSnapshotListenerDelegate> delegate;
   /**
    * Nothing in this class sets this to false; after register it stays true until setFirst changes
    * it.
    */
   private boolean first = true;
   private String uid = "";

   public final WeakReference<MiveVoSettingSnapshotListenerDelegate> getDelegate() {
      return this.delegate;
   }

   public final boolean getFirst() {
      return this.first;
   }

   public final String getUid() {
      return this.uid;
   }

   @Override
   public void onError(FirebaseFirestoreException e) {
      AppHelper.showErrorToastDefault(e, null, 1);
   }

   @Override
   public void onEvent(DocumentSnapshot snapshot) {
      WeakReference<MiveVoSettingSnapshotListenerDelegate> delegate = this.delegate;
      if (delegate != null) {
         MiveVoSettingSnapshotListenerDelegate listenerDelegate = delegate.get();
         if (listenerDelegate != null) {
            listenerDelegate.miveVoSettingSnapshotDidListen(this, snapshot);
         }
      }

   }

   /**
    * Ignored while registered, so moving to another uid needs an unregister first. Without it, the
    * old document stays watched and uid keeps its old value.
    */
   public final void register(String uid) {
      if (!this.isRegistered()) {
         this.setDocumentReference(this.getRepository().getMiveVoRepository().settingsReference(uid));
         this.first = true;
         this.uid = uid;
         super.register();
      }
   }

   public final void setDelegate(WeakReference<MiveVoSettingSnapshotListenerDelegate> delegate) {
      this.delegate = delegate;
   }

   public final void setFirst(boolean first) {
      this.first = first;
   }

   public final void setUid(String uid) {
      this.uid = uid;
   }
}
