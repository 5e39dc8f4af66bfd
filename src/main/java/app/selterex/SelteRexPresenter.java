/*
 * Keeps a weak reference to one SelteRexFragment and drives it from two directions. register skips
 * work when the listener wrapper already follows the same account uid and index. Otherwise it
 * resets the view, unregisters, and starts RegisterAction in GlobalScope. That action queries and
 * detaches the standard charts, and ChartUpdater then sets them on the main scope and registers
 * the wrapper. Each later cache change lands in selteRexCacheDidChange, which converts the rows,
 * stores the latest value, refreshes header and chart, and picks a record to highlight. The update
 * and delete methods return Firestore batch commit tasks.
 */
package app.selterex;

import app.account.AccountRepository;
import app.data.firestore2.EntryDatesKt;
import app.data.firestore2.GrowthChartImporter;
import app.data.firestore2.GrowthRepository;
import app.data.firestore2.RecordType;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import app.glide.ParcelHelper;
import app.sync.RealmQueryHelper;
import app.ui.DateConverter;
import app.ui.MediaUtilsKt;
import app.ui.ScopeProvider;
import app.util.AppUtils;
import account.viewmodel.RealmManager;
import collections.ArraysKt;
import io.realm.Case;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import com.briberix.www.parentingdiary.data.cache.___SelteRex;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SelteRex;
import com.briberix.www.parentingdiary.data.listeners.selteRex.SelteRexChangeListener;
import com.briberix.www.parentingdiary.data.listeners.selteRex.SelteRexChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.selteRex.SelteRexChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.realm.StandardGrowthChart;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.DateTime;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.RealmModel;
import io.realm.internal.OsResults;
import io.realm.RealmResults;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgressionIterator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

/**
 * Feeds one SelteRexFragment with its records and reference charts, and reacts to cache
 * changes through the listener wrapper.
 */
public final class SelteRexPresenter
implements SelteRexChangeListenerDelegate {

    /**
     * Weak, so the presenter does not keep a destroyed fragment alive. Every UI step checks both
     * the reference and its referent for null.
     */
    public WeakReference<SelteRexFragment> fragmentRef;
    /**
     * The three lazies initialise on first access. listenerWrapper's factory reads realm, so the
     * first getListenerWrapper call also opens the Realm.
     */
    public final Lazy realm = LazyKt.lazy(RealmProvider.INSTANCE);
    public final Lazy repository = LazyKt.lazy(RepositoryProvider.INSTANCE);
    public final Lazy listenerWrapper = LazyKt.lazy(new WrapperFactory());

        public final SelteRexChangeListenerWrapper getListenerWrapper() {
                return (SelteRexChangeListenerWrapper) this.listenerWrapper.getValue();
            }
        public final AccountRepository getRepository() {
                return (AccountRepository) this.repository.getValue();
            }

    /**
     * initView runs only when a new registration is needed, and before the old listener is
     * dropped. The early return compares only uid and index, so a different recordType for the
     * same account does not re-register.
     */
    public final void register(Account account, int recordType, Function0<Unit> initView) {
        // Nothing to do when already listening to the same account
        if (getListenerWrapper().isRegistered()) {
            Account registeredAccount = getListenerWrapper().getAccount();
            // Null-safe uid comparison: when the wrapper holds no account, the left side is null
            // and equals only a null uid.
            if (Objects.equals(registeredAccount != null ? registeredAccount.getUid() : null, account.getUid())) {
                Account currentAccount = getListenerWrapper().getAccount();
                if (currentAccount != null && currentAccount.getIndex() == account.getIndex()) {
                    return;
                }
            }
        }
        initView.invoke();
        getListenerWrapper().unregister();
        // The chart query runs through GlobalScope, so it is not tied to the fragment's lifecycle
        // and is not cancelled with it.
        ParcelHelper.createCoroutineSessionWithDefaults(GlobalScope.INSTANCE, null, 0, new RegisterAction(account, recordType, null), 3, null);
    }

    /**
     * value is the edit sheet's result: the picked day and one (type, value) pair per tab, a null
     * value clearing that measurement. A record moved to another day leaves its old day in the same
     * batch.
     */
    public final Task<Void> getGrowthUpdateTask(SelteRex record, Object value) {
        // value must be a Pair of a Date and a List of (Integer, Double) pairs; any other shape
        // fails here with ClassCastException.
        kotlin.Pair picked = (kotlin.Pair) value;
        Date date = (Date) picked.getFirst();
        List<kotlin.Pair<Integer, Double>> values = (List<kotlin.Pair<Integer, Double>>) picked.getSecond();
        GrowthRepository store = getRepository().getGrowthRepository();
        String uid = record.getUid();
        int accountIndex = record.getAccountIndex();
        // The document id is derived from the account index and the picked date, so changing the
        // date changes the target document.
        String id = SelteRex.Companion.getReferenceId(accountIndex, date);
        HashMap<String, Object> data = store.buildGrowthData(accountIndex, date, values);
        // For each pair with a null value, the getDataToDelete entries are added to the payload,
        // overwriting any key buildGrowthData already set.
        for (kotlin.Pair<Integer, Double> entry : values) {
            if (entry.getSecond() == null) {
                data.putAll(SelteRex.Companion.getDataToDelete(entry.getFirst()));
            }
        }
        WriteBatch batch = store.getFirestore().batch();
        // Merge keeps any fields of an existing document for that day that this payload does not
        // name.
        batch.set(store.getRecordReference(uid, id), data, SetOptions.merge());
        DocumentReference oldReference = record.getReference();
        // Equal ids mean the record stays in the same document, so nothing is deleted. A null
        // reference also skips the delete.
        if (oldReference != null && !oldReference.getId().equals(id)) {
            batch.delete(oldReference);
            // The old entry date is removed using the record's previous date, while the new one is
            // saved below in the same commit.
            EntryDatesKt.deleteEntryDateDocument(batch, RecordType.GROWTH, uid, accountIndex, oldReference.getId(), Collections.singletonList(record.getDate()));
        }
        EntryDatesKt.saveEntryDateDocument(batch, RecordType.GROWTH, uid, accountIndex, id, Collections.singletonList(date));
        // A Firestore batch applies all of its writes or none. The caller watches the returned
        // Task.
        return batch.commit();
    }

    /** Deletes the record and its entry date in one batch. */
    public final Task<Void> getGrowthDeleteTask(SelteRex record) {
        DocumentReference reference = record.getReference();
        // A record without a reference fails here with NullPointerException, before any batch is
        // built.
        Objects.requireNonNull(reference);
        WriteBatch batch = getRepository().getGrowthRepository().getFirestore().batch();
        batch.delete(reference);
        EntryDatesKt.deleteEntryDateDocument(batch, RecordType.GROWTH, record.getUid(), record.getAccountIndex(), reference.getId(), Collections.singletonList(record.getDate()));
        return batch.commit();
    }

    @Override
    public void selteRexCacheDidChange(SelteRexChangeListener listener, RealmResults<___SelteRex> results, OrderedCollectionChangeSet changeSet) {
        ArrayList<SelteRex> records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
        OsResults.a_2 iterator = results.new a_2();
        while (iterator.hasNext()) {
            ___SelteRex element = (___SelteRex) iterator.next();
            // Rows keep the results order, so the last element is treated as the latest record
            // below.
            records.add(element.toFirestoreObject());
        }
        Object closestElement = null;
        WeakReference<SelteRexFragment> weakReference = this.fragmentRef;
        if (weakReference != null) {
            SelteRexFragment fragment = weakReference.get();
            if (fragment != null) {
                // An empty list gives null here, which clears the matching latest field on the
                // view model.
                SelteRex latestRecord = CollectionsKt.lastOrNull(records);
                Double latestRecordValue;
                if (latestRecord != null) {
                    latestRecordValue = latestRecord.getValue(fragment.recordType);
                } else {
                    latestRecordValue = null;
                }
                // Only codes 0, 1, 2 and 5 store a latest value. Code 3 (BMI) and any other code
                // set nothing, but header and chart are still refreshed.
                int recordType = fragment.recordType;
                if (recordType != 0) {
                    if (recordType != 1) {
                        if (recordType != 2) {
                            if (recordType == 5) {
                                fragment.getChartViewModel().latestChestCircumference = latestRecordValue;
                            }
                        } else {
                            fragment.getChartViewModel().latestHeadCircumference = latestRecordValue;
                        }
                    } else {
                        fragment.getChartViewModel().latestWeight = latestRecordValue;
                    }
                } else {
                    fragment.getChartViewModel().latestStature = latestRecordValue;
                }
                // Header and chart receive the same list instance.
                fragment.getUi().header.setRecords(records);
                fragment.getUi().chart.setRecords(records);
            }
        }
        // Stays -1 when records is empty, or when none of the branches below applies;
        // highlightRecordAt then receives -1.
        int selectedRecordIndex = -1;
        if (!records.isEmpty()) {

            // Order of preference: a() equal to 1 selects the last record; otherwise pickElement's
            // result from d(); otherwise from c(); otherwise the nearest index to the value taken
            // from b().
            if (changeSet.a() == 1) {
                selectedRecordIndex = MediaUtilsKt.lastIndex(records);
            } else {
                if (changeSet.d().length != 0) {
                    selectedRecordIndex = ArraysKt.pickElement(changeSet.d());
                } else {
                    if (changeSet.c().length != 0) {
                        selectedRecordIndex = ArraysKt.pickElement(changeSet.c());
                    } else {
                        if (changeSet.b().length != 0) {
                            // Select the remaining index closest to the deleted one
                            int index = ArraysKt.pickElementOrNull(changeSet.b());
                            // Linear scan over 0..lastIndex that keeps the smallest distance. Only
                            // a strictly smaller distance replaces the current pick, so ties keep
                            // the earlier index. Example: index 4 with three records left gives
                            // distances 4, 3, 2, so index 2 is chosen.
                            IntIterator indexIterator = MediaUtilsKt.getIndices(records).iterator();
                            IntProgressionIterator progressionIterator = (IntProgressionIterator) indexIterator;
                            if (progressionIterator.hasNext()) {
                                closestElement = indexIterator.next();
                                if (progressionIterator.hasNext()) {
                                    int closestValue = Math.abs(((Number) closestElement).intValue() - index);
                                    do {
                                        Object candidate = indexIterator.next();
                                        int distance = Math.abs(((Number) candidate).intValue() - index);
                                        if (closestValue > distance) {
                                            closestElement = candidate;
                                            closestValue = distance;
                                        }
                                    } while (progressionIterator.hasNext());
                                }
                            }
                            Integer closestIndex = (Integer) closestElement;
                            selectedRecordIndex = closestIndex != null ? closestIndex.intValue() : MediaUtilsKt.lastIndex(records);
                        }
                    }
                }
            }
            WeakReference<SelteRexFragment> weakReference2 = this.fragmentRef;
            if (weakReference2 != null) {
                SelteRexFragment fragment = weakReference2.get();
                if (fragment != null) {
                    int initialIndex = SelteRexFragment.initialIndex;
                    // The selected index is a position in records, the same list just handed to
                    // the header.
                    fragment.getUi().header.highlightRecordAt(selectedRecordIndex, true);
                }
            }
        } else {
            WeakReference<SelteRexFragment> weakReference3 = this.fragmentRef;
            if (weakReference3 != null) {
                SelteRexFragment fragment = weakReference3.get();
                if (fragment != null) {
                    int initialIndex = SelteRexFragment.initialIndex;
                    // With no records, -1 is passed, the same no-selection value used above.
                    fragment.getUi().header.highlightRecordAt(-1, true);
                }
            }
        }
    }

    /**
     * Background coroutine body started by register. It imports the standard charts, then queries
     * them from the default Realm by the account's country, gender, record type and age. It
     * detaches the matches, closes the Realm, and hands the copies to ChartUpdater on the main
     * scope.
     */
    @DebugMetadata(c = "com.briberix.www.parentingdiary.selteRex.adapter.SelteRexFragmentPresenter$register$2", f = "SelteRexFragmentPresenter.kt", l = {}, m = "invokeSuspend")
    final class RegisterAction
    extends SuspendLambda
    implements Function2<Object, Object, Object> {

        private final Account account;
        private final int recordType;

        @Override
        public Object invoke(Object value, Object completion) {
            // As in ChartUpdater, a fresh copy's body runs at once and Unit is returned.
            RegisterAction action = new RegisterAction(account, recordType, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            action.invokeSuspend(unit);
            return unit;
        }

        @Override
                public final Object invokeSuspend(Object result) {
                    AppUtils.throwOnFailure(result);
                    GrowthChartImporter photoStore = SelteRexPresenter.this.getRepository().getPhotoStore();
                    Account account = this.account;
                    int recordType = this.recordType;
                    // Called before the default Realm is opened and queried below.
                    photoStore.importStandardGrowthCharts();
                    RealmManager realmManager = RealmManager.Instance;
                    // This Realm is opened by the action itself and closed after copying; it is
                    // separate from the presenter's lazily opened Realm.
                    Realm realm = RealmManager.openDefaultRealm();
                    // Whole months from the birthday to now, e.g. a child born 40 months and 20
                    // days ago gives 40. A future birthday gives a negative value.
                    int age = new Period(DateConverter.toDateTime(account.getBirthday()), new DateTime(), PeriodType.months()).getMonths();
                    RealmQuery query = RealmQueryHelper.createQuery(realm, realm, StandardGrowthChart.class);
                    // Limit the chart's age range by country and record type
                    String currentCountryCode = photoStore.currentCountryCode();
                    // Japan: for codes other than 5 and 2, a child under 72 months gets rows up to
                    // 72 months, while older children and codes 5 and 2 get no age limit. Korea:
                    // code 2 is always limited to below 36 months, code 3 has no limit, and other
                    // codes split at 36 months by the child's age, e.g. weight at age 40 keeps
                    // rows from 36 months up. Other countries get no age filter.
                    if (Objects.equals(currentCountryCode, Locale.JAPAN.getCountry())) {
                        if (!(recordType == 5 || recordType == 2)) {
                            if (((double) age) < 72.0d) {
                                query.lessThanOrEqualTo("months", 72.0d);
                            }
                        }
                    } else if (Objects.equals(currentCountryCode, Locale.KOREA.getCountry())) {
                        if (recordType == 2) {
                            query.lessThan("months", 36.0d);
                        } else if (recordType != 3) {
                            if (((double) age) < 36.0d) {
                                query.lessThan("months", 36.0d);
                            } else {
                                query.greaterThanOrEqualTo("months", 36.0d);
                            }
                        }
                    }
                    // Japan with code 0 or 4 matches rows of both types 0 and 4. Every other case
                    // matches the exact code only.
                    if (!Objects.equals(photoStore.currentCountryCode(), Locale.JAPAN.getCountry()) || !(recordType == 0 || recordType == 4)) {
                        Integer num = recordType;
                        query.realm.checkIfValid();
                        query.equalTo("type", num);
                    } else {
                        query.in("type", new Integer[]{0, 4});
                    }
                    String countryCode = photoStore.currentCountryCode();
                    query.realm.checkIfValid();
                    // The country match is exact and case-sensitive, and gender must equal the
                    // account's value.
                    query.equalTo("country", countryCode, Case.SENSITIVE);
                    Integer gender = account.getGender();
                    query.realm.checkIfValid();
                    query.equalTo("gender", gender);
                    // Ascending months is the order in which the chart view receives the rows.
                    query.sort("months", Sort.ASCENDING);
                    RealmResults fetchedCharts = query.findAll();
                    realm.checkMaxDepth(Integer.MAX_VALUE);
                    ArrayList results = new ArrayList<>(fetchedCharts.size());
                    // The shared cache lets an object linked from several rows be copied only
                    // once. Unlimited depth copies the full object graph, so the list stays
                    // readable after close().
                    HashMap cache = new HashMap<>();
                    OsResults.a_2 iterator = fetchedCharts.new a_2();
                    while (iterator.hasNext()) {
                        RealmModel element = (RealmModel) iterator.next();
                        realm.checkValidObjectForDetach(element);
                        realm.checkIfValid();
                        results.add(realm.configuration.getSchemaMediator().createDetachedCopy(element, Integer.MAX_VALUE, cache));
                    }
                    // Closed only after every row is copied, since the copies no longer depend on
                    // it.
                    realm.close();
                    // UI work moves to the main scope, and the Realm here is already closed, so
                    // only the detached copies are passed on.
                    ParcelHelper.createCoroutineSessionWithDefaults(ScopeProvider.mainScope(), null, 0, new ChartUpdater(SelteRexPresenter.this, results, account, recordType, null), 3, null);
                    return Unit.INSTANCE;
                }

        RegisterAction(Account account, int recordType, Continuation<? super RegisterAction> completion) {
            super(2, (Continuation) completion);
            this.account = account;
            this.recordType = recordType;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new RegisterAction(account, recordType, (Continuation) completion);
        }
    }

    /**
     * Builds the listener wrapper over the presenter's lazily opened Realm, with the presenter as
     * the delegate that receives selteRexCacheDidChange.
     */
    private final class WrapperFactory
    extends Lambda
    implements Function0 {

        WrapperFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new SelteRexChangeListenerWrapper((Realm) SelteRexPresenter.this.realm.getValue(), SelteRexPresenter.this);
        }
    }
}
