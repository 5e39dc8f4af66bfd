/*
 * Keeps a diary screen in step with the local Realm cache. Three lazily built listener wrappers
 * share one lazily opened Realm and report back to this object as their delegate.
 * bindAccount$default registers the latest-diary and entry-date wrappers for an account. When
 * those caches change, the callbacks push the newest diary date into the view model's
 * selectedDate, the set of entry dates into entryDates, and the converted accounts into the
 * activity. The activity is held through a WeakReference, so each callback skips its UI work while
 * that reference is null or cleared.
 */
package app.diary.async;

import com.briberix.www.parentingdiary.AccountActivity;
import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.cache.___EntryDate;
import com.briberix.www.parentingdiary.data.cache.___LatestDiary;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListener;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.diary.LatestDiaryChangeListener;
import com.briberix.www.parentingdiary.data.listeners.diary.LatestDiaryChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.diary.LatestDiaryChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListener;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerWrapper;
import com.briberix.www.parentingdiary.diary.DiaryActivity;

import app.data.firestore2.RecordType;
import app.ui.DateConverter;
import kotlin.collections.CollectionsKt;
import org.joda.time.DateTime;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.SortedSet;

public final class DiaryCacheObserver implements AccountChangeListenerDelegate, LatestDiaryChangeListenerDelegate, EntryDateChangeListenerDelegate {
   /**
    * Filled on the first getRealm call by StoreFactory; Kotlin's default lazy is synchronized and
    * caches its value, so every wrapper built here receives the same Realm instance.
    */
   public final Lazy realm$delegate;
   public final Lazy accountListenerWrapper$delegate;
   public final Lazy latestDiaryListenerWrapper$delegate;
   public final Lazy entryDateListenerWrapper$delegate;
   /**
    * The constructor leaves this null; until it points at a live activity, the three cache
    * callbacks change nothing.
    */
   public WeakReference<DiaryActivity> activity;

   public static final Realm getRealm(DiaryCacheObserver observer) {
      return (Realm)observer.realm$delegate.getValue();
   }

   public final EntryDateChangeListenerWrapper getEntryDateListenerWrapper() {
      return (EntryDateChangeListenerWrapper)this.entryDateListenerWrapper$delegate.getValue();
   }

   public final LatestDiaryChangeListenerWrapper getLatestDiaryListenerWrapper() {
      return (LatestDiaryChangeListenerWrapper)this.latestDiaryListenerWrapper$delegate.getValue();
   }

   /**
    * Bit 2 of mask means initView was left out, so the empty provider is used instead. The call
    * returns early only when the latest-diary wrapper is already registered for an account with
    * the same uid and the same index. For example, a registered account with uid "a" and index 0,
    * bound again with uid "a" and index 1, fails the index check, so both wrappers are rebound.
    */
   public static void bindAccount$default(DiaryCacheObserver observer, Account account, Function0 initView, int mask) {
      Function0 initViewOrDefault = (mask & 2) != 0 ? EmptyInitViewProvider.INSTANCE : initView;
      Intrinsics.checkNotNullParameter(account, "account");
      Intrinsics.checkNotNullParameter(initViewOrDefault, "initView");
      // Nothing to do when the same account is already registered
      if (observer.getLatestDiaryListenerWrapper().isRegistered()) {
         Account registered = observer.getLatestDiaryListenerWrapper().getAccount();
         // Intrinsics.areEqual accepts nulls, so a registered wrapper with no account compares
         // null against the new uid instead of throwing.
         if (Intrinsics.areEqual(registered != null ? registered.getUid() : null, account.getUid())) {
            Account current = observer.getLatestDiaryListenerWrapper().getAccount();
            if (current != null && current.getIndex() == account.getIndex()) {
               return;
            }
         }
      }

      // Only the latest-diary wrapper's state decides the early return. The entry-date wrapper is
      // unregistered and registered again alongside it, each one unregistered before it is
      // registered.
      observer.getLatestDiaryListenerWrapper().unregister();
      observer.getLatestDiaryListenerWrapper().register(account);
      observer.getEntryDateListenerWrapper().unregister();
      observer.getEntryDateListenerWrapper().register(account);
   }

   @Override
   public void latestDiaryCacheDidChange(LatestDiaryChangeListener listener, RealmResults<___LatestDiary> results, OrderedCollectionChangeSet changeSet) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(results, "results");
      Intrinsics.checkNotNullParameter(changeSet, "changeSet");
      // Only the first cached row is read. An empty result or a row with a null date falls back to
      // the current moment.
      ___LatestDiary diary = CollectionsKt.firstOrNull(results);
      Date date;
      DateTime latestDate;
      if (diary != null && (date = diary.getDate()) != null) {
         latestDate = DateConverter.toDateTime(date);
      } else {
         latestDate = new DateTime();
      }

      WeakReference<DiaryActivity> activityRef = this.activity;
      if (activityRef != null) {
         DiaryActivity diaryActivity = activityRef.get();
         if (diaryActivity != null) {
            Intrinsics.checkNotNullParameter(latestDate, "date");
            // LiveData.setValue is the main-thread setter, so this update expects the cache
            // callback to arrive on the main thread.
            diaryActivity.getDiaryViewModel().selectedDate.setValue(latestDate);
         }
      }
   }

   @Override
   public void entryDateCacheDidChange(EntryDateChangeListener listener, RealmResults<___EntryDate> results, OrderedCollectionChangeSet changeSet) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(results, "results");
      Intrinsics.checkNotNullParameter(changeSet, "changeSet");
      WeakReference<DiaryActivity> activityRef = this.activity;
      if (activityRef != null) {
         DiaryActivity diaryActivity = activityRef.get();
         if (diaryActivity != null) {
            // Dates from every cached row are flattened into one list. toSortedSet then drops
            // duplicates and orders them naturally; for example, rows holding [b, a] and [a, c]
            // give {a, b, c}.
            ArrayList list = new ArrayList<>();
            Iterator<___EntryDate> iterator = results.iterator();

            while(iterator.hasNext()) {
               CollectionsKt.addAll(list, iterator.next().getDates());
            }

            SortedSet dates = CollectionsKt.toSortedSet(list);
            Intrinsics.checkNotNullParameter(dates, "dates");
            diaryActivity.getDiaryViewModel().entryDates.setValue(dates);
         }
      }
   }

   @Override
   public void accountCacheDidChange(AccountChangeListener listener, RealmResults<___Account> results, OrderedCollectionChangeSet changeSet) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(results, "results");
      Intrinsics.checkNotNullParameter(changeSet, "changeSet");
      WeakReference<DiaryActivity> activityRef = this.activity;
      // The diary activity is handled here through its AccountActivity type, which is what
      // setAccounts belongs to.
      AccountActivity accountActivity;
      if (activityRef != null) {
         accountActivity = activityRef.get();
      } else {
         accountActivity = null;
      }

      if (accountActivity != null) {
         // RealmResults is a Collection, so collectionSizeOrDefault presizes the list with the
         // result count; 10 is used only for non-collections.
         Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
         Iterator<___Account> iterator = results.iterator();

         while(iterator.hasNext()) {
            // Each cached ___Account row is converted with toFirestoreObject before it is handed
            // to the screen.
            collection.add(iterator.next().toFirestoreObject());
         }

         accountActivity.setAccounts(new ArrayList<>(collection));
      }
   }

   /**
    * The constructor only builds the Lazy holders. No Realm is opened and nothing is registered
    * until a wrapper getter first runs.
    */
   public DiaryCacheObserver() {
      this.realm$delegate = LazyKt.lazy(StoreFactory.INSTANCE);
      this.accountListenerWrapper$delegate = LazyKt.lazy(new Function0() {
         @Override
         public final AccountChangeListenerWrapper invoke() {
            return new AccountChangeListenerWrapper(getRealm(DiaryCacheObserver.this), DiaryCacheObserver.this);
         }
      });
      this.latestDiaryListenerWrapper$delegate = LazyKt.lazy(new Function0() {
         @Override
         public final LatestDiaryChangeListenerWrapper invoke() {
            return new LatestDiaryChangeListenerWrapper(getRealm(DiaryCacheObserver.this), DiaryCacheObserver.this);
         }
      });
      this.entryDateListenerWrapper$delegate = LazyKt.lazy(new Function0() {
         @Override
         public final EntryDateChangeListenerWrapper invoke() {
            // The entry-date wrapper is given RecordType.DIARY, unlike the other two wrappers,
            // which take only the Realm and this delegate.
            return new EntryDateChangeListenerWrapper(getRealm(DiaryCacheObserver.this), DiaryCacheObserver.this, RecordType.DIARY, true);
         }
      });
   }
}
