/*
 * Shows temperature records for the selected account on a calendar-and-timeline screen and routes
 * user edits to a lazily created TemperatureRecordPresenter. onRestoreAccountState builds the
 * screen, gives the presenter a weak reference back to the activity and registers its account
 * listener. addAccountButton then wires the calendar header, whose range selections call
 * refreshRecords. refreshRecords turns the selected days, or the calendar's whole span, into a
 * from/to range and re-registers the presenter's record listener only when the account or the
 * range has changed. Bottom sheets send updates, deletions and new records to the presenter, and
 * onDestroy unregisters the listeners, closes the Realm and resets the chart job pools.
 */
package com.briberix.www.parentingdiary.temperatureRecord;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.core.widget.NestedScrollView;

import kotlin.collections.CollectionsKt;

import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.jobs.ZoomJob;
import com.github.mikephil.charting.utils.ObjectPool;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.AccountActivity;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import contract.TemperatureRecordView;
import app.ui.DateConverter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.DateTime;
import app.util2.MiscUtilsKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.ActionDispatcher;
import kotlin.Lazy;
import kotlin.Unit;
import app.temperature.TemperatureRecordBottomSheet;
import app.timeline.OfflineTimelineScreen;
import app.timeline.SharedValueProvider;
import app.timeline.TemperatureRecordPresenter;
import ui.RecordClickDelegate;

public final class TemperatureRecordActivity extends AccountActivity implements TemperatureRecordView, RecordClickDelegate {
    public static final int ZERO_VALUE;
    /**
     * The screen views are created on the first getUi call with this activity as the context, and
     * the same instance serves every later lookup.
     */
    public final Lazy ui$delegate = LazyKt.lazy((Function0)(new Function0() {
        @Override
        public final Object invoke() {
            return new OfflineTimelineScreen(TemperatureRecordActivity.this);
        }
    }));

    public final Lazy presenterLazy;

    @Override
    public void onRecordClick(final TemperatureRecord temperatureRecord) {
        // On confirm, the clicked record is replaced by the edited copy; on delete, it is removed.
        // Both callbacks use the clicked record captured here as the record to change.
        TemperatureRecordBottomSheet bottomSheet = new TemperatureRecordBottomSheet(this);

        bottomSheet.setOnConfirmListener((Function1) (new Function1() {
            @Override
            public Object invoke(Object o) {
                this.invoke((TemperatureRecord) o);
                return Unit.INSTANCE;
            }

            public final void invoke(TemperatureRecord newRecord) {
                Intrinsics.checkNotNullParameter(newRecord, "it");
                TemperatureRecordActivity.this.getPresenter().updateRecord(temperatureRecord, newRecord);
            }
        }));
        bottomSheet.setOnDeleteListener((Function0)(new Function0() {
            @Override
            public Object invoke() {
                TemperatureRecordActivity.this.getPresenter().deleteRecord(temperatureRecord);
                return Unit.INSTANCE;
            }
        }));
        FragmentManager manager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        bottomSheet.show(manager, this.selectedAccount, temperatureRecord);
    }

    /**
     * Reached through TemperatureRecordView, this sheet works as in onRecordClick: confirm updates
     * and delete removes the given record instead of adding a new one.
     */
    @Override
    public void showAddDialog(final TemperatureRecord temperatureRecord) {
        Intrinsics.checkNotNullParameter(temperatureRecord, "record");
        final TemperatureRecordBottomSheet bottomSheet = new TemperatureRecordBottomSheet(this);
        bottomSheet.setOnConfirmListener((Function1) (new Function1() {
            @Override
            public Object invoke(Object o) {
                this.invoke((TemperatureRecord) o);
                return Unit.INSTANCE;
            }

            public final void invoke(TemperatureRecord newRecord) {
                Intrinsics.checkNotNullParameter(newRecord, "it");
                TemperatureRecordActivity.this.getPresenter().updateRecord(temperatureRecord, newRecord);
            }
        }));
        bottomSheet.setOnDeleteListener((Function0)(new Function0() {
            @Override
            public Object invoke() {
                TemperatureRecordActivity.this.getPresenter().deleteRecord(temperatureRecord);
                return Unit.INSTANCE;
            }
        }));
        FragmentManager manager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        bottomSheet.show(manager, this.selectedAccount, temperatureRecord);
    }

    @Override
    public void showOfflineView() {
        super.showOfflineView();
        // The base offline handling runs first and then the warning text is shown; hideOfflineView
        // undoes both in the same order.
        this.getUi().offlineWarningText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOfflineView() {
        super.hideOfflineView();
        this.getUi().offlineWarningText.setVisibility(View.GONE);
    }

    @Override
    public void addAccountButton() {
        super.addAccountButton();
        // The header gets only a weak reference to the root view, so this reference does not keep
        // the screen alive.
        this.getUi().headerView.setRootView((new WeakReference(this.getUi().getRoot())));
        this.getUi().headerView.setSelectionMode(3);
        // Single-date changes go to an ActionDispatcher, while a completed range selection reloads
        // records through refreshRecords.
        this.getUi().headerView.setOnDateChangedListener(new ActionDispatcher(this));
        this.getUi().headerView.setOnRangeSelectedListener((widget, dates) -> refreshRecords());
        // Only a permissionMask of 2 gets the summary-card delegate, the scroll-driven add button
        // and its click handler; any other value hides the add button.
        if (this.permissionMask == 2) {
            this.getUi().summaryCard.setDelegate(new WeakReference(this));
            this.getUi().timelineScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Scrolling down hides the add button; any other change shows it again.
                if (scrollY > oldScrollY) {
                    getUi().addButton.hide();
                } else {
                    getUi().addButton.show();
                }
            });
            this.getUi().addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The sheet opens with no record. On confirm, the entered date, value,
                    // antipyretics type and memo are added for the selected account directly
                    // through the presenter's Firestore record store, and no delete listener is
                    // set.
                    final TemperatureRecordBottomSheet bottomSheet = new TemperatureRecordBottomSheet(TemperatureRecordActivity.this);
                    bottomSheet.setOnConfirmListener((Function1)(new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            this.invoke((TemperatureRecord) o);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(TemperatureRecord it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            TemperatureRecordPresenter presenter = TemperatureRecordActivity.this.getPresenter();
                            Account account = TemperatureRecordActivity.this.selectedAccount;
                            presenter.getFirestore().getTemperatureRecords().add(account, it.getDate(), it.getValue(), it.getAntipyreticsType(), it.getMemo());
                        }
                    }));
                    FragmentManager manager = TemperatureRecordActivity.this.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
                    bottomSheet.show(manager, TemperatureRecordActivity.this.selectedAccount, (TemperatureRecord)null);
                }
            });
        } else {
            this.getUi().addButton.hide();
        }
    }

    @Override
    public void onAccountSelected(Account account) {
        // While the presenter binds the new account, the callback shows the loading card and
        // empties the timeline list, so rows from the previous account are not left on screen.
        this.getPresenter().bindAccount(account, (Function0)(new Function0() {
            @Override
            public Object invoke() {
                TemperatureRecordActivity.this.getUi().loadingCard.setVisibility(View.VISIBLE);
                TemperatureRecordActivity.this.getUi().timelineList.setAdapter(null);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onRestoreAccountState(Bundle savedInstanceState) {
        // The permission category is set before the content view, and the presenter gets a weak
        // back-reference so it can reach this view without holding the activity strongly.
        this.setPermissionCategory(ParentingDiaryBaseActivity.PermissionCategory.Temperature);
        this.setContentView(this.getUi().getRoot());
        this.getPresenter().activityRef = new WeakReference<>(this);

        try {
            TemperatureRecordPresenter presenter = this.getPresenter();
            // The account listener is registered with the selected account's uid before that
            // account is bound; SharedValueProvider.INSTANCE is the callback passed to
            // bindAccount.
            String accountUid = this.selectedAccount.getUid();
            ((AccountChangeListenerWrapper) presenter.accountListener.getValue()).register(accountUid);
            this.getPresenter().bindAccount(this.selectedAccount, (Function0)(SharedValueProvider.INSTANCE));
        } catch (Exception exception) {
            // Any failure is reported to Crashlytics with the signed-in uid, or "-" when no user
            // is signed in, plus the account uid and index, and then the screen closes.
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            String uid = FirebaseAuth.getInstance().getUid();
            if (uid == null) {
                uid = "-";
            }
            reporter.core.setCustomKey("auth uid", uid);
            uid = this.selectedAccount.getUid();
            reporter.core.setCustomKey("account uid", uid);
            int index = this.selectedAccount.getIndex();
            reporter.core.setCustomKey("account index", Integer.toString(index));
            reporter.recordException(exception);
            this.finish();
        }
    }

    public final OfflineTimelineScreen getUi() {
        Object lazy = this.ui$delegate.getValue();
        return (OfflineTimelineScreen)lazy;
    }

    public final TemperatureRecordPresenter getPresenter() {
        Lazy lazy = this.presenterLazy;
        return (TemperatureRecordPresenter)lazy.getValue();
    }

    @Override
    public void onDestroy() {
        try {
            // The presenter's back-reference is cleared first, then each listener is unregistered
            // and the Realm is closed.
            TemperatureRecordPresenter presenter = this.getPresenter();
            presenter.activityRef = null;
            ((AccountChangeListenerWrapper) presenter.accountListener.getValue()).unregister();
            presenter.getEntryDateListener().unregister();
            presenter.getLatestRecordListener().unregister();
            presenter.getRecordListener().unregister();
            ((Realm) presenter.realm.getValue()).close();
            // Replace the static job pools of the chart library with fresh ones
            Field field = MoveViewJob.class.getDeclaredField("pool");
            // The field is looked up with getDeclaredField and may not be public, so access checks
            // are turned off; passing null as the target object sets the static value.
            field.setAccessible(true);
            // Each new pool has capacity 2 and a placeholder job built only from null and zero
            // arguments.
            field.set((Object)null, ObjectPool.create(2, new MoveViewJob(null, 0.0F, 0.0F, null, null)));
            field = ZoomJob.class.getDeclaredField("pool");
            field.setAccessible(true);
            field.set((Object)null, ObjectPool.create(2, new ZoomJob(null, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null)));
            // super.onDestroy runs only after every step above succeeds, and any throwable is
            // rethrown unchanged through sneakyThrow.
            super.onDestroy();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    public final void refreshRecords() {
        List sortedDates;
        // Selected days are sorted by local-date millis, so the first and last give the range ends
        // whatever order they were picked in. For example, with days 9, 2 and 5 selected, from is
        // day 2 and to is day 9.
        sortedDates = CollectionsKt.sortedWith((Iterable) this.getUi().headerView.getSelectedDates(), new DateComparator<>());
        final DateTime from;
        DateTime to;
        if (!sortedDates.isEmpty()) {
            from = MiscUtilsKt.toLocalDate((CalendarDay) CollectionsKt.first(sortedDates));
            to = MiscUtilsKt.toLocalDate((CalendarDay) CollectionsKt.last(sortedDates));
        } else {
            // With nothing selected, the range spans the calendar from its minimum to its maximum
            // date.
            CalendarDay day = this.getUi().headerView.getMinimumDate();
            Intrinsics.checkNotNullExpressionValue(day, "ui.calendarView.minimumDate");
            DateTime minimum = MiscUtilsKt.toLocalDate(day);
            day = this.getUi().headerView.getMaximumDate();
            Intrinsics.checkNotNullExpressionValue(day, "ui.calendarView.maximumDate");
            DateTime maximum = MiscUtilsKt.toLocalDate(day);
            from = minimum;
            to = maximum;
        }

        TemperatureRecordPresenter presenter = this.getPresenter();
        Account account = this.selectedAccount;
        // Asks the header whether it has an entry between the range ends; the answer is used only
        // as the last argument to register.
        boolean rangeCovered = this.getUi().headerView.hasEntryBetween(from.toDate(), to.toDate());
        // Runs only when the listener is re-registered. It shows the loading card, empties the
        // timeline and, for permissionMask 2, shows the add button again, since scrolling down may
        // have hidden it.
        Function0 initView = (Function0)(new Function0() {
            @Override
            public Object invoke() {
                TemperatureRecordActivity.this.getUi().loadingCard.setVisibility(View.VISIBLE);
                TemperatureRecordActivity.this.getUi().timelineList.setAdapter(null);
                if (TemperatureRecordActivity.this.permissionMask == 2) {
                    TemperatureRecordActivity.this.getUi().addButton.show();
                }
                return Unit.INSTANCE;
            }
        });
        // The listener's current range may be unset, and null ends stay null, which forces a
        // reload below.
        Date loadedFromDate = presenter.getRecordListener().getFrom();
        DateTime loadedFrom;
        if (loadedFromDate != null) {
            loadedFrom = DateConverter.toDateTime(loadedFromDate);
        } else {
            loadedFrom = null;
        }
        Date loadedToDate = presenter.getRecordListener().getTo();
        DateTime loadedTo;
        if (loadedToDate != null) {
            loadedTo = DateConverter.toDateTime(loadedToDate);
        } else {
            loadedTo = null;
        }
        // Nothing to reload when the listener already covers the same account and range
        if (presenter.getRecordListener().isRegistered()) {
            Account registeredAccount = presenter.getRecordListener().getAccount();
            if (Intrinsics.areEqual(registeredAccount != null ? registeredAccount.getUid() : null, account.getUid())) {
                Account sameAccount = presenter.getRecordListener().getAccount();
                // The account must match on both uid and index. Period in days counts whole days
                // between the loaded and requested ends, so 0 means they are less than a day
                // apart; for example, a loaded start and a requested start at midnight of the same
                // day give 0 and skip the reload.
                if (sameAccount != null && sameAccount.getIndex() == account.getIndex() && loadedFrom != null
                        && new Period(loadedFrom, from, PeriodType.days()).getDays() == 0 && loadedTo != null
                        && new Period(loadedTo, to, PeriodType.days()).getDays() == 0) {
                    return;
                }
            }
        }
        initView.invoke();
        // The old registration is removed before registering the new account and range.
        presenter.getRecordListener().unregister();
        presenter.getRecordListener().register(account, from.toDate(), to.toDate(), rangeCovered);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ZERO_VALUE = 0;
    }

    public TemperatureRecordActivity() {
        // The presenter is not built here; RecordPresenterFactory runs on the first getPresenter
        // call and its result is cached for the activity's lifetime.
        this.presenterLazy = LazyKt.lazy((Function0)(RecordPresenterFactory.INSTANCE));
    }
}
