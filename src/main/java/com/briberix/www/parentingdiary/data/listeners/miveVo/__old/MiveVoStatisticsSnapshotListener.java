/*
 * Subscribes to a Firestore query for all of an account's records whose start time falls in a date
 * span widened by one day on each side, and mirrors the results into an ordered list. The
 * constructor builds four fixed two-status groups, and usedStatusList holds whatever statuses a
 * caller sets. register sets up the query, resets records and first, and stores the span as it was
 * given. onEvent hands each snapshot to the weakly held delegate, which can pass changes back
 * through setRecord. onError shows a default error toast.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import app.util.AppHelper;

import androidx.activity.t_2;

import kotlin.collections.EmptyList;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import app.ui.DateConverter;
import app.ui.MediaUtilsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.data.firestore2.MiveVoRepository;

import enums.DocumentChangeType;

import app.auth2.AccountUidQuery;

import com.google.firebase.firestore.DocumentChange;

public final class MiveVoStatisticsSnapshotListener extends BaseQuerySnapshotListener {
   private Account account;
   private WeakReference<MiveVoStatisticsSnapshotListenerDelegate> delegate;
   private boolean first = true;
   private Date from;
   private ArrayList<MiveVo> records = new ArrayList<>();
   private Date to;
   /**
    * Starts empty and changes only through setUsedStatusList. No method here filters by it; it is
    * kept for callers to read.
    */
   private List<Integer> usedStatusList;
   private final List<Integer> breastMilkStatusList;
   private final List<Integer> feedingBottleStatusList;
   private final List<Integer> breastPumpingStatusList;
   private final List<Integer> defecationUrineStatusList;

   /**
    * Each group pairs two MiveVo status constants: breast milk left/right, bottle
    * breast/powdered milk, pumping left/right, and defecation/urine.
    */
   public MiveVoStatisticsSnapshotListener () {
      // A new array is made for each group instead of refilling this one, so no two lists can
      // share a backing array, whatever listOfElements does with it.
      Integer[] statuses = new Integer[2];
      statuses[0] = MiveVo.Companion.getBREAST_MILK_LEFT();
      statuses[1] = MiveVo.Companion.getBREAST_MILK_RIGHT();
      this.breastMilkStatusList = MediaUtilsKt.listOfElements(statuses);
      statuses = new Integer[2];
      statuses[0] = MiveVo.Companion.getBOTTLE_BREAST_MILK();
      statuses[1] = MiveVo.Companion.getBOTTLE_POWDERED_MILK();
      this.feedingBottleStatusList = MediaUtilsKt.listOfElements(statuses);
      statuses = new Integer[2];
      statuses[0] = MiveVo.Companion.getBREAST_PUMPING_LEFT();
      statuses[1] = MiveVo.Companion.getBREAST_PUMPING_RIGHT();
      this.breastPumpingStatusList = MediaUtilsKt.listOfElements(statuses);
      statuses = new Integer[2];
      statuses[0] = MiveVo.Companion.getDEFECATION();
      statuses[1] = MiveVo.Companion.getURINE();
      this.defecationUrineStatusList = MediaUtilsKt.listOfElements(statuses);
      // Kotlin's EmptyList is read-only, so callers must put in a new list through
      // setUsedStatusList rather than add to this one.
      this.usedStatusList = EmptyList.INSTANCE;
   }
   public final Account getAccount() {
      return this.account;
   }

   public final List<Integer> getBreastMilkStatusList() {
      return this.breastMilkStatusList;
   }

   public final List<Integer> getBreastPumpingStatusList() {
      return this.breastPumpingStatusList;
   }

   public final List<Integer> getDefecationUrineStatusList() {
      return this.defecationUrineStatusList;
   }

   public final WeakReference<MiveVoStatisticsSnapshotListenerDelegate> getDelegate() {
      return this.delegate;
   }

   public final List<Integer> getFeedingBottleStatusList() {
      return this.feedingBottleStatusList;
   }

   public final boolean getFirst() {
      return this.first;
   }

   public final Date getFrom() {
      return this.from;
   }

   public final ArrayList<MiveVo> getRecords() {
      return this.records;
   }

   public final Date getTo() {
      return this.to;
   }

   public final List<Integer> getUsedStatusList() {
      return this.usedStatusList;
   }

   @Override
   public void onError(FirebaseFirestoreException e) {
      AppHelper.showErrorToastDefault(e, null, 1);
   }

   @Override
   public void onEvent(QuerySnapshot snapshot) {
      WeakReference<MiveVoStatisticsSnapshotListenerDelegate> delegate = this.delegate;
      if (delegate != null) {
         MiveVoStatisticsSnapshotListenerDelegate listenerDelegate = delegate.get();
         if (listenerDelegate != null) {
            listenerDelegate.miveVoStatisticsSnapshotDidListen(this, snapshot);
         }
      }

   }

   /**
    * Does nothing while registered. Unlike the feeding query, there is no isFeeding filter, so
    * every record type is included. The lower bound is t_2.h of from moved one day earlier and is
    * inclusive. The upper bound is t_2.h of to moved one day later and is exclusive. Results are
    * sorted by startTime, then by status.
    */
   public final void register(Account account, Date from, Date to) {
      if (!this.isRegistered()) {
         MiveVoRepository repository = this.getRepository().getMiveVoRepository();
         Date startDate = t_2.h(DateConverter.toDateTime(from)).minusDays(1).toDate();
         Date endDate = t_2.h(DateConverter.toDateTime(to)).plusDays(1).toDate();
         Query query = AccountUidQuery.query(account, repository.getFirestore().collection("users"), "livingRecords").whereEqualTo("accountIndexes." + account.getIndex(), true).whereGreaterThanOrEqualTo("startTime", startDate).whereLessThan("startTime", endDate).orderBy("startTime").orderBy("status");
         this.setQuery(query);
         // Cleared because a fresh subscription reports every matching document as added, starting
         // from index zero, and setRecord inserts at those positions.
         this.records.clear();
         this.first = true;
         this.account = account;
         // from and to keep the values that were passed in, not the widened query bounds.
         this.from = from;
         this.to = to;
         super.register();
      }
   }

   public final void setAccount(Account account) {
      this.account = account;
   }

   public final void setDelegate(WeakReference<MiveVoStatisticsSnapshotListenerDelegate> delegate) {
      this.delegate = delegate;
   }

   public final void setFirst(boolean first) {
      this.first = first;
   }

   public final void setFrom(Date from) {
      this.from = from;
   }

   /**
    * Apply changes in snapshot order, because each old index refers to the list after the previous
    * call. For example, a modified document that stays at index 3 is replaced in place. One that
    * moves from 1 to 4 is removed at 1, then inserted at 4 in the shortened list. Other types
    * leave the list unchanged.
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
    * Replaces the list that setRecord edits and getRecords returns.
    */
   public final void setRecords(ArrayList<MiveVo> records) {
      this.records = records;
   }

   public final void setTo(Date to) {
      this.to = to;
   }

   public final void setUsedStatusList(List<Integer> usedStatusList) {
      this.usedStatusList = usedStatusList;
   }
}
