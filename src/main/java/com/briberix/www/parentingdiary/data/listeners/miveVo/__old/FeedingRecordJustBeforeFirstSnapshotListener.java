/*
 * Subscribes to a Firestore query for the single feeding record that ended most recently before a
 * given record started, and passes each snapshot to a weakly held delegate. register builds the
 * query from the account and that record, and keeps the record in first. It subscribes again only
 * when the record's document path changes. A failure shows a default error toast, and snapshots
 * that arrive with no live delegate are dropped.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.BaseData;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Objects;

import app.data.firestore2.MiveVoRepository;

import app.auth2.AccountUidQuery;

public final class FeedingRecordJustBeforeFirstSnapshotListener extends BaseQuerySnapshotListener {
   private WeakReference<FeedingRecordJustBeforeFirstSnapshotListenerDelegate> delegate;
   private MiveVo first;

   public final WeakReference<FeedingRecordJustBeforeFirstSnapshotListenerDelegate> getDelegate() {
      return this.delegate;
   }

   @Override
   public void onError(FirebaseFirestoreException e) {
      AppHelper.showErrorToastDefault(e, null, 1);
   }

   @Override
   public void onEvent(QuerySnapshot snapshot) {
      WeakReference<FeedingRecordJustBeforeFirstSnapshotListenerDelegate> delegate = this.delegate;
      if (delegate != null) {
         FeedingRecordJustBeforeFirstSnapshotListenerDelegate listenerDelegate = delegate.get();
         if (listenerDelegate != null) {
            listenerDelegate.feedingRecordJustBeforeFirstSnapshotDidListen(this, snapshot);
         }
      }

   }

   /**
    * first must not be null, because its reference is read without a check. If neither the stored
    * record nor the new one has a document reference, both paths are null and compare equal, so
    * nothing is registered. There is no isRegistered guard here: a new document drops the old
    * subscription first, and the same document again does nothing.
    */
   public final void register(Account account, MiveVo first) {
      BaseData current = this.first;
      DocumentReference currentReference;
      if (current != null) {
         currentReference = current.getReference();
      } else {
         currentReference = null;
      }

      String currentPath;
      if (currentReference != null) {
         currentPath = currentReference.getPath();
      } else {
         currentPath = null;
      }

      DocumentReference newReference = first.getReference();
      String newPath = null;
      if (newReference != null) {
         newPath = newReference.getPath();
      }

      // Re-register only when the first record points to another document
      if (!Objects.equals(currentPath, newPath)) {
         this.unregister();
         MiveVoRepository repository = this.getRepository().getMiveVoRepository();
         Date startTime = first.getStartTime();
         Boolean trueValue = true;
         // Keeps this account's feeding records whose end time is strictly before first's start.
         // They are sorted newest end first and limited to 1, so a snapshot holds at most one
         // document.
         Query query = AccountUidQuery.query(account, repository.getFirestore().collection("users"), "livingRecords").whereEqualTo("accountIndexes." + account.getIndex(), trueValue).whereEqualTo("isFeeding", trueValue).whereLessThan("endTime", startTime).orderBy("endTime", Query.Direction.DESCENDING).limit(1L);
         this.setQuery(query);
         // Stored only after the query is set, so the next call compares against the record this
         // query was built from.
         this.first = first;
         super.register();
      }
   }

   public final void setDelegate(WeakReference<FeedingRecordJustBeforeFirstSnapshotListenerDelegate> delegate) {
      this.delegate = delegate;
   }
}
