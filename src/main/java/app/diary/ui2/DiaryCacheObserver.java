/*
 * Keeps a UI callback in step with a Realm query of diary entries for one account and date range.
 * A Realm is opened lazily through RealmProvider, and from it a DiaryChangeListenerWrapper that
 * reports back to diaryCacheDidChange. refresh registers that wrapper for an account and range,
 * and release unregisters it and closes the Realm. Change sets become list-style calls on a
 * DiaryChangeCallback that is held only weakly, so a cleared or collected callback simply stops
 * receiving events. release closes the Realm that the cached wrapper keeps using, so it belongs at
 * the end.
 */
package app.diary.ui2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.briberix.www.parentingdiary.data.cache.___Diary;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.Diary;
import com.briberix.www.parentingdiary.data.listeners.diary.DiaryChangeListener;
import com.briberix.www.parentingdiary.data.listeners.diary.DiaryChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.diary.DiaryChangeListenerWrapper;

import app.ui.DateConverter;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.DateTime;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import collections.ArraysKt;
import collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class DiaryCacheObserver implements DiaryChangeListenerDelegate {
   /**
    * Opened on first access, either when the wrapper is first built or in release. The same
    * instance is then reused until release closes it.
    */
   public final Lazy realm = LazyKt.lazy(RealmProvider.INSTANCE);
   /**
    * Null until a caller assigns it, and release clears it again. While it is null, or once its
    * target is collected, every event is dropped silently.
    */
   public WeakReference<DiaryChangeCallback> callback;
   /**
    * Built on the first getListenerWrapper call with this observer as its delegate, so building it
    * also opens the realm.
    */
   public final Lazy listenerWrapper;

   public DiaryCacheObserver() {
      // Creates the wrapper lazily, bound to this observer's realm
      final class WrapperFactory extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return new DiaryChangeListenerWrapper((Realm) DiaryCacheObserver.this.realm.getValue(), DiaryCacheObserver.this);
         }

         WrapperFactory() {
            super(0);
         }
      }
      this.listenerWrapper = LazyKt.lazy(new WrapperFactory());
   }

   /**
    * Clears the callback first so nothing is delivered during teardown. It then unregisters the
    * listener before closing the Realm that listener reads from. If refresh never ran, the lazies
    * still build the wrapper and open the Realm here, only to close it.
    */
   public final void release() {
      this.callback = null;
      this.getListenerWrapper().unregister();
      ((Realm) this.realm.getValue()).close();
   }

   public final DiaryChangeListenerWrapper getListenerWrapper() {
      return (DiaryChangeListenerWrapper) this.listenerWrapper.getValue();
   }

   /**
    * Skips re-registration when the wrapper is already registered for the same account uid and
    * index and both range ends are within a day of the registered ones. A days-only Period counts
    * whole days: 08:00 and 20:00 on one date give 0, while 20:00 and 20:00 the next day give 1.
    * Otherwise onRefresh runs, the old registration is dropped and a new one is made with force
    * passed through.
    */
   public final void refresh(Account account, DateTime from, DateTime to, boolean force, Function0<Unit> onRefresh) {
      Intrinsics.checkNotNullParameter(account, "account");
      if (this.getListenerWrapper().isRegistered()) {
         Account registeredAccount = this.getListenerWrapper().getAccount();
         if (Intrinsics.areEqual(registeredAccount != null ? registeredAccount.getUid() : null, account.getUid())) {
            registeredAccount = this.getListenerWrapper().getAccount();
            if (registeredAccount != null && registeredAccount.getIndex() == account.getIndex()) {
               Date registeredFrom = this.getListenerWrapper().getFrom();
               // A registered wrapper is expected to hold both ends of its range; checkNotNull
               // throws if from is missing.
               Intrinsics.checkNotNull(registeredFrom);
               DateTime registeredFromDate = DateConverter.toDateTime(registeredFrom);
               PeriodType fromZone = PeriodType.days();
               if (new Period(from, registeredFromDate, fromZone).getDays() == 0) {
                  Date registeredTo = this.getListenerWrapper().getTo();
                  Intrinsics.checkNotNull(registeredTo);
                  DateTime registeredToDate = DateConverter.toDateTime(registeredTo);
                  PeriodType toZone = PeriodType.days();
                  if (new Period(to, registeredToDate, toZone).getDays() == 0) {
                     return;
                  }
               }
            }
         }
      }

      // Runs only on the re-registration path, and before the old listener is removed.
      onRefresh.invoke();
      this.getListenerWrapper().unregister();
      this.getListenerWrapper().register(account, from.toDate(), to.toDate(), force);
   }

   @Override
   public void diaryCacheDidChange(DiaryChangeListener listener, RealmResults<___Diary> results, OrderedCollectionChangeSet changeSet) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(results, "results");
      Intrinsics.checkNotNullParameter(changeSet, "changeSet");
      if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) {
         WeakReference<DiaryChangeCallback> callbackRef = this.callback;
         if (callbackRef != null) {
            DiaryChangeCallback target = callbackRef.get();
            if (target != null) {
               // Every result is converted to a Firestore Diary, in query order, before the single
               // snapshot call.
               ArrayList<Diary> diaries = new ArrayList<>(CollectionsKt.sizeOrDefault(results, 10));
               Iterator<___Diary> iterator = results.iterator();

               while (iterator.hasNext()) {
                  diaries.add(iterator.next().toFirestoreObject());
               }

               target.onResultsUpdated(diaries, listener.getFrom(), listener.getTo());
            }
         }
      } else {
         int[] deletions = changeSet.getDeletions();
         Intrinsics.checkExpressionValueIsNotNull(deletions, "changeSet.deletions");
         // Removed from the highest index down, so earlier removals do not shift later ones.
         for (int i = deletions.length - 1; i >= 0; i--) {
            int index = deletions[i];
            WeakReference<DiaryChangeCallback> callbackRef = this.callback;
            if (callbackRef != null) {
               DiaryChangeCallback target = callbackRef.get();
               if (target != null) {
                  target.onItemRemoved(index);
               }
            }
         }

         int[] insertions = changeSet.getInsertions();
         Intrinsics.checkExpressionValueIsNotNull(insertions, "changeSet.insertions");
         // Ascending order means each index is the item's final position once the smaller ones are
         // in place. For example, inserting at 1 and 3 fills 1 before 3 is reached.
         for (int index : insertions) {
            WeakReference<DiaryChangeCallback> callbackRef = this.callback;
            if (callbackRef != null) {
               DiaryChangeCallback target = callbackRef.get();
               if (target != null) {
                  ___Diary item = results.get(index);
                  Intrinsics.checkNotNull(item);
                  target.onItemInserted(index, item.toFirestoreObject());
               }
            }
         }

         int[] changes = changeSet.getChanges();
         Intrinsics.checkExpressionValueIsNotNull(changes, "changeSet.changes");
         for (int index : changes) {
            WeakReference<DiaryChangeCallback> callbackRef = this.callback;
            if (callbackRef != null) {
               DiaryChangeCallback target = callbackRef.get();
               if (target != null) {
                  ___Diary item = results.get(index);
                  Intrinsics.checkNotNull(item);
                  // Realm reports changes by index with no moves, so the from and to positions are
                  // the same index.
                  target.onItemChanged(index, index, item.toFirestoreObject());
               }
            }
         }
      }

      // Checked after either branch. This method only ever sends true and never sends false when
      // items come back.
      if (results.isEmpty()) {
         WeakReference<DiaryChangeCallback> callbackRef = this.callback;
         DiaryChangeCallback target = null;
         if (callbackRef != null) {
            target = callbackRef.get();
         }

         if (target != null) {
            target.onEmptyChanged(true);
         }
      }

   }
}
