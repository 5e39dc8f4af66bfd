/*
 * Keeps a local Realm cache of one account's living records within a date window in step with a
 * Firestore query, and tells a delegate when the cached results change. register stores the
 * account and dates, builds the Firestore query over a window widened by a day on each side, and
 * then registers with BaseChangeListener. getRealmQuery rebuilds the matching local query from the
 * same fields. Snapshots become unmanaged records in createUnmanagedCaches, and the two cache
 * hooks delete a record's old accountIndexes entries before it is replaced or removed. onEvent
 * hands Realm changes to the delegate while it is still reachable.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import app.ui.DateConverter;
import app.ui.MediaUtilsKt;
import app.sync.RealmQueryHelper;

import androidx.activity.t_2;

import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.cache.___MiveVo;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.data.firestore.FirestoreProvider;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Sort;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import app.auth2.AccountUidQuery;

public final class MiveVoStatisticsChangeListener extends BaseChangeListener<___MiveVo, QuerySnapshot> {
   private Account account;
   private final List<Integer> breastMilkStatusList;
   private final List<Integer> breastPumpingStatusList;
   private final List<Integer> defecationUrineStatusList;
   private final List<Integer> feedingBottleStatusList;
   /**
    * Set to true by each register call; setFirst is the only other writer.
    */
   private boolean first;
   /**
    * Holds the date exactly as passed to register; the one-day widening is applied again each time
    * a query is built, not stored here.
    */
   private Date from;
   /**
    * Detached copies filled by setRecords and emptied again on register.
    */
   private final ArrayList<___MiveVo> records;
   private Date to;
   private final List<Integer> usedStatusList;

   public MiveVoStatisticsChangeListener(Realm realm, List<Integer> usedStatusList, WeakReference<?> delegate) {
      super(realm, delegate);
      this.usedStatusList = usedStatusList;
      MiveVo.Companion companion = MiveVo.Companion;
      // Each group pairs two status codes from MiveVo.Companion, built once per listener;
      // usedStatusList is kept as the caller's list, not copied.
      this.breastMilkStatusList = MediaUtilsKt.listOfElements(new Integer[]{companion.getBREAST_MILK_LEFT(), companion.getBREAST_MILK_RIGHT()});
      this.feedingBottleStatusList = MediaUtilsKt.listOfElements(new Integer[]{companion.getBOTTLE_BREAST_MILK(), companion.getBOTTLE_POWDERED_MILK()});
      this.breastPumpingStatusList = MediaUtilsKt.listOfElements(new Integer[]{companion.getBREAST_PUMPING_LEFT(), companion.getBREAST_PUMPING_RIGHT()});
      this.defecationUrineStatusList = MediaUtilsKt.listOfElements(new Integer[]{companion.getDEFECATION(), companion.getURINE()});
      this.records = new ArrayList<>();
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

   public final List<Integer> getFeedingBottleStatusList() {
      return this.feedingBottleStatusList;
   }

   public final boolean getFirst() {
      return this.first;
   }

   public final Date getFrom() {
      return this.from;
   }

   @Override
   public RealmQuery<___MiveVo> getRealmQuery(Realm in) {
      // With no account, or with either date unset, there is nothing to match, so null is returned
      // instead of a query.
      Account account = this.account;
      if (account == null) {
         return null;
      } else {
         Date from = this.from;
         if (from != null) {
            // Widens the window by one day: with from on day D and to on day E, the query keeps
            // startTime in [D-1, E+1), the same range register sends to Firestore.
            from = t_2.h(DateConverter.toDateTime(from)).minusDays(1).toDate();
         } else {
            from = null;
         }

         if (from == null) {
            return null;
         } else {
            Date to = this.to;
            if (to != null) {
               to = t_2.h(DateConverter.toDateTime(to)).plusDays(1).toDate();
            } else {
               to = null;
            }

            if (to == null) {
               return null;
            } else {
               RealmQuery query = RealmQueryHelper.createQuery(in, in, ___MiveVo.class);
               String value = account.getUid();
               // Confirms the Realm is still usable before each condition is added.
               query.realm.checkIfValid();
               query.equalTo("uid", value, Case.SENSITIVE);
               value = String.valueOf(account.getIndex());
               query.realm.checkIfValid();
               // Firestore keeps accountIndexes as a map from index to true; locally each entry's
               // key is compared with the index as text, so index 2 matches the key "2".
               query.equalTo("accountIndexes.key", value, Case.SENSITIVE);
               query.greaterThanOrEqualTo("startTime", from);
               query.lessThan("startTime", to);
               String[] fieldNames = new String[]{"startTime", "status"};
               Sort[] sortOrders = new Sort[]{Sort.ASCENDING, Sort.ASCENDING};
               // Sorts by startTime, then status, the same order as the Firestore query, so both
               // sides list records alike.
               query.sort(fieldNames, sortOrders);
               return query;
            }
         }
      }
   }

   public final ArrayList<___MiveVo> getRecords() {
      return this.records;
   }

   public final Date getTo() {
      return this.to;
   }

   public final List<Integer> getUsedStatusList() {
      return this.usedStatusList;
   }

   @Override
   public void onError(Exception e) {
      // Failures are only shown to the user as a toast; no state here changes.
      AppHelper.showErrorToastDefault(e, null, 1);
   }

   @Override
   public void onEvent(RealmResults<___MiveVo> t, OrderedCollectionChangeSet changeSet) {
      // The delegate is held weakly; if it has been collected or does not implement
      // MiveVoStatisticsChangeListenerDelegate, the change is dropped.
      MiveVoStatisticsChangeListenerDelegate listenerDelegate = null;
      WeakReference<?> reference = this.getDelegate();
      Object target;
      if (reference != null) {
         target = reference.get();
      } else {
         target = null;
      }

      if (target instanceof MiveVoStatisticsChangeListenerDelegate) {
         listenerDelegate = (MiveVoStatisticsChangeListenerDelegate) target;
      }

      if (listenerDelegate != null) {
         listenerDelegate.miveVoStatisticsCacheDidChange(this, t, changeSet);
      }

   }

   public final void register(Account account, Date from, Date to) {
      // A second call while registered is ignored, so a new account or window takes effect only
      // after the listener stops being registered.
      if (this.isRegistered()) {
         return;
      }

      Date date = t_2.h(DateConverter.toDateTime(from)).minusDays(1).toDate();
      Date date1 = t_2.h(DateConverter.toDateTime(to)).plusDays(1).toDate();
      // Selects the account's livingRecords whose accountIndexes map has this account's index set
      // to true and whose startTime lies in the widened window.
      this.setFirestoreQuery(AccountUidQuery.query(account, FirestoreProvider.FirebaseHolder.firestore("secondary").collection("users"), "livingRecords")
              .whereEqualTo("accountIndexes." + account.getIndex(), true).whereGreaterThanOrEqualTo("startTime", date).whereLessThan("startTime", date1).orderBy("startTime").orderBy("status"));
      // Account and dates are assigned before super.register, so getRealmQuery, which reads them,
      // yields a query rather than null if it runs during registration.
      this.records.clear();
      this.account = account;
      this.from = from;
      this.to = to;
      this.first = true;
      super.register();
   }

   public final void setAccount(Account account) {
      this.account = account;
   }

   public final void setFirst(boolean first) {
      this.first = first;
   }

   public final void setFrom(Date from) {
      this.from = from;
   }

   /**
    * Replaces records with copies taken out of Realm by copyFromRealm, so the list no longer
    * follows later changes to the managed results.
    */
   public final void setRecords(RealmResults<___MiveVo> results) {
      this.records.clear();
      ArrayList<___MiveVo> records = this.records;
      // RealmResults is a collection, so the initial capacity is its size; 10 would be used only
      // for a plain iterable.
      Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));

      for (___MiveVo record : results) {
         collection.add((___MiveVo) this.getRealm().copyFromRealm(record));
      }

      records.addAll(collection);
   }

   public final void setTo(Date to) {
      this.to = to;
   }

   @Override
   public boolean cacheWillCopyToRealmOrUpdate(___MiveVo newCache, ___MiveVo cache) {
      // Deletes the stored record's accountIndexes entries from Realm before it is overwritten, so
      // entries from the old version are not left behind; newCache is then bound before returning
      // true.
      if (cache != null) {
         RealmList<___BooleanValue> accountIndexes = cache.getAccountIndexes();
         if (accountIndexes != null) {
            accountIndexes.deleteAllFromRealm();
         }
      }

      newCache.bind();
      return true;
   }

   @Override
   public boolean cacheWillDelete(___MiveVo cache) {
      // Deletes the record's accountIndexes entries from Realm along with the record itself.
      cache.getAccountIndexes().deleteAllFromRealm();
      return true;
   }

   @Override
   public Set<___MiveVo> createUnmanagedCaches(QuerySnapshot from) {
      Iterable iterable = from.getDocuments();
      Collection collection = new ArrayList<>();

      // Each document becomes a new unmanaged record filled by bind(document).
      for (DocumentSnapshot document : (Iterable<DocumentSnapshot>) iterable) {
         ___MiveVo record = new ___MiveVo();
         record.bind(document);
         collection.add(record);
      }

      // Returns a set, so duplicate records from one snapshot are merged according to the equality
      // of ___MiveVo.
      return CollectionsKt.toSet(collection);
   }
}
