/*
 * Routes callbacks from many unrelated sources through one class: each constructor stores a single
 * target object and a matching kind number, and every interface method casts the target back to
 * the type it expects. The Task continuation and the tab, observer and other callbacks switch on
 * kind to pick a branch. The rest ignore kind and assume the target type set up by the constructor
 * that was meant for them. Nothing is shared between instances. The behaviour is fixed entirely at
 * construction, because both fields are final.
 */
package app.dispatch2;

import app.fenreria.RecordActionCallback;
import app.fenreria.MiveVoHistoryFragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import app.channel.AgeFormatter;
import kotlin.collections.CollectionsKt;

import accountdetail.AccountDetailFragment;
import app.dalnenor.AccountEditPresenter;
import accountsave.AccountSaver;
import accountselect.AccountIconTarget;
import accountselect.AccountSelectFragment;
import analytics.DeferredAnalyticsProxy;
import breadcrumbs.CrumbHandler;
import breadcrumbs.CrumbSource;
import breadcrumbs.DisabledCrumbSource;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import calendarpage.MonthCalendarPage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.selteRex.SelteRexActivity;
import com.briberix.www.parentingdiary.temperatureRecord.TemperatureRecordActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import kotlin.Unit;
import app.diary.ui2.DiaryPagerAdapter;
import app.util.AppHelper;
import eventstore.EventCleaner;
import app.data.firestore.WidgetSettings;
import app.data.firestore.LatestRecordGetterTaskData;
import app.util2.MiscUtilsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.temperature.chart.ChartEvents;
import app.temperature.chart.ChartRegistry;
import app.temperature.chart.ChartRenderer;


import sync.SyncGuard;

/**
 * Implements several callback interfaces at once; {@code kind} tells which target
 * type is held and which behaviour applies.
 */
public final class ActionDispatcher implements SyncGuard.GuardedAction, CrumbSource, Continuation,
        ChartEvents.ChartListener, Observer, OnDateSelectedListener, TabLayoutMediator.TabConfigurationStrategy,
        NestedScrollView.OnScrollChangeListener, DayFormatter {

    /**
     * The object every callback works on. Its runtime type must match what the called method casts
     * it to, or a ClassCastException follows.
     */
    public final Object target;
    /**
     * Branch selector set by the constructor. Each constructor writes a distinct value from 0 to
     * 17, paired with the target type it stores.
     */
    public final int kind;

    /**
     * Pairs with run(), which casts the target to EventCleaner.
     */
    public ActionDispatcher(EventCleaner cleaner) {
        kind = 0;
        target = cleaner;
    }

    public ActionDispatcher(DeferredAnalyticsProxy proxy) {
        kind = 1;
        target = proxy;
    }

    /**
     * Used as a continuation: then() ignores the incoming task and re-runs this query against the
     * local cache.
     */
    public ActionDispatcher(Query query) {
        kind = 2;
        target = query;
    }

    public ActionDispatcher(ChartRenderer renderer) {
        kind = 3;
        target = renderer;
    }

    public ActionDispatcher(AccountSaver saver) {
        kind = 4;
        target = saver;
    }

    public ActionDispatcher(AccountSelectFragment fragment) {
        kind = 5;
        target = fragment;
    }

    /**
     * The list is changed in place by then(), which fills placeholders from fetched latest
     * records.
     */
    public ActionDispatcher(ArrayList dataSet) {
        kind = 6;
        target = dataSet;
    }

    public ActionDispatcher(MonthCalendarPage page) {
        kind = 7;
        target = page;
    }

    public ActionDispatcher(AccountEditPresenter presenter) {
        kind = 8;
        target = presenter;
    }

    public ActionDispatcher(DiaryPagerAdapter adapter) {
        kind = 9;
        target = adapter;
    }

    public ActionDispatcher(app.diary.ui.DiaryPagerAdapter adapter) {
        kind = 10;
        target = adapter;
    }

    public ActionDispatcher(SelteRexActivity activity) {
        kind = 11;
        target = activity;
    }

    public ActionDispatcher(AccountDetailFragment fragment) {
        kind = 12;
        target = fragment;
    }

    public ActionDispatcher(MiveVoSetting setting) {
        kind = 13;
        target = setting;
    }

    public ActionDispatcher(MiveVoHistoryFragment fragment) {
        kind = 14;
        target = fragment;
    }

    /**
     * The held string reaches the default branch of then(), which passes it to updateEmail as the
     * new address.
     */
    public ActionDispatcher(String value) {
        kind = 15;
        target = value;
    }

    public ActionDispatcher(TemperatureRecordActivity activity) {
        kind = 16;
        target = activity;
    }

    /** A step of a new account's chain: downloads the account's immunization schedule. */
    public ActionDispatcher(app.account.AccountRepository repository) {
        kind = 17;
        target = repository;
    }

    /**
     * Work handed to the sync guard. It returns whatever EventCleaner.cleanUp returns, so only an
     * EventCleaner target is valid here.
     */
    @Override
    public Object run() {
        return ((EventCleaner) target).cleanUp();
    }

    /**
     * Continuation for a Google Play services Task. A thrown exception fails the continued task,
     * and a returned value or Task becomes its result.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            case 17: {
                // Rethrowing stops the chain, so the immunization download runs only after the
                // account step succeeded.
                if (task.getException() != null) {
                    throw task.getException();
                }
                return ((app.account.AccountRepository) target).getEntryRepo().downloadImmunizations((Account) task.getResult());
            }
            // The previous task's outcome is never read, so the cache read happens even if that
            // task failed.
            case 2: {
                Query untransformed = (Query) target;
                // The query's result as the local store has it.
                return untransformed.get(com.google.firebase.firestore.Source.CACHE);
            }
            case 4: {
                AccountSaver saver = (AccountSaver) target;
                // On failure the loading indicator is hidden and an error toast shown. On success
                // nothing is done here, and Unit is returned in both cases.
                if (task.getException() != null) {
                    WeakReference<DalneNorActivity> activity1 = saver.activityRef;
                    if (activity1 != null) {
                        // The weak reference yields null once the activity is gone, so each use is
                        // null-checked. The toast then gets a null context.
                        DalneNorActivity activity = activity1.get();
                        if (activity != null)
                            activity.hideLoading();
                    }
                    Exception exception = task.getException();
                    if (exception != null) {
                        WeakReference<DalneNorActivity> activity1_4 = saver.activityRef;
                        DalneNorActivity context = null;
                        if (activity1_4 != null)
                            context = activity1_4.get();
                        AppHelper.showErrorToast(exception, context);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ArrayList<WidgetSettings<?>> dataSet = (ArrayList<WidgetSettings<?>>) target;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    throw exception;
                }
                List<LatestRecordGetterTaskData> list_growthValue0 = (List<LatestRecordGetterTaskData>) task.getResult();
                if (list_growthValue0 != null) {
                    // Entries with a null record are dropped first, so a missing record never
                    // overwrites a placeholder.
                    for (LatestRecordGetterTaskData growthValue : list_growthValue0.stream()
                            .filter(value -> value.record != null)
                            .collect(Collectors.toList())) {

                        int id = growthValue.type;
                        String keyName = growthValue.uid;
                        int figureIndex = growthValue.accountIndex;
                        Object value = growthValue.record;
                        // A row qualifies only if it lists the record's type, has the same setting
                        // key as the uid and has a setting value equal to the account index.
                        // Example: type 3 and selectedIds [3, 5, 3] set placeholders 0 and 2.
                        for (WidgetSettings<?> row : dataSet.stream().filter(value0 -> value0.getSelectedIds().contains(id)
                                && Objects.equals(value0.getSettingKey(), keyName) && value0.getSettingValue() == figureIndex)
                                .collect(Collectors.toList())) {

                            // Every position whose id matches receives the value.
                            int index1 = 0;
                            for (Object element : row.getSelectedIds()) {
                                if (((Number) element).intValue() == id) {
                                    row.getPlaceholders().set(index1, value);
                                }
                                index1++;
                            }
                        }

                    }
                }
                // The results land in the target list, not in the task result.
                return null;
            }
            case 8: {
                AccountEditPresenter presenter = (AccountEditPresenter) target;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    throw exception;
                }
                // The fetched account must be non-null. The save call's return value becomes the
                // continuation's result.
                return presenter.repository.getAccountStore().save((Account) Objects.requireNonNull(task.getResult()));
            }
            case 13: {
                MiveVoSetting setting = (MiveVoSetting) target;
                // On failure only an error toast without a context is shown. On success a short
                // toast naming the setting is shown and returned.
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    if (exception != null) {
                        AppHelper.showErrorToast(exception, null);
                        return Unit.INSTANCE;
                    }
                } else {
                    Context context = MiscUtilsKt.getCurrentApplication();
                    Object[] formatArgs = {setting.getName()};
                    String string = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.msg_entered_record, formatArgs);
                    Toast toast = Toast.makeText(
                            context,
                            string,
                            Toast.LENGTH_SHORT
                    );
                    toast.show();
                    return toast;
                }
                return null;
            }
            // Covers every kind not listed above and assumes a String target. It expects an
            // AuthResult whose user is non-null, and otherwise throws a NullPointerException.
            default: {
                String errorMsg = (String) target;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    throw exception;
                }
                FirebaseUser firebaseUser = ((AuthResult) task.getResult()).getUser();
                Objects.requireNonNull(firebaseUser);
                return firebaseUser.updateEmail(errorMsg);
            }
        }
    }

    /**
     * Any date selection, whether it is selecting or deselecting, reloads the activity's records.
     * The chosen day is not passed on.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
        ((TemperatureRecordActivity) target).refreshRecords();
    }

    /**
     * The renderer is added to the shared ChartRegistry before the listener sees the result, so
     * the registry already holds it during onSuccess.
     */
    @Override
    public void notifySuccess(Object listenerObject, Object result) {
        ChartRenderer renderer = (ChartRenderer) target;
        OnSuccessListener listener = (OnSuccessListener) listenerObject;
        ChartRenderer.Result value = (ChartRenderer.Result) result;
        Objects.requireNonNull(renderer);
        ChartRegistry.instance.add(renderer);
        listener.onSuccess(value);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MiveVoHistoryFragment fragment = (MiveVoHistoryFragment) target;
        // Scrolling down (scrollY grows) calls onDismiss. Scrolling up, or a change with equal
        // scrollY, calls onConfirm.
        if (scrollY > oldScrollY) {
            if (fragment.getDelegate() != null) {
                // Nothing happens if the delegate holder is null or its get() returns null.
                RecordActionCallback fragmentAction = fragment.getDelegate().get();
                if (fragmentAction != null)
                    fragmentAction.onDismiss();
            }
        } else {
            if (fragment.getDelegate() != null) {
                RecordActionCallback fragmentAction = fragment.getDelegate().get();
                if (fragmentAction != null)
                    fragmentAction.onConfirm();
            }
        }
    }

    @Override
    public void addListener(CrumbHandler callback) {
        DeferredAnalyticsProxy proxy = (DeferredAnalyticsProxy) target;
        // Locking the proxy keeps the disabled-source check and both adds together for any other
        // code that also locks the proxy.
        synchronized (proxy) {
            // While disabled, handlers are kept so they can be handed over later.
            if (proxy.source instanceof DisabledCrumbSource) {
                proxy.pendingHandlers.add(callback);
            }
            // The handler always goes to the current source too, even when it is also queued as
            // pending.
            proxy.source.addListener(callback);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Each branch reads the title for the given position from its own list. A position outside
        // that list throws.
        switch (kind) {
            case 9: {
                DiaryPagerAdapter adapter = (DiaryPagerAdapter) target;
                tab.setText((String) adapter.titles.get(position));
                return;
            }
            case 10: {
                app.diary.ui.DiaryPagerAdapter adapter = (app.diary.ui.DiaryPagerAdapter) target;
                // Tabs are pairs, and the second element is the displayed text.
                tab.setText(adapter.tabs.get(position).getSecond());
                return;
            }
            default: {
                SelteRexActivity activity = (SelteRexActivity) target;
                tab.setText(activity.getPagerAdapter().tabs.get(position).getSecond());
                return;
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 5: {
                // The observed value is the account list. It rebuilds the account buttons, picks a
                // selection and loads each account's picture as a button icon.
                AccountSelectFragment fragment = (AccountSelectFragment) target;
                ArrayList<Account> accountList = (ArrayList<Account>) value;
                Date date = new Date();
                fragment.ui.accountButtons.populateButtons(
                        1,
                        CollectionsKt.plus(
                                accountList.stream()
                                        .map(filterChip -> {
                                            // Each label joins the account name with its age in
                                            // months, using the separator format resource. The
                                            // do-not-show label is appended after all accounts, so
                                            // it is always the last button.
                                            String extra = AgeFormatter.formatAgeInMonths$default(AgeFormatter.instance, filterChip, date, false, 4);
                                            Object[] formatArgs = {filterChip.getName(), extra};
                                            Context context = fragment.getContext();
                                            Objects.requireNonNull(context);
                                            String string = context.getResources().getString(R.string.format_multiple_string_with_dot_separator, formatArgs);
                                            return string;
                                        }).collect(Collectors.toList()),
                                Objects.requireNonNull(fragment.getContext()).getResources().getString(R.string.do_not_show)),
                        SegmentedButtonGroup.SelectionMode.SCROLL);

                // Select the button containing the remembered name, else the last one.
                Integer initialIndex;
                String initialName = fragment.getViewModel().selectedName.getValue();
                // The first button whose text contains the remembered name wins. Example: with
                // accounts Ann and Ben, a remembered "Ben" selects 1, and an empty or unmatched
                // name selects 2, the do-not-show button.
                if (initialName != null && !initialName.isEmpty()) {
                    int index = -1;
                    int position = 0;
                    for (MaterialButton filterChip : fragment.ui.accountButtons.getButtons()) {
                        if (filterChip.getText().toString().contains(initialName)) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                    if (index >= 0) {
                        initialIndex = index;
                    } else {
                        initialIndex = fragment.ui.accountButtons.getButtons().size() - 1;
                    }
                } else {
                    initialIndex = fragment.ui.accountButtons.getButtons().size() - 1;
                }

                fragment.ui.accountButtons.setSelectPosition(initialIndex);

                // The icon index follows the list order, which is also the button order, so each
                // icon lands on its own account's button.
                int index = 0;
                for (Account account : accountList) {
                    // The placeholder and the error image share one drawable, so a missing or
                    // failing picture shows the same default icon.
                    try {
                        RequestBuilder<Drawable> builder = Glide.with(fragment)
                                .load(account.getPicture())
                                .apply(RequestOptions.circleCropTransform())
                                .apply(RequestOptions.placeholderOf(Objects.requireNonNull(fragment.getContext()).getDrawable(R.drawable.ic_colored_baby_28)))
                                .apply(RequestOptions.errorOf(Objects.requireNonNull(fragment.getContext()).getDrawable(R.drawable.ic_colored_baby_28)));
                        // The icon size in pixels is 28 times the display density, for example 56
                        // by 56 at a density of 2.0.
                        float size = 28f;
                        int width = (int) (fragment.ui.ctx.getResources().getDisplayMetrics().density * size);
                        int height = (int) (size * fragment.ui.ctx.getResources().getDisplayMetrics().density);
                        builder.into(new AccountIconTarget(
                                fragment,
                                index,
                                width,
                                height
                        ));
                    } catch (Exception exception) {
                        //it may crash when getContext() returns null
                    }
                    index++;
                }
                return;
            }
            default: {
                // Any kind other than 5 is treated as the detail screen, and the value must be one
                // Account.
                AccountDetailFragment detailFragment = (AccountDetailFragment) target;
                detailFragment.showAccount((Account) value);
                return;
            }
        }
    }

    /**
     * The calendar day is converted to a LocalDate and labelled by the month page. The label is
     * then turned into text.
     */
    @Override
    public String format(CalendarDay day) {
        return ((MonthCalendarPage) target).dayLabel(MiscUtilsKt.toLocalDate(day)).toString();
    }
}
