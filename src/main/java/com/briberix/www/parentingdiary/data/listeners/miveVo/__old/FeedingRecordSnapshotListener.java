/*
 * Subscribes to a Firestore query for an account's feeding records that start within a date span,
 * and mirrors the results into an ordered list. register builds the query once per registration
 * and empties the list. onEvent hands each snapshot to the weakly held delegate, which can pass
 * each document change back through setRecord so that records keeps query order. onError shows a
 * default error toast.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import app.util.AppHelper;

import androidx.activity.t_2;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import app.ui.DateConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

import app.data.firestore2.MiveVoRepository;

import enums.DocumentChangeType;

import app.auth2.AccountUidQuery;

import com.google.firebase.firestore.DocumentChange;

public final class FeedingRecordSnapshotListener extends BaseQuerySnapshotListener {
   private com.briberix.www.parentingdiary.data.firestore.Account account;
   private WeakReference<FeedingRecordSnapshotListenerDelegate> delegate;
   private ArrayList<MiveVo> records = new ArrayList<>();

   public final com.briberix.www.parentingdiary.data.firestore.Account getAccount() {
      return this.account;
   }

   public final WeakReference<FeedingRecordSnapshotListenerDelegate> getDelegate() {
      return this.delegate;
   }

   public final ArrayList<MiveVo> getRecords() {
      return this.records;
   }

   @Override
   public void onError(FirebaseFirestoreException e) {
      AppHelper.showErrorToastDefault(e, null, 1);
   }

   @Override
   public void onEvent(QuerySnapshot snapshot) {
      WeakReference<FeedingRecordSnapshotListenerDelegate> delegate = this.delegate;
      if (delegate != null) {
         FeedingRecordSnapshotListenerDelegate listenerDelegate = delegate.get();
         if (listenerDelegate != null) {
            listenerDelegate.feedingRecordSnapshotDidListen(this, snapshot);
         }
      }

   }

   /**
    * Does nothing while already registered, so a new span needs an unregister first. The lower
    * bound is t_2.h of from and is inclusive. The upper bound is t_2.h of to moved one day later
    * and is exclusive.
    */
   public final void register(com.briberix.www.parentingdiary.data.firestore.Account account, Date from, Date to) {
      if (!this.isRegistered()) {
         MiveVoRepository repository = this.getRepository().getMiveVoRepository();
         Date startDate = t_2.h(DateConverter.toDateTime(from)).toDate();
         Date endDate = t_2.h(DateConverter.toDateTime(to)).plusDays(1).toDate();
         Query query = AccountUidQuery.query(account, repository.getFirestore().collection("users"), "livingRecords").whereEqualTo("accountIndexes." + account.getIndex(), true).whereEqualTo("isFeeding", true).whereGreaterThanOrEqualTo("startTime", startDate).whereLessThan("startTime", endDate).orderBy("startTime").orderBy("status");
         this.setQuery(query);
         // Cleared because a fresh subscription reports every matching document as added, with
         // indexes starting at zero, and setRecord inserts at those indexes.
         this.records.clear();
         this.account = account;
         super.register();
      }
   }

   public final void setAccount(com.briberix.www.parentingdiary.data.firestore.Account account) {
      this.account = account;
   }

   public final void setDelegate(WeakReference<FeedingRecordSnapshotListenerDelegate> delegate) {
      this.delegate = delegate;
   }

   /**
    * Call once per change, in the order the snapshot lists them, because each old index refers to
    * the list as the previous call left it. For example, a modification that moves a document from
    * index 0 to 2 removes index 0, then inserts at 2 in the shortened list. Types other than the
    * three listed leave the list unchanged.
    */
   public final void setRecord(DocumentChange change, MiveVo record) {
      // 0 = added, 1 = modified, 2 = removed
      int type = DocumentChangeType.ordinal(change.getType());
      if (type != 0) {
         if (type != 1) {
            if (type == 2) {
               this.records.remove(change.getOldIndex());
            }
         } else {
            int oldIndex = change.getOldIndex();
            int newIndex = change.getNewIndex();
            if (oldIndex == newIndex) {
               this.records.set(newIndex, record);
            } else {
               this.records.remove(oldIndex);
               this.records.add(change.getNewIndex(), record);
            }
         }
      } else {
         this.records.add(change.getNewIndex(), record);
      }

   }

   /**
    * Replaces the list outright; later setRecord calls and getRecords both use the new list.
    */
   public final void setRecords(ArrayList<MiveVo> records) {
      this.records = records;
   }
}
