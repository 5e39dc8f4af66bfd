/*
 * Connects a temperature-record screen to cached data and to Firestore writes. Four listener
 * wrappers are created lazily on one shared, lazily opened Realm, each with this presenter as
 * delegate. Their callbacks turn cache objects into Firestore objects and push them into the
 * activity held by a weak reference, skipping screen work once that reference is empty.
 * bindAccount resets the view and re-registers the latest-record and entry-date listeners for an
 * account. deleteRecord and updateRecord each build one WriteBatch that changes the record
 * document together with its entry-date data, then commit it.
 */
package app.timeline;

import android.view.View;
import androidx.activity.t_2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;
import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.cache.___EntryDate;
import com.briberix.www.parentingdiary.data.cache.___LatestTemperatureRecord;
import com.briberix.www.parentingdiary.data.cache.___TemperatureRecord;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListener;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListener;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.temperatureRecord.LatestTemperatureRecordChangeListener;
import com.briberix.www.parentingdiary.data.listeners.temperatureRecord.LatestTemperatureRecordChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.temperatureRecord.LatestTemperatureRecordChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.temperatureRecord.TemperatureRecordChangeListener;
import com.briberix.www.parentingdiary.data.listeners.temperatureRecord.TemperatureRecordChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.temperatureRecord.TemperatureRecordChangeListenerWrapper;
import com.briberix.www.parentingdiary.temperatureRecord.TemperatureRecordActivity;

import app.ui.DateConverter;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.SortedSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.calendar.CalendarView;

import app.account.AccountRepository;

import app.data.firestore2.EntryDatesKt;
import app.data.firestore2.RecordType;
import app.data.firestore2.TemperatureRecordRepository;

import app.locale.ListSortHolder;

import app.prefs.TemperatureRecordPrefs;

import recordlist.RecordListAdapter;

public final class TemperatureRecordPresenter implements AccountChangeListenerDelegate, LatestTemperatureRecordChangeListenerDelegate, EntryDateChangeListenerDelegate, TemperatureRecordChangeListenerDelegate {

    /**
     * Null until assigned; every callback treats null or a cleared reference as "no screen", and
     * because it is weak the presenter does not keep the activity alive.
     */
    public WeakReference<TemperatureRecordActivity> activityRef;

    /**
     * Opened on first access through RealmProvider; all four listener wrappers are built on this
     * one Realm.
     */
    public final Lazy realm = LazyKt.lazy(RealmProvider.INSTANCE);

    /**
     * Resolved on first use to the AccountRepository singleton; deleteRecord and updateRecord
     * reach the TemperatureRecordRepository through it.
     */
    public final Lazy firestore = LazyKt.lazy(FirestoreProvider.INSTANCE);

    /**
     * Cached account changes from this wrapper arrive in accountCacheDidChange.
     */
    public final Lazy accountListener = LazyKt.lazy(new Function0<AccountChangeListenerWrapper>() {
        @Override
        public final AccountChangeListenerWrapper invoke() {
            Realm realm;
            realm = TemperatureRecordPresenter.this.getRealm();
            return new AccountChangeListenerWrapper(realm, TemperatureRecordPresenter.this);
        }
    });

    /**
     * Registered per account in bindAccount, which also reads its stored account to decide whether
     * rebinding can be skipped.
     */
    public final Lazy latestRecordListener = LazyKt.lazy(new Function0<LatestTemperatureRecordChangeListenerWrapper>() {
        @Override
        public final LatestTemperatureRecordChangeListenerWrapper invoke() {
            Realm realm;
            realm = TemperatureRecordPresenter.this.getRealm();
            return new LatestTemperatureRecordChangeListenerWrapper(realm, TemperatureRecordPresenter.this);
        }
    });

    /**
     * Bound to RecordType.TEMPERATURE; bindAccount registers it, and
     * temperatureRecordCacheDidChange calls disableDataSaver on it when the calendar marks and the
     * loaded records disagree.
     */
    public final Lazy entryDateListener = LazyKt.lazy(new Function0<EntryDateChangeListenerWrapper>() {
        @Override
        public final EntryDateChangeListenerWrapper invoke() {
            Realm realm;
            realm = TemperatureRecordPresenter.this.getRealm();
            return new EntryDateChangeListenerWrapper(realm, TemperatureRecordPresenter.this, RecordType.TEMPERATURE, true);
        }
    });

    /**
     * Its from and to dates are read in temperatureRecordCacheDidChange to check the calendar
     * against the loaded records.
     */
    public final Lazy recordListener = LazyKt.lazy(new Function0<TemperatureRecordChangeListenerWrapper>() {
        @Override
        public final TemperatureRecordChangeListenerWrapper invoke() {
            Realm realm;
            realm = TemperatureRecordPresenter.this.getRealm();
            return new TemperatureRecordChangeListenerWrapper(realm, TemperatureRecordPresenter.this);
        }
    });

    /**
     * These getters unwrap the lazy properties, so the first call creates the object and later
     * calls return that same instance.
     */
    public final EntryDateChangeListenerWrapper getEntryDateListener() {
        return (EntryDateChangeListenerWrapper) this.entryDateListener.getValue();
    }

    public final AccountRepository getFirestore() {
        return (AccountRepository) this.firestore.getValue();
    }

    /**
     * The first call opens the Realm, and every listener wrapper built afterwards uses it.
     */
    private Realm getRealm() {
        return (Realm) this.realm.getValue();
    }

    public final LatestTemperatureRecordChangeListenerWrapper getLatestRecordListener() {
        return (LatestTemperatureRecordChangeListenerWrapper) this.latestRecordListener.getValue();
    }

    public final TemperatureRecordChangeListenerWrapper getRecordListener() {
        return (TemperatureRecordChangeListenerWrapper) this.recordListener.getValue();
    }

    /**
     * Rebuilds the whole account list from the results on every change and ignores the change set,
     * so the activity always gets the complete current list.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate
    public void accountCacheDidChange(AccountChangeListener listener, RealmResults<___Account> results, OrderedCollectionChangeSet changeSet) {
        WeakReference<TemperatureRecordActivity> weakReference = this.activityRef;
        TemperatureRecordActivity temperatureRecordActivity = weakReference != null ? weakReference.get() : null;
        if (temperatureRecordActivity == null) {
            return;
        }
        Iterable<___Account> iterable = results;
        // Presized to the results' size, or to 10 when the iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<___Account> it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().toFirestoreObject());
        }
        temperatureRecordActivity.setAccounts(new ArrayList<>(arrayList));
    }

    /**
     * Merges the date lists of every cached entry-date object into one sorted set for the calendar
     * header; duplicates collapse, so lists [d2, d1] and [d1] give {d1, d2}.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerDelegate
    public void entryDateCacheDidChange(EntryDateChangeListener listener, RealmResults<___EntryDate> results, OrderedCollectionChangeSet changeSet) {
        WeakReference<TemperatureRecordActivity> weakReference = this.activityRef;
        TemperatureRecordActivity temperatureRecordActivity = weakReference != null ? weakReference.get() : null;
        if (temperatureRecordActivity == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator<___EntryDate> it = results.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, it.next().getDates());
        }
        SortedSet dates = CollectionsKt.toSortedSet(arrayList);
        CalendarView.setEntryDates(temperatureRecordActivity.getUi().headerView, dates, false, 2);
    }

    /**
     * The first result is taken as the latest record. The date to select is its date, falling back
     * to now when there is no record or the record has no date.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.temperatureRecord.LatestTemperatureRecordChangeListenerDelegate
    public void latestTemperatureRecordCacheDidChange(LatestTemperatureRecordChangeListener listener, RealmResults<___LatestTemperatureRecord> results, OrderedCollectionChangeSet changeSet) {
        ___LatestTemperatureRecord latestRecord = CollectionsKt.firstOrNull(results);
        TemperatureRecord firestoreObject = latestRecord == null ? null : latestRecord.toFirestoreObject();
        Date date = new Date();
        if (firestoreObject != null) {
            date = firestoreObject.getDate();
            if (date == null) {
                date = new Date();
            }
        }
        WeakReference<TemperatureRecordActivity> weakReference = this.activityRef;
        TemperatureRecordActivity temperatureRecordActivity = weakReference != null ? weakReference.get() : null;
        if (temperatureRecordActivity == null) {
            return;
        }
        org.joda.time.DateTime selectedDay = t_2.h(DateConverter.toDateTime(date));
        CalendarView calendarView = temperatureRecordActivity.getUi().headerView;
        // The range runs from the selected account's birthday to now and must be set before the
        // day is selected; selectedAccount is read without a null check.
        calendarView.setDisplayRange(t_2.h(DateConverter.toDateTime(temperatureRecordActivity.selectedAccount.getBirthday())), new org.joda.time.DateTime(), true);
        CalendarView.selectDate(calendarView, selectedDay, false, 2);
    }

    /**
     * Refreshes the screen from the full result list, then chooses which summary entry to select
     * from the kind of change Realm reported.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.temperatureRecord.TemperatureRecordChangeListenerDelegate
    public void temperatureRecordCacheDidChange(TemperatureRecordChangeListener listener, RealmResults<___TemperatureRecord> results, OrderedCollectionChangeSet changeSet) {
        ArrayList<TemperatureRecord> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
        Iterator<___TemperatureRecord> it = results.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().toFirestoreObject());
        }
        WeakReference<TemperatureRecordActivity> weakReference = this.activityRef;
        TemperatureRecordActivity temperatureRecordActivity = weakReference != null ? weakReference.get() : null;
        if (temperatureRecordActivity != null) {
            // Both bounds may be null, in which case the calendar consistency check below is
            // skipped.
            Date from = listener.getFrom();
            Date to = listener.getTo();
            // The empty state and the timeline are exclusive, and the loading card is hidden once
            // any result arrives: 0 records shows the empty state, 3 records shows the timeline.
            temperatureRecordActivity.getUi().emptyStateScroll.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
            temperatureRecordActivity.getUi().loadingCard.setVisibility(View.GONE);
            temperatureRecordActivity.getUi().timelineScroll.setVisibility(!arrayList.isEmpty() ? View.VISIBLE : View.GONE);
            temperatureRecordActivity.getUi().summaryCard.setRecords(arrayList);
            // A new adapter is built on every change, so the list is rebuilt rather than updated
            // in place.
            RecordListAdapter recordListAdapter = new RecordListAdapter();
            // A descending sort preference hands the adapter a list built from the records by
            // CollectionsKt.reversed. Otherwise the adapter gets the records in the order Realm returned them.
            recordListAdapter.records = TemperatureRecordPrefs.getTemperatureRecordOrder(ListSortHolder.INSTANCE) == ListSortHolder.ListSortOrder.Descending ? CollectionsKt.reversed(arrayList) : arrayList;
            // The adapter gets a reference back to the activity only when permissionMask equals 2;
            // for other masks timelineFragmentRef stays unset.
            if (temperatureRecordActivity.permissionMask == 2) {
                recordListAdapter.timelineFragmentRef = new WeakReference<>(temperatureRecordActivity);
            }
            temperatureRecordActivity.getUi().timelineList.setAdapter(recordListAdapter);
            // If the window has no records while the calendar shows an entry between from and to,
            // or has records while the calendar shows none, the two sources disagree and the
            // entry-date listener's data saver is turned off.
            if (from != null && to != null) {
                boolean hasEntryBetween = temperatureRecordActivity.getUi().headerView.hasEntryBetween(from, to);
                if ((arrayList.isEmpty() && hasEntryBetween) || (!arrayList.isEmpty() && !hasEntryBetween)) {
                    temperatureRecordActivity.getPresenter().getEntryDateListener().disableDataSaver();
                }
            }
        }
        // Stays -1 for an empty list, and also for a non-initial change set with no insertions,
        // changes or deletions. Indices follow the Realm order handed to the summary card, not the
        // adapter's possibly reversed order. Example: an initial load of 5 records selects 4;
        // insertions [1, 3] select 3.
        int lastIndex = -1;
        if (!arrayList.isEmpty()) {
            // Priority order: on the initial load, select via CollectionsKt.getLastIndex(records). Otherwise use the
            // value ArraysKt.last returns for insertions, then for changes. Deletions come last, because
            // the deleted index no longer exists.
            if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) {
                lastIndex = CollectionsKt.getLastIndex(arrayList);
            } else if (!(changeSet.getInsertions().length == 0)) {
                lastIndex = ArraysKt.last(changeSet.getInsertions());
            } else if (!(changeSet.getChanges().length == 0)) {
                lastIndex = ArraysKt.last(changeSet.getChanges());
            } else if (!(changeSet.getDeletions().length == 0)) {
                // The array was just found non-empty, so lastOrNull cannot return null here.
                Integer deletion = ArraysKt.lastOrNull(changeSet.getDeletions());
                Objects.requireNonNull(deletion);
                int intValue = deletion;
                // Pick the remaining index closest to the deleted position.
                IntIterator it2 = CollectionsKt.getIndices(arrayList).iterator();
                // Stays null only when there are no indices, which cannot happen inside this
                // non-empty branch; the fallback below covers it anyway.
                Object obj = null;
                if (it2.hasNext()) {
                    Object next = it2.next();
                    if (it2.hasNext()) {
                        // The strict comparison keeps the earlier index on ties. Example: 4
                        // records left and deleted index 1 gives distances 1, 0, 1, 2, so index 1
                        // is chosen; 3 left and deleted index 4 gives 4, 3, 2, so index 2 is
                        // chosen.
                        int abs = Math.abs(((Number) next).intValue() - intValue);
                        while (true) {
                            Object next2 = it2.next();
                            int abs2 = Math.abs(((Number) next2).intValue() - intValue);
                            if (abs > abs2) {
                                next = next2;
                                abs = abs2;
                            }
                            if (!it2.hasNext()) {
                                break;
                            }
                        }
                    }
                    obj = next;
                }
                Integer num = (Integer) obj;
                lastIndex = num != null ? num.intValue() : CollectionsKt.getLastIndex(arrayList);
            }
            // The activity is looked up again here, since the earlier lookup's result was local to
            // the screen-refresh block.
            WeakReference<TemperatureRecordActivity> weakReference2 = this.activityRef;
            TemperatureRecordActivity temperatureRecordActivity2 = weakReference2 != null ? weakReference2.get() : null;
            if (temperatureRecordActivity2 == null) {
                return;
            }
            temperatureRecordActivity2.getUi().summaryCard.selectEntryAt(lastIndex, true);
            return;
        }
        WeakReference<TemperatureRecordActivity> weakReference3 = this.activityRef;
        TemperatureRecordActivity temperatureRecordActivity3 = weakReference3 != null ? weakReference3.get() : null;
        if (temperatureRecordActivity3 == null) {
            return;
        }
        temperatureRecordActivity3.getUi().summaryCard.selectEntryAt(-1, true);
    }

    /**
     * Deletes the record document and passes its date to saveEntryDate for the same uid, account
     * index and document id in one batch, so both writes commit together or not at all.
     */
    public final void deleteRecord(TemperatureRecord record) {
        TemperatureRecordRepository repository = getFirestore().getTemperatureRecordRepository();
        Objects.requireNonNull(repository);
        DocumentReference recordRef = record.getReference();
        // Without a document reference nothing is written and the method returns.
        if (recordRef == null) {
            Tasks.forException(new Exception("Unable to retrieve DocumentReference from TemperatureRecord instance."));
            return;
        }
        WriteBatch batch = repository.getDb().batch();
        batch.delete(recordRef);
        String uid = record.getUid();
        // A null uid throws here, before the batch is committed, so nothing is written.
        Objects.requireNonNull(uid);
        EntryDatesKt.saveEntryDate(batch, RecordType.TEMPERATURE, uid, record.getAccountIndex(), recordRef.getId(), CollectionsKt.listOf(record.getDate()));
        // The Task returned by commit is not kept, so callers get no signal of completion or
        // failure.
        batch.commit();
    }

    /**
     * Rebuilds the record from the edited values while keeping the old account index, then either
     * updates the existing document or moves the data to a new one, all in one batch.
     */
    public final void updateRecord(TemperatureRecord oldRecord, TemperatureRecord record) {
        TemperatureRecordRepository repository = getFirestore().getTemperatureRecordRepository();
        Date date = record.getDate();
        double value = record.getValue();
        int antipyreticsType = record.getAntipyreticsType();
        String memo = record.getMemo();
        Objects.requireNonNull(repository);
        RecordType type = RecordType.TEMPERATURE;
        DocumentReference reference = oldRecord.getReference();
        if (reference == null) {
            Tasks.forException(new Exception("Unable to retrieve DocumentReference from TemperatureRecord instance."));
            return;
        }
        String uid = oldRecord.getUid();
        Objects.requireNonNull(uid);
        TemperatureRecord temperatureRecord = new TemperatureRecord();
        temperatureRecord.setAccountIndex(oldRecord.getAccountIndex());
        temperatureRecord.setDate(date);
        temperatureRecord.setValue(Double.valueOf(value));
        temperatureRecord.setAntipyreticsType(Integer.valueOf(antipyreticsType));
        // Derived from the type: 0 gives false, and any other value, such as 2, gives true.
        temperatureRecord.setTakenAntipyretics(Boolean.valueOf(antipyreticsType != 0));
        temperatureRecord.setMemo(memo);
        WriteBatch batch = repository.getDb().batch();
        // When the rebuilt record's reference id equals the old one, the existing document is
        // updated in place; otherwise the record moves to the document returned by
        // createReference.
        if (Objects.equals(oldRecord.getReferenceId(), temperatureRecord.getReferenceId())) {
            Pair[] pairArr = new Pair[6];
            pairArr[0] = new Pair("date", temperatureRecord.getDate());
            pairArr[1] = new Pair("value", temperatureRecord.getValue());
            pairArr[2] = new Pair("antipyreticsType", temperatureRecord.getAntipyreticsType());
            pairArr[3] = new Pair("takenAntipyretics", temperatureRecord.getTakenAntipyretics());
            pairArr[4] = new Pair("memo", temperatureRecord.getMemo());
            // Set by Firestore on the server when the batch commits, not by the device clock.
            pairArr[5] = new Pair("timestamp", FieldValue.serverTimestamp());
            HashMap updates = MapsKt.hashMapOf(pairArr);
            batch.update(reference, updates);
            // The old and new dates are both passed for the same document id.
            EntryDatesKt.saveEntryDates(batch, type, uid, oldRecord.getAccountIndex(), reference.getId(), CollectionsKt.listOf(oldRecord.getDate()), CollectionsKt.listOf(temperatureRecord.getDate()));
        } else {
            // The old document is deleted and its date is passed to saveEntryDate under the old
            // id; the new document is set and its date is passed to saveEntryDateDocument under
            // the new id. The batch applies all four writes together.
            DocumentReference newReference = repository.createReference(uid, temperatureRecord);
            batch.delete(reference);
            EntryDatesKt.saveEntryDate(batch, type, uid, oldRecord.getAccountIndex(), reference.getId(), CollectionsKt.listOf(oldRecord.getDate()));
            batch.set(newReference, temperatureRecord);
            EntryDatesKt.saveEntryDateDocument(batch, type, uid, temperatureRecord.getAccountIndex(), newReference.getId(), CollectionsKt.listOf(temperatureRecord.getDate()));
        }
        batch.commit();
    }

    /**
     * Returns early when the latest-record listener is already registered for an account with the
     * same uid and the same index; a matching uid with a different index still rebinds.
     */
    public final void bindAccount(Account account, Function0<Unit> initView) {
        if (getLatestRecordListener().isRegistered()) {
            Account account2 = getLatestRecordListener().getAccount();
            if (Objects.equals(account2 == null ? null : account2.getUid(), account.getUid())) {
                Account account3 = getLatestRecordListener().getAccount();
                if (account3 != null && account3.getIndex() == account.getIndex()) {
                    return;
                }
            }
        }
        // Runs before any listener is re-registered, so the view is reset before callbacks for the
        // new account arrive.
        initView.invoke();
        // The record listener is only unregistered here; this method does not register it again.
        getRecordListener().unregister();
        getLatestRecordListener().unregister();
        getLatestRecordListener().register(account);
        getEntryDateListener().unregister();
        getEntryDateListener().register(account);
    }
}
