/*
 * Bundles unrelated callbacks for screens, view models, a repository and the App Check provider
 * into one class. The constructor that is used fixes kind and owner. Each interface method casts
 * owner to the one type it expects, so an instance must be registered only for the callback that
 * matches its kind: 0 onEvent, 1 accept, 2, 5 and 6 then, 3 onRefresh, 4 onConfigureTab, 7, 9 and
 * 11 onChanged, 8 onDateSelected, 10 onScrollChange. Only then and onChanged branch on kind; the
 * other methods ignore it. The largest path, onDateSelected, starts up to five record loads for
 * one account and day and joins them for the presenter.
 */
package app.auth2;

import androidx.activity.t_2;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexSearchActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import accounts.AccountFragment;

import appcheck.AppCheck;

import app.prilarex.UpdateStoryData2;

import app.callbacks.MultiCallback;

import app.channel.LocalNotifications;
import app.channel.NotificationType;

import app.chart2.MiveVoAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import app.firestore.callbacks.MultiKindCompleteListener;

import app.ui.DateConverter;
import app.util2.MiscUtilsKt;
import app.ui.MediaUtilsKt;

import org.joda.time.DateTime;

import com.google.firebase.firestore.WriteBatch;

import app.diary.ui.ExportFragment;
import app.diary.ui.ExportFragment.ClearExportAction;
import app.diary.ui.GrowthChartPresenter;
import app.diary.ui.TemperatureExportFragment;

import events.EventData;
import events.EventHandlerHolder;

import app.selterex.SelteRexFragment;
import app.selterex.SelteRexFragmentDelegate;

import inputbutton.MiveVoView;

import app.fenreria.MiveVoFragment;
import app.fenreria.MiveVoInputView;

import app.locale.SelectedUidHolder;

import app.growth.picker.GrowthChartAdapter;
import app.growth.picker.SelteRexBottomSheet;

import app.prefs.SelectedUidPrefs;

import kotlin.Pair;

import app.data.firestore2.CheckupScheduleRepository;
import app.data.firestore2.RecordFetchListener;

import room.AppState;
import room.BabyStoryRoomViewModel;
import room.CallableRunner;

import account.viewmodel.RealmManager;

import app.data.firestore.FirestoreProvider;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sync.ReplyUserContinuation;

import app.firestore.tasks.CheckupSyncListener;
import app.firestore.tasks.CheckupSyncListener;

import app.dalnenor.TaskContinuation;


public final class DateChangeListener implements EventHandlerHolder.EventHandler, CallableRunner.SegmentedButtonGroup, Continuation, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy, Observer, OnDateSelectedListener, NestedScrollView.OnScrollChangeListener {
    // Selects which owner type and callback this instance serves.
    public final int kind;
    /**
     * Typed only as Object; each callback casts it to the type its kind implies, so a mismatched
     * pairing fails with ClassCastException.
     */
    public final Object owner;

    /**
     * Kind 8 serves onDateSelected.
     */
    public DateChangeListener(ExportFragment fragment) {
        this.kind = 8;
        this.owner = fragment;
    }

    /**
     * Kind 9 takes the account branch of onChanged.
     */
    public DateChangeListener(TemperatureExportFragment fragment) {
        this.kind = 9;
        this.owner = fragment;
    }

    /**
     * Kind 3 serves onRefresh.
     */
    public DateChangeListener(PrilaRexSearchActivity activity) {
        this.kind = 3;
        this.owner = activity;
    }

    /**
     * Kind 4 serves onConfigureTab.
     */
    public DateChangeListener(GrowthChartAdapter adapter) {
        this.kind = 4;
        this.owner = adapter;
    }

    /**
     * Kind 10 serves onScrollChange.
     */
    public DateChangeListener(SelteRexFragment fragment) {
        this.kind = 10;
        this.owner = fragment;
    }

    /**
     * Kind 5: the uid drives the alarm and notification refresh in then.
     */
    public DateChangeListener(String uid) {
        this.kind = 5;
        this.owner = uid;
    }

    /**
     * Kind 1 serves accept.
     */
    public DateChangeListener(BabyStoryRoomViewModel viewModel) {
        this.kind = 1;
        this.owner = viewModel;
    }

    /**
     * Kind 6 reaches the default branch of then, which commits a batch.
     */
    public DateChangeListener(CheckupScheduleRepository repository) {
        this.kind = 6;
        this.owner = repository;
    }

    /**
     * Kind 11 reaches the default, settings-list branch of onChanged.
     */
    public DateChangeListener(MiveVoFragment fragment) {
        this.kind = 11;
        this.owner = fragment;
    }

    /**
     * Kind 2: then returns this data once the task succeeds.
     */
    public DateChangeListener(UpdateStoryData2 data) {
        this.kind = 2;
        this.owner = data;
    }

    /**
     * Kind 0 serves onEvent, which hands AppCheck instances to the provider.
     */
    public DateChangeListener(AppCheckTokenProvider provider) {
        this.kind = 0;
        this.owner = provider;
    }

    /**
     * Kind 7 takes the account branch of onChanged.
     */
    public DateChangeListener(AccountFragment fragment) {
        this.kind = 7;
        this.owner = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        SelteRexFragment fragment = (SelteRexFragment) this.owner;
        int initialIndex = SelteRexFragment.initialIndex;
        // The Kotlin checks throw NullPointerException at once if the owner is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (scrollY > oldScrollY) {
            WeakReference<SelteRexFragmentDelegate> weakReference = fragment.getDelegate();
            // The delegate is held weakly, so an unset reference or a collected delegate drops the
            // event without a callback.
            if (weakReference == null) {
                return;
            }
            SelteRexFragmentDelegate scrollListener = weakReference.get();
            if (scrollListener == null) {
                return;
            }
            scrollListener.onScrollDown();
            return;
        }
        WeakReference<SelteRexFragmentDelegate> upReference = fragment.getDelegate();
        if (upReference == null) {
            return;
        }
        SelteRexFragmentDelegate upListener = upReference.get();
        if (upListener == null) {
            return;
        }
        upListener.onScrollUp();
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Labels each tab with the adapter's title at the same position, so tabTitles needs an
        // entry for every position the mediator asks for.
        GrowthChartAdapter adapter = (GrowthChartAdapter) this.owner;
        int initialType = SelteRexBottomSheet.INITIAL_TYPE;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        tab.setText(adapter.tabTitles.get(position));
    }

    @Override
    public final Object then(Task it) throws Exception {
        switch (this.kind) {
            case 2: {
                UpdateStoryData2 data = (UpdateStoryData2) this.owner;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.getException() != null) {
                    Exception exception = it.getException();
                    Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                // Replaces the task's own result with the captured data, so the next stage
                // receives the object that was being updated.
                return data;
            }
            case 5: {
                String uid = (String) this.owner;
                Intrinsics.checkNotNullParameter(uid, "$uid");
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.getException() != null) {
                    Exception exception = it.getException();
                    Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                // Runs when uid is not the signed-in user's uid; FirebaseAuth returns null when
                // nobody is signed in, so that case also takes this branch.
                if (!Intrinsics.areEqual(uid, FirebaseAuth.getInstance().getUid())) {
                    HashMap mapOf = MapsKt.hashMapOf(new Pair<>("uid", uid));
                    com.google.firebase.functions.FirebaseFunctions instance = com.google.firebase.functions.FirebaseFunctions.getInstance();
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                    // The returned task is not awaited, so a failure of the callable function does
                    // not fail this continuation.
                    instance.getHttpsCallable("triggerOwnerAlarmUpdate").call(mapOf);
                }
                LocalNotifications localNotifications = LocalNotifications.INSTANCE;
                NotificationType[] types = new NotificationType[]{NotificationType.birthday, NotificationType.immunization, NotificationType.solriVia};
                // Rebuilds the local notifications of three types for the same uid, whichever
                // branch was taken above.
                localNotifications.updateNotificationsForUid(MediaUtilsKt.listOfElements(types), uid);
                Object result = it.getResult();
                Intrinsics.checkNotNull(result);
                // Wraps the input result in a completed task, so the next continueWithTask stage
                // sees the same value unchanged.
                return Tasks.forResult(result);
            }
            default: {
                CheckupScheduleRepository repository = (CheckupScheduleRepository) this.owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.getException() != null) {
                    Exception exception = it.getException();
                    Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                Object result = it.getResult();
                Intrinsics.checkNotNull(result);
                // This branch expects the input task to have produced a QuerySnapshot; any other
                // result fails the cast.
                com.google.firebase.firestore.QuerySnapshot snapshot = (com.google.firebase.firestore.QuerySnapshot) result;
                FirebaseFirestore firestore = repository.getFirestore();
                MultiCallback multiCallback = new MultiCallback(snapshot);
                // Whatever MultiCallback adds goes into one batch, which Firestore commits as a
                // single atomic write.
                WriteBatch batch = firestore.batch();
                multiCallback.b(batch);
                Task<Void> commit = batch.commit();
                Intrinsics.checkNotNullExpressionValue(commit, "db.runBatch { batch ->\n \u2026  }\n                    }");
                // The chain completes only when the commit does, and a failed commit fails it.
                return commit;
            }
        }
    }

    @Override
    public final void onRefresh() {
        PrilaRexSearchActivity activity = (PrilaRexSearchActivity) this.owner;
        int noTransition = PrilaRexSearchActivity.NO_TRANSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CharSequence query = activity.getBinding().searchBox.getQuery();
        Intrinsics.checkNotNullExpressionValue(query, "ui.searchBox.query");
        if (query.length() > 0) {
            activity.getSearcher().search();
        } else {
            activity.getBinding().refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 7: {
                AccountFragment fragment = (AccountFragment) this.owner;
                Account account = (Account) obj;
                int none = AccountFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(account, "it");
                fragment.setAccount(account);
                return;
            }
            case 9: {
                TemperatureExportFragment fragment = (TemperatureExportFragment) this.owner;
                Account account = (Account) obj;
                int none = TemperatureExportFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(account, "it");
                fragment.setAccount(account);
                return;
            }
            default: {
                MiveVoFragment fragment = (MiveVoFragment) this.owner;
                List it = (List) obj;
                int defaultPosition = MiveVoFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MiveVoInputView miveVoInputView = fragment.ui;
                if (miveVoInputView == null) {
                    // ui is set later in the fragment's lifecycle; a change delivered before that
                    // throws the uninitialized-property exception instead of binding.
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    throw null;
                }
                MiveVoView miveVoView = miveVoInputView.recordEditor;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                Account account = fragment.getAccountViewModel().accountLiveData.getValue();
                List<MiveVo> records = fragment.getMiveVoViewModel().records.getValue();
                // Records may not have loaded yet, so bindData falls back to an empty list rather
                // than receiving null; the account value can still be null.
                miveVoView.bindData(it, account, records == null ? EmptyList.INSTANCE : records);
                MiveVoAdapter adapter = fragment.getAdapter();
                Objects.requireNonNull(adapter);
                adapter.settings = it;
                // The adapter is given the whole new list and no item-level change, so every row
                // is redrawn.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public final void onEvent(EventData eventData) {
        AppCheckTokenProvider provider = (AppCheckTokenProvider) this.owner;
        synchronized (provider) {
            AppCheck appCheck = (AppCheck) eventData.get();
            provider.appCheck = appCheck;
            if (appCheck != null) {
                appCheck.addListener(provider.listener);
            }
        }
    }

    @Override
    public final void accept(Object first, Object second) {
        BabyStoryRoomViewModel viewModel = (BabyStoryRoomViewModel) this.owner;
        OnCanceledListener listener = (OnCanceledListener) first;
        HashMap<Integer, HashSet<Integer>> indexMap = BabyStoryRoomViewModel.indexMap;
        Objects.requireNonNull(viewModel);
        AppState.handler.register(viewModel);
        listener.onCanceled();
    }

    @Override
    public final void onDateSelected(MaterialCalendarView calendarView, CalendarDay calendarDay, boolean selected) {
        ExportFragment fragment = (ExportFragment) this.owner;
        int defaultIndex = ExportFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(calendarDay, "date");
        if (selected) {
            GrowthChartPresenter presenter = fragment.getPresenter();
            Account account = fragment.currentAccount;
            Date date = MiscUtilsKt.toLocalDate(calendarDay).toDate();
            ClearExportAction loadStart = new ClearExportAction(fragment);
            Objects.requireNonNull(presenter);
            Source source = Source.DEFAULT;
            Intrinsics.checkNotNullParameter(account, "account");
            Account previousAccount = presenter.account;
            // A reload is skipped only when uid, account index and day all match the presenter's
            // last selection. Both dates pass through the same t_2.h conversion before isEqual, so
            // a reselect of the same account and day does nothing.
            if (Intrinsics.areEqual(previousAccount == null ? null : previousAccount.getUid(), account.getUid())) {
                Account previousIndexAccount = presenter.account;
                if (previousIndexAccount != null && previousIndexAccount.getIndex() == account.getIndex()) {
                    Date previousDate = presenter.date;
                    if (previousDate != null && t_2.h(DateConverter.toDateTime(previousDate)).isEqual(t_2.h(DateConverter.toDateTime(date)))) {
                        return;
                    }
                }
            }
            // Runs only when a reload really happens, and before the presenter's fields change.
            loadStart.invoke();
            // Stored before the queries start, so selecting the same day again while these loads
            // are still running counts as a repeat.
            presenter.account = account;
            presenter.date = date;
            FirebaseFirestore firestore = FirestoreProvider.instance.getFirestore();
            DateTime day = t_2.h(DateConverter.toDateTime(date));
            // Each query below uses the half-open range from day up to nextDay, so a record
            // stamped exactly at nextDay belongs to the following day.
            DateTime nextDay = day.plusDays(1);
            // Every record type gets its own completion source. A switched-off type in
            // SelectedUidPrefs is completed at once, with null for growth and an empty list for
            // the others, so the final join always waits on exactly five tasks.
            TaskCompletionSource growthSource = new TaskCompletionSource<>();
            SelectedUidHolder selection = SelectedUidHolder.INSTANCE;
            if (SelectedUidPrefs.getGrowth(selection) != 0) {
                // Path users/{uid}/growthRecords, filtered by accountIndex and the day range,
                // sorted by date with the newest first and cut to one, so at most the latest
                // growth record of that day is read.
                com.google.firebase.firestore.Query growthQuery = AccountIndexQuery.query(account, AccountUidQuery.query(account, firestore.collection("users"), "growthRecords"), "accountIndex").whereGreaterThanOrEqualTo("date", day.toDate()).whereLessThan("date", nextDay.toDate()).orderBy("date", com.google.firebase.firestore.Query.Direction.DESCENDING).limit(1L);
                FirestoreProvider.FirebaseHolder holder = FirestoreProvider.instance;
                growthQuery.get(source).addOnCompleteListener(new TaskContinuation(presenter, growthSource));
            } else {
                growthSource.setResult(null);
            }
            Task growthTask = growthSource.getTask();
            Intrinsics.checkNotNullExpressionValue(growthTask, "{\n            val source\u2026  source.task\n        }()");
            TaskCompletionSource immunizationSource = new TaskCompletionSource<>();
            if (SelectedUidPrefs.getImmunization(selection) != 0) {
                com.google.firebase.firestore.Query immunizationQuery = AccountIndexQuery.query(account, AccountUidQuery.query(account, firestore.collection("users"), "immunizations"), "accountIndex").whereEqualTo("status", 1);
                String language = Locale.getDefault().getLanguage();
                // The country comes from the device language: ja gives JP, ko gives KR, and any
                // other language, such as fr, gives WHO.
                com.google.firebase.firestore.Query sortedImmunizations = immunizationQuery.whereEqualTo("country", Intrinsics.areEqual(language, "ja") ? "JP" : Intrinsics.areEqual(language, "ko") ? "KR" : "WHO").whereGreaterThanOrEqualTo("dayForSorting", day.toDate()).whereLessThan("dayForSorting", nextDay.toDate()).orderBy("dayForSorting");
                FirestoreProvider.FirebaseHolder holder = FirestoreProvider.instance;
                sortedImmunizations.get(source).addOnCompleteListener(new CheckupSyncListener(presenter, immunizationSource));
            } else {
                immunizationSource.setResult(EmptyList.INSTANCE);
            }
            Task immunizationTask = immunizationSource.getTask();
            Intrinsics.checkNotNullExpressionValue(immunizationTask, "{\n            val source\u2026  source.task\n        }()");
            TaskCompletionSource checkupSource = new TaskCompletionSource<>();
            if (SelectedUidPrefs.getSolriVia(selection) != 0) {
                com.google.firebase.firestore.Query checkupQuery = AccountIndexQuery.query(account, AccountUidQuery.query(account, firestore.collection("users"), "healthCheckups"), "accountIndex").whereEqualTo("status", 1);
                String language = Locale.getDefault().getLanguage();
                // Uses the same country choice and day range as the immunization query, but on
                // healthCheckups.
                com.google.firebase.firestore.Query sortedCheckups = checkupQuery.whereEqualTo("country", Intrinsics.areEqual(language, "ja") ? "JP" : Intrinsics.areEqual(language, "ko") ? "KR" : "WHO").whereGreaterThanOrEqualTo("dayForSorting", day.toDate()).whereLessThan("dayForSorting", nextDay.toDate()).orderBy("dayForSorting");
                FirestoreProvider.FirebaseHolder holder = FirestoreProvider.instance;
                sortedCheckups.get(source).addOnCompleteListener(new CheckupSyncListener(presenter, checkupSource));
            } else {
                checkupSource.setResult(EmptyList.INSTANCE);
            }
            Task checkupTask = checkupSource.getTask();
            Intrinsics.checkNotNullExpressionValue(checkupTask, "{\n            val source\u2026  source.task\n        }()");
            TaskCompletionSource realmSource = new TaskCompletionSource<>();
            // The Realm load and the Firestore living load below both use the living flag, so they
            // are switched on or off together.
            if (SelectedUidPrefs.getLiving(selection) != 0) {
                RealmManager realmManager = RealmManager.Instance;
                Realm openRealm = RealmManager.openRealm();
                // No success or error callbacks are passed, so realmSource is completed only
                // through ReplyUserContinuation running inside the transaction.
                openRealm.executeTransactionAsync(new ReplyUserContinuation(account, realmSource), null, null);
                // An async Realm transaction runs on its own background Realm instance, which is
                // why this one can be closed right after it is queued.
                openRealm.close();
            } else {
                realmSource.setResult(EmptyList.INSTANCE);
            }
            Task realmTask = realmSource.getTask();
            Intrinsics.checkNotNullExpressionValue(realmTask, "{\n            val source\u2026  source.task\n        }()");
            TaskCompletionSource livingSource = new TaskCompletionSource<>();
            if (SelectedUidPrefs.getLiving(selection) != 0) {
                com.google.firebase.firestore.Query livingRecords = presenter.getRepository().livingRecords().queryLivingRecords(account, day.toDate());
                FirestoreProvider.FirebaseHolder holder = FirestoreProvider.instance;
                livingRecords.get(source).addOnCompleteListener(new RecordFetchListener(presenter, livingSource, day, account));
            } else {
                livingSource.setResult(EmptyList.INSTANCE);
            }
            Task livingTask = livingSource.getTask();
            Intrinsics.checkNotNullExpressionValue(livingTask, "{\n            val source\u2026  source.task\n        }()");
            // whenAllComplete succeeds even when some of its tasks fail, so
            // MultiKindCompleteListener gets all five tasks and must check each one. They come in
            // the order growth, immunizations, checkups, Realm, living.
            Tasks.whenAllComplete(MediaUtilsKt.listOfElements(new Task<?>[]{growthTask, immunizationTask, checkupTask, realmTask, livingTask})).addOnCompleteListener(new MultiKindCompleteListener(presenter, account, day));
        }
    }
}
