/*
 * Listens to a Firestore query of permissions and forwards each query snapshot to a delegate that
 * is held weakly. It also keeps a local list of Permission objects. That list is not filled by
 * onEvent; it changes only when a caller passes document changes to setPermission. register points
 * the query at the repository's permissions timestamp reference, clears the list and resets the
 * first flag before the base class starts listening. It does nothing if the listener is already
 * registered. Errors are shown as a toast and never reach the delegate.
 */
package com.briberix.www.parentingdiary.data.listeners.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import enums.DocumentChangeType;

import com.google.firebase.firestore.DocumentChange;

public final class SharePermissionSnapshotListener extends BaseQuerySnapshotListener {
   private final ArrayList<Permission> permissions = new ArrayList<>();
   private boolean first = true;
   /**
    * Held weakly so this listener does not keep its delegate alive; once the reference is null or
    * cleared, snapshots are dropped.
    */
   private WeakReference<SharePermissionSnapshotListenerDelegate> delegate;

   @Override
   public void register() {
      if (this.isRegistered()) {
         return;
      }

      Query q = this.getRepository().collections().getPermissionsTimestampRef();
      this.setQuery(q);
      // Cleared so that positions from the new listen's changes index into an empty list, not into
      // entries left from an earlier registration.
      this.permissions.clear();
      this.first = true;
      super.register();
   }

   // -------------------- EventListener --------------------

   @Override
   public void onEvent(QuerySnapshot snapshot) {
      Intrinsics.checkNotNullParameter(snapshot, "snapshot");

      SharePermissionSnapshotListenerDelegate _delegate;
      WeakReference<SharePermissionSnapshotListenerDelegate> ref = this.delegate;
      if (ref != null && (_delegate = ref.get()) != null) {
         _delegate.sharePermissionSnapshotDidListen(this, snapshot);
      }
   }

   @Override
   public void onError(FirebaseFirestoreException e) {
      Intrinsics.checkNotNullParameter(e, "e");
      AppHelper.showErrorToastDefault(e, null, 1);
   }

   // -------------------- functions --------------------

   public final void setPermission(DocumentChange change, Permission permission) {
      Intrinsics.checkNotNullParameter(change, "change");
      Intrinsics.checkNotNullParameter(permission, "permission");

      // Each branch applies one change at the indices Firestore reports, and types not matched
      // leave the list as it is.
      switch (DocumentChangeType.indexOf(change.type)) {
         case 1:
            // A change at the same position replaces the entry in place. Otherwise the remove must
            // come first, because newIndex refers to the list after removal: for [a,b,c] with b
            // moving from 1 to 2, remove(1) leaves [a,c] and add(2) gives [a,c,b].
            if (change.oldIndex == change.newIndex) {
               this.permissions.set(change.newIndex, permission);
            } else {
               this.permissions.remove(change.oldIndex);
               this.permissions.add(change.newIndex, permission);
            }
            break;
         case 2:
            this.permissions.remove(change.oldIndex);
            break;
         case 0:
            this.permissions.add(change.newIndex, permission);
            break;
      }
   }

   // -------------------- getters and setters --------------------

   public final ArrayList<Permission> getPermissions() {
      // Returns the live list itself, so callers see every later update and can change it
      // directly.
      return this.permissions;
   }

   /**
    * Only register and setFirst change this flag; nothing in this class reads it.
    */
   public final boolean getFirst() {
      return this.first;
   }

   public final void setFirst(boolean first) {
      this.first = first;
   }

   public final WeakReference<SharePermissionSnapshotListenerDelegate> getDelegate() {
      return this.delegate;
   }

   public final void setDelegate(WeakReference<SharePermissionSnapshotListenerDelegate> weakReference) {
      this.delegate = weakReference;
   }

}
