/*
 * Listens to the single document given by the repository's user document reference and hands each
 * snapshot to a delegate that is held weakly. register returns early when already registered.
 * Otherwise it sets the document reference and resets the first flag before the base class
 * registers, so the reference is in place when listening starts. Errors show the default error
 * toast and do not reach the delegate.
 */
package com.briberix.www.parentingdiary.data.listeners.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.briberix.www.parentingdiary.data.listeners.BaseDocumentSnapshotListener;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class for listening to the user document.
 */
public final class UserSnapshotListener extends BaseDocumentSnapshotListener {
   /**
    * Weak, so a delegate that has been collected or never set means snapshots are silently
    * dropped.
    */
   private WeakReference<UserSnapshotListenerDelegate> delegate;
   /**
    * Reset to true on each fresh registration; this class never reads it.
    */
   private boolean first = true;

   @Override
   public void register() {
      if (this.isRegistered()) {
         return;
      }

      DocumentReference doc = this.getRepository().collections().getUserDocumentRef();
      this.setDocumentReference(doc);
      this.first = true;
      super.register();
   }

   // -------------------- EventListener --------------------

   @Override
   public void onEvent(DocumentSnapshot snapshot) {
      Intrinsics.checkNotNullParameter(snapshot, "snapshot");

      UserSnapshotListenerDelegate _delegate;
      WeakReference<UserSnapshotListenerDelegate> ref = this.delegate;
      if (ref != null && (_delegate = ref.get()) != null) {
         _delegate.userSnapshotDidListen(this, snapshot);
      }
   }

   @Override
   public void onError(FirebaseFirestoreException e) {
      Intrinsics.checkNotNullParameter(e, "e");
      AppHelper.showErrorToastDefault(e, null, 1);
   }

   // -------------------- getters and setters --------------------

   public final boolean getFirst() {
      return this.first;
   }

   public final void setFirst(boolean first) {
      this.first = first;
   }

   public final WeakReference<UserSnapshotListenerDelegate> getDelegate() {
      return this.delegate;
   }

   public final void setDelegate(WeakReference<UserSnapshotListenerDelegate> weakReference) {
      this.delegate = weakReference;
   }

}
