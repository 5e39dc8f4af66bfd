/*
 * Shows a tabbed pager of records for the selected account and wires its floating input button,
 * bottom-sheet entry and background data listeners. The binding, data observer, view model and
 * auto-save controller are all lazy delegates created on first use. When account state is
 * restored, settings and ongoing records are loaded into the view model from saved state or intent
 * extras, and then the observer starts listening on the account uid. The button opens an input
 * menu that returns with request code 1002, which leads to a type-specific bottom sheet. onDestroy
 * tears down the observer's listeners and Realm, and the controller runs between onResume and
 * onPause.
 */
package com.briberix.www.parentingdiary.miveVo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.t_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.mivevo.BaseMiveVoBottomSheet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.AccountActivity;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity.PermissionCategory;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListenerWrapper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.mivevo.autocomplete.AutoSaveController;
import app.mivevo.autocomplete.MiveVoDataObserver;
import app.mivevo.autocomplete.MiveVoViewModel;
import app.mivevo.autocomplete.OfflineView;
import app.fenreria.MiveVoPagerAdapter;
import app.fenreria.RecordActionCallback;
import app.locale.SortDirectionHolder;
import app.prefs.MiveVoTimelinePrefs;
import app.ui.DateConverter;

import org.joda.time.DateTime;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.callbacks.MultiCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;


public final class MiveVoActivity extends AccountActivity implements RecordActionCallback {

    public static final int ZERO = 0;
    /**
     * Created only in addAccountButton, so it stays null if that never runs, which is why
     * onDestroy checks it before detaching.
     */
    public TabLayoutMediator tabLayoutMediator;

    /**
     * Builds the OfflineView on first getBinding call; onRestoreAccountState later uses its root
     * as the content view.
     */
    public final Lazy binding;

    /**
     * Uses one shared factory instance, but each invoke returns a new MiveVoDataObserver, so every
     * activity gets its own observer.
     */
    public final Lazy presenter;

    /**
     * Scoped to this activity's ViewModelStore through the getter lambdas below, so the settings
     * and records LiveData outlive a configuration change the same way any activity-scoped
     * ViewModel does.
     */
    public final Lazy viewModel$delegate;

    public final Lazy recordController;

    /**
     * Only wires delegates; each object is created on first access rather than at construction.
     */
    public MiveVoActivity() {
        binding = LazyKt.lazy(new OfflineViewFactory());
        presenter = LazyKt.lazy(DataObserverFactory.INSTANCE);
        ViewModelFactoryGetter viewModelFactoryGetter = new ViewModelFactoryGetter(this);
        ViewModelStoreGetter viewModelStoreGetter = new ViewModelStoreGetter(this);
        // The null producer is ignored by CreationExtrasGetter, which uses the activity's default
        // creation extras.
        CreationExtrasGetter creationExtrasGetter = new CreationExtrasGetter(null, this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MiveVoViewModel.class), viewModelStoreGetter, viewModelFactoryGetter, creationExtrasGetter);
        recordController = LazyKt.lazy(new RecordControllerFactory());
    }

    @Override
    public void onConfirm() {
        // Shows the button only when the pager has three pages, the same condition under which
        // addAccountButton wires it; with other page counts the button stays hidden.
        RecyclerView.Adapter adapter = getBinding().viewPager.getAdapter();
        if (adapter != null && adapter.getItemCount() == 3) {
            getBinding().fab.show();
        }
    }

    @Override
    public void onDismiss() {
        // Mirror of onConfirm, hiding the button under the same three-page condition.
        RecyclerView.Adapter adapter = getBinding().viewPager.getAdapter();
        if (adapter != null && adapter.getItemCount() == 3) {
            getBinding().fab.hide();
        }
    }

    @Override
    public void addAccountButton() {
        // The superclass step runs first; the pager, mediator and button are then set up for the
        // selected account.
        super.addAccountButton();
        // Index of the middle page of three, also used as the starting page at the end of this
        // method.
        final int DEFAULT_TAB = 1;
        MiveVoPagerAdapter miveVoPagerAdapter = new MiveVoPagerAdapter(this);

        getBinding().viewPager.setAdapter(miveVoPagerAdapter);
        // MultiCallback receives the adapter and is given to the mediator to configure each tab.
        tabLayoutMediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, new MultiCallback(miveVoPagerAdapter));
        tabLayoutMediator.attach();
        if (miveVoPagerAdapter.getItemCount() == 3) {
            TabLayout tabs = getBinding().tabLayout;
            // show the input button only while the middle tab is selected
            TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {}

                @Override
                public void onTabReselected(TabLayout.Tab tab) {}

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (getBinding().tabLayout.getSelectedTabPosition() == DEFAULT_TAB) {
                        getBinding().fab.show();
                    } else {
                        getBinding().fab.hide();
                    }
                }
            };
            tabs.addOnTabSelectedListener(tabListener);
            getBinding().fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Filled with the button's x and y on screen and handed to the menu so it can
                    // place itself next to the button.
                    int[] location = new int[2];
                    getBinding().fab.getLocationOnScreen(location);
                    Resources resources = getResources();
                    // Converts 56 dp to pixels; at density 2.0 this is 112, and at 2.625 it is 147
                    // because the cast drops the fraction.
                    int offsetPx = (int) (56 * resources.getDisplayMetrics().density);
                    List list;
                    // Keeps only settings marked as used; if the LiveData has no value yet, an
                    // empty list is passed instead.
                    List<MiveVoSetting> settings = (List<MiveVoSetting>) getMiveVoViewModel().settings.getValue();
                    if (settings != null) {
                        ArrayList arrayList = new ArrayList<>();
                        for (MiveVoSetting setting : settings) {
                            if (setting.isUsed()) {
                                arrayList.add(setting);
                            }
                        }
                        list = arrayList;
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    AccountActivity activity = MiveVoActivity.this;
                    MiveVoInputButtonMenuActivity.startForResult(activity, location, offsetPx, list, activity.selectedAccount, new HashMap<>(), true);
                }
            });
            // Opens on the middle page; false skips the scroll animation.
            getBinding().viewPager.setCurrentItem(1, false);
        } else {
            // Any page count other than three leaves the button hidden and without a click
            // handler.
            getBinding().fab.hide();
        }
    }

    @Override
    public void onRestoreAccountState(Bundle savedState) {
        setPermissionCategory(PermissionCategory.Living);
        // On a first launch there is no saved state, so the intent extras act as the initial
        // arguments; both use the same keys that onSaveInstanceState writes.
        if (savedState == null) {
            savedState = getIntent().getExtras();
        }
        ArrayList parcelableArrayList;
        // A missing bundle or missing key yields an empty list rather than null, so observers of
        // settings and records never see null from this path.
        if (savedState != null && (parcelableArrayList = savedState.getParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS")) != null) {
            getMiveVoViewModel().settings.setValue(parcelableArrayList);
        } else {
            getMiveVoViewModel().settings.setValue(EmptyList.INSTANCE);
        }
        ArrayList parcelableArrayList2;
        if (savedState != null && (parcelableArrayList2 = savedState.getParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_ONGOING_LIVING_RECORDS")) != null) {
            getMiveVoViewModel().records.setValue(parcelableArrayList2);
        } else {
            getMiveVoViewModel().records.setValue(EmptyList.INSTANCE);
        }
        setPermissionCategory(PermissionCategory.Living);
        setContentView(getBinding().getRoot());
        MiveVoDataObserver presenter = getPresenter();
        // A weak reference lets the observer reach the activity without keeping it alive;
        // onDestroy clears it.
        presenter.miveVoActivityRef = new WeakReference<>(this);
        // If subscribing fails, the auth uid ("-" when signed out), account uid and account index
        // are attached as custom keys to the reported exception, and the activity closes instead
        // of showing an unfed screen.
        try {
            getPresenter().startListening(selectedAccount.getUid());
        } catch (Exception e) {
            FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
            String uid = FirebaseAuth.getInstance().getUid();
            if (uid == null) uid = "-";
            crashReporter.crashlytics.setCustomKey("auth uid", uid);
            String accountUid = selectedAccount.getUid();
            crashReporter.crashlytics.setCustomKey("account uid", accountUid);
            int accountIndex = selectedAccount.getIndex();
            crashReporter.crashlytics.setCustomKey("account index", Integer.toString(accountIndex));
            crashReporter.recordException(e);
            finish();
        }
    }

    public final AutoSaveController getRecordController() {
        return (AutoSaveController) recordController.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles request code 1002 with result data; a missing account or settings list
        // returns early, and an empty list does nothing.
        if (requestCode == 1002 && data != null) {
            Account account = (Account) data.getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT");
            if (account != null) {
                ArrayList arrayList = data.getParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_LIVING_RECORD_SETTINGS");
                if (arrayList == null) {
                    return;
                }
                if (!arrayList.isEmpty()) {
                    SortDirectionHolder companion = SortDirectionHolder.INSTANCE;
                    Pair latestInputRange = MiveVoTimelinePrefs.getLatestInputRange(companion);
                    // The second element of the stored range is the value compared against the
                    // selected day.
                    DateTime rangeStart = latestInputRange == null ? null : (DateTime) latestInputRange.getSecond();
                    DateTime selectedDateTime = t_2.h(DateConverter.toDateTime(getMiveVoViewModel().selectedDate));
                    // same day as the selected date, at 12 o'clock
                    DateTime date = selectedDateTime.withMillis(selectedDateTime.getChronology().hourOfDay().set(selectedDateTime.getMillis(), 12));
                    // Rewrites the stored range when none exists or when it falls on another day;
                    // the check compares year and day-of-year, so March 3 of two different years
                    // counts as different. Start and end are both set to noon of the selected day,
                    // with the current time as timestamp.
                    if (rangeStart == null || rangeStart.getYear() != date.getYear() || rangeStart.getDayOfYear() != date.getDayOfYear()) {
                        DateTime start = t_2.h(date);
                        DateTime end = t_2.h(date);
                        SharedPreferences prefs = MiveVoTimelinePrefs.getLatestInputPrefs(companion);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong("LIVING_RECORD_TIME_STAMP", new Date().getTime());
                        editor.putLong("LIVING_RECORD_START_DATE_TIME", start.getMillis());
                        editor.putLong("LIVING_RECORD_END_DATE_TIME", end.getMillis());
                        // apply writes in the background, so this does not block the result
                        // handling.
                        editor.apply();
                    }
                    // Safe to take the first element because the list was checked as non-empty;
                    // only its status chooses the sheet type, while the full list is passed to the
                    // sheet and to the confirm callback.
                    MiveVoSetting firstSetting = (MiveVoSetting) CollectionsKt.first(arrayList);
                    BaseMiveVoBottomSheet sheet = BaseMiveVoBottomSheet.createForType(this, firstSetting.getStatus());
                    // When the sheet confirms, the record it produces is forwarded together with
                    // the same settings list and account to start the input menu activity.
                    Function1 callback = new Function1() {
                        @Override
                        public Object invoke(Object p1) {
                            MiveVo exampleRecord = (MiveVo) p1;
                            MiveVoInputButtonMenuActivity.start(MiveVoActivity.this, arrayList, account, exampleRecord);
                            return Unit.INSTANCE;
                        }
                    };
                    sheet.setOnConfirmListener(callback);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    sheet.openCreator(fragmentManager, account, arrayList, null);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        MiveVoDataObserver observer = getPresenter();
        // Cleared before teardown so the observer no longer refers to a dying activity.
        observer.miveVoActivityRef = null;
        observer.getSettingChangeListener().unregister();
        ((AccountChangeListenerWrapper) observer.accountListener$delegate.getValue()).unregister();
        ((OngoingMiveVoSnapshotListenerWrapper) observer.snapshotListener$delegate.getValue()).unregister();
        ((Realm) observer.realm$delegate.getValue()).close();
        // Null if addAccountButton never ran.
        TabLayoutMediator mediator = tabLayoutMediator;
        if (mediator != null) {
            mediator.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Reset before super so the controller stops while the activity is in the background;
        // onResume starts it again.
        getRecordController().reset();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started after super, pairing with the reset in onPause.
        getRecordController().start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        List settings = getMiveVoViewModel().settings.getValue();
        // Bundles need ArrayList, so the LiveData list is copied; a null value is stored as null,
        // which onRestoreAccountState then replaces with an empty list.
        outState.putParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", settings != null ? new ArrayList<>(settings) : null);
        List records = getMiveVoViewModel().records.getValue();
        outState.putParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_ONGOING_LIVING_RECORDS", records != null ? new ArrayList<>(records) : null);
        super.onSaveInstanceState(outState);
    }

    public final MiveVoDataObserver getPresenter() {
        // The first call creates the observer through DataObserverFactory.
        return (MiveVoDataObserver) presenter.getValue();
    }

    public final OfflineView getBinding() {
        // The first call creates the OfflineView bound to this activity.
        return (OfflineView) binding.getValue();
    }

    public final MiveVoViewModel getMiveVoViewModel() {
        // The first call resolves the view model through ViewModelLazy using the three getters
        // below.
        return (MiveVoViewModel) viewModel$delegate.getValue();
    }

    /**
     * Lazy factory for the binding, capturing the enclosing activity.
     */
    final class OfflineViewFactory extends Lambda implements Function0 {
        OfflineViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new OfflineView(MiveVoActivity.this);
        }
    }

    /**
     * Lazy factory for the AutoSaveController, capturing the enclosing activity.
     */
    final class RecordControllerFactory extends Lambda implements Function0 {
        RecordControllerFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new AutoSaveController(MiveVoActivity.this);
        }
    }

    /**
     * Stateless, so a single shared instance serves every activity's presenter delegate.
     */
    public static final class DataObserverFactory extends Lambda implements Function0 {
        public static final DataObserverFactory INSTANCE = new DataObserverFactory();

        public DataObserverFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MiveVoDataObserver();
        }
    }

    /**
     * Supplies the activity's default ViewModelProvider factory to ViewModelLazy.
     */
    public static final class ViewModelFactoryGetter extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactoryGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            return factory;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which fixes the scope of the view model.
     */
    public static final class ViewModelStoreGetter extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            return viewModelStore;
        }
    }

    public static final class CreationExtrasGetter extends Lambda implements Function0 {
        public final ComponentActivity activity;

        /**
         * extrasProducer is accepted but not stored; invoke always returns the activity's default
         * extras.
         */
        public CreationExtrasGetter(Function0 extrasProducer, ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return activity.getDefaultViewModelCreationExtras();
        }
    }
}
