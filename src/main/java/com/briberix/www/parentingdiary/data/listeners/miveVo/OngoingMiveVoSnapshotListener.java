/*
 * Listens to one user's livingRecords whose endTime is null, newest startTime first, and passes
 * each snapshot to a weakly held delegate. register builds the query from the uid, clears records
 * and metadata, then registers with the base class. setRecord applies one document change to
 * records, so applying a snapshot's changes in sequence keeps the list in query order. Errors are
 * shown as a toast.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import app.util.AppHelper;

import app.data.firestore2.MiveVoRepository;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import enums.DocumentChangeType;

import com.google.firebase.firestore.SnapshotMetadata;
import com.google.firebase.firestore.DocumentChange;

public final class OngoingMiveVoSnapshotListener extends BaseQuerySnapshotListener {
   private WeakReference<OngoingMiveVoSnapshotListenerDelegate> delegate;
   private SnapshotMetadata metadata;
   private final ArrayList<MiveVo> records;
   private String uid;

   public OngoingMiveVoSnapshotListener(WeakReference<OngoingMiveVoSnapshotListenerDelegate> delegate) {
      this.delegate = delegate;
      this.records = new ArrayList<>();
      // uid starts empty and is replaced by register.
      this.uid = "";
   }

   public final WeakReference<OngoingMiveVoSnapshotListenerDelegate> getDelegate() {
      return this.delegate;
   }

   public final SnapshotMetadata getMetadata() {
      return this.metadata;
   }

   public final ArrayList<MiveVo> getRecords() {
      return this.records;
   }

   public final String getUid() {
      return this.uid;
   }

   @Override
   public void onError(FirebaseFirestoreException e) {
      AppHelper.showErrorToastDefault(e, null, 1);
   }

   @Override
   public void onEvent(QuerySnapshot snapshot) {
      OngoingMiveVoSnapshotListenerDelegate listenerDelegate;
      // A missing or collected delegate means the snapshot is simply dropped.
      if (this.delegate != null) {
         WeakReference<OngoingMiveVoSnapshotListenerDelegate> reference = this.delegate;
         if (reference != null) {
            listenerDelegate = reference.get();
         } else {
            listenerDelegate = null;
         }

         if (listenerDelegate != null) {
            listenerDelegate.ongoingMiveVoSnapshotDidListen(this, snapshot);
         }
      }

   }

   /**
    * Ignored while registered, so a different uid needs a fresh registration.
    */
   public final void register(String uid) {
      if (this.isRegistered()) {
         return;
      }

      MiveVoRepository repository = this.getRepository().getMiveVoRepository();
      // Equality with null matches only documents whose endTime is stored as null, that is records
      // not yet ended.
      this.setQuery(repository.getFirestore().collection("users").document(uid).collection("livingRecords").whereEqualTo("endTime", (Object) null)
              .orderBy("startTime", Query.Direction.DESCENDING));
      this.records.clear();
      this.uid = uid;
      this.metadata = null;
      super.register();
   }

   public final void setDelegate(WeakReference<OngoingMiveVoSnapshotListenerDelegate> delegate) {
      this.delegate = delegate;
   }

   public final void setMetadata(SnapshotMetadata metadata) {
      this.metadata = metadata;
   }

   // Applies an added, modified or removed document to the list by its old and new index.
   public final void setRecord(DocumentChange change, MiveVo record) {
      // Ordinals 0, 1 and 2 insert, update or move, and remove entries.
      switch(DocumentChangeType.ordinal(change.type)) {
      case 0:
         this.records.add(change.newIndex, record);
         break;
      case 1:
         if (change.oldIndex == change.newIndex) {
            this.records.set(change.newIndex, record);
         } else {
            // The old entry is removed before inserting, since newIndex counts positions in the
            // list without it; with oldIndex 3 and newIndex 0, entries 0 to 2 shift down by one.
            this.records.remove(change.oldIndex);
            this.records.add(change.newIndex, record);
         }
         break;
      case 2:
         this.records.remove(change.oldIndex);
      }

   }

   public final void setUid(String uid) {
      this.uid = uid;
   }
}
