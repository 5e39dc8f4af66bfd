/*
 * Shows per-setting record charts for one account over a chosen date range, keeping the rows in a
 * RecordSummaryAdapter and fetching data through a MiveVoStatsDispatcher. onCreate fills the
 * adapter with the current account and its used settings and builds Day rows. onViewCreated wires
 * the unit selector, the term button and the account and settings observers, then registers the
 * loader for the current range. Choosing a term, or changing the account or settings, updates
 * fromDate and toDate or the adapter and registers the loader again. updateAdapterItem fills the
 * row whose type set matches. On pause the loader may be unregistered, and on destroy it is
 * unregistered and closed.
 */
package app.fenreria;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import account.viewmodel.AccountViewModel;
import account.viewmodel.RealmManager;
import app.chart2.RecordChartModel;
import app.chart2.RecordSummaryAdapter;
import app.chart2.TimeScale;
import app.mivevo.autocomplete.MiveVoViewModel;
import app.sync.MultiCallback;
import app.sync.RealmQueryHelper;
import app.ui.DateConverter;
import app.ui.ScopeProvider;
import app.util.AppUtils;
import io.realm.Case;
import kotlin.collections.ArraysKt;
import collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.common.collect.Sets;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.cache.___EntryDate;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.joda.time.Period;
import org.joda.time.DateTime;

import app.calendar.CalendarView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.glide.ParcelHelper;

import logging.Logger2;


import kotlinx.coroutines.GlobalScope;

import ui.datetime.DateTimePicker2;
import ui.datetime.IntegerPickerDialog;
import ui.datetime.OptionItem;

public final class MiveVoStatisticsFragment extends Fragment {
  /**
   * Index into termArray treated as the default term; the static block sets it to 0, the case that
   * sets both fromDate and toDate to the start of the current day.
   */
  public static final int defaultPosition;

  /**
   * Assigned in onCreateView, so getBinding and every caller of it need the view to have been
   * created first.
   */
  public DailyUnitPickerView binding;
  /**
   * Term labels read in onCreateView; each index matches the same-numbered case in
   * onTermListDialogItemClicked.
   */
  public String[] termArray;
  /**
   * Created on first access and shared by every reload path; onDestroy clears its listener,
   * unregisters it and closes its realm.
   */
  public final Lazy recordLoader$delegate = LazyKt.lazy(MiveVoStatsDispatcherFactory.INSTANCE);
  /**
   * Resolved through the store, extras and factory provider lambdas the first time getValue is
   * called.
   */
  public final Lazy accountViewModel$delegate = FragmentViewModelLazyKt
      .createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountViewModel.class),
          new AccountViewModelStoreProvider(this),
          new AccountViewModelCreationExtrasProvider(null, this),
          new AccountViewModelFactoryProvider(this)
      );
  public final Lazy settingsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MiveVoViewModel.class),
      new SettingsViewModelStoreProvider(this),
      new SettingsViewModelCreationExtrasProvider(null, this),
      new SettingsViewModelFactoryProvider(this)
  );
  public final Lazy adapter$delegate = LazyKt.lazy(RecordSummaryAdapterFactory.INSTANCE);
  /**
   * Both start at the moment of construction; onCreate and the first registration in onViewCreated
   * use these values until a term is chosen.
   */
  public DateTime fromDate = new DateTime();
  public DateTime toDate = new DateTime();

  /**
   * Keeps only used settings on both sides, then decides whether the change is cosmetic. When the
   * uid and index are unchanged and compareOfSizeColorNameIcon accepts the two lists, only the
   * adapter's account and settings are replaced. Otherwise the rows are rebuilt for the current
   * range and graph type and the loader is registered again.
   */
  public final void onAccountChanged(Account account, List<MiveVoSetting> settings) {
    List currentSettings = new ArrayList<>();
    for (Object setting : getAdapter().settings) {
      if (((MiveVoSetting) setting).isUsed()) {
        currentSettings.add(setting);
      }
    }

    List newSettings = new ArrayList<>();
    Iterator<MiveVoSetting> iterator = settings.iterator();
    while (iterator.hasNext()) {
      MiveVoSetting setting = iterator.next();
      if (setting.isUsed()) {
        newSettings.add(setting);
      }
    }

    if (Objects.equals(getAdapter().account.getUid(), account.getUid()) && getAdapter().account.getIndex() == account.getIndex() && MiveVoSetting.Companion.compareOfSizeColorNameIcon(currentSettings, newSettings)) {
      getAdapter().setAccount(account);
      getAdapter().setSettings(newSettings);
    } else {
      getAdapter().setAccount(account);
      getAdapter().setSettings(newSettings);
      getAdapter().rebuildRows(this.fromDate.toDate(), this.toDate.toDate(), this.getGraphType());
      // With no used settings the rows are still rebuilt, but nothing is registered.
      if (!newSettings.isEmpty()) {
        ArrayList<Integer> statuses = new ArrayList<>(CollectionsKt.sizeOrDefault(newSettings, 10));
        Iterator settingIterator = newSettings.iterator();
        while (settingIterator.hasNext()) {
          statuses.add(((MiveVoSetting) settingIterator.next()).getStatus());
        }
        // The loader gets the account just stored in the adapter and one status per used setting,
        // in setting order.
        getRecordLoader().register(getAdapter().account, this.fromDate, this.toDate, statuses);
      }
    }
  }

  public final RecordSummaryAdapter getAdapter() {
    return (RecordSummaryAdapter) this.adapter$delegate.getValue();
  }

  public final DailyUnitPickerView getBinding() {
    return this.binding;
  }

  /**
   * Position 0 gives Day, 1 gives Week, and any other value, negative ones included, gives Month.
   */
  public final TimeScale getGraphType() {
    int i = getBinding().unitSelector.getSelectPosition();
    switch (i) {
      case 0:
        return TimeScale.Day;
      case 1:
        return TimeScale.Week;
      default:
        return TimeScale.Month;
    }
  }

  public final MiveVoStatsDispatcher getRecordLoader() {
    return (MiveVoStatsDispatcher) this.recordLoader$delegate.getValue();
  }

  /**
   * Sets fromDate and toDate to day starts for the chosen term and reloads. For example, on day 15
   * of a month, term 3 spans day 1 to day 15, and term 5 spans the whole previous month. Term 6
   * opens a range picker instead, and other values change nothing.
   */
  public final void onTermListDialogItemClicked(final Integer term) {
    // A null term returns before any label or range changes.
    if (term == null) {
      return;
    }
    // Terms 0 to 5 show their own label; term 6 sets the label only after a range is picked, from
    // the formatted range.
    if (term < 6) {
      getBinding().todayButton.setText(this.termArray[term]);
    }
    org.joda.time.LocalDate now = org.joda.time.LocalDate.now();
    switch (term) {
      case 0:
        toDate = now.toDateTimeAtStartOfDay();
        this.fromDate = now.toDateTimeAtStartOfDay();
        this.reloadRecords();
        break;
      case 1:
        fromDate = now.minusDays(1).toDateTimeAtStartOfDay();
        toDate = now.minusDays(1).toDateTimeAtStartOfDay();
        this.reloadRecords();
        break;
      case 2:
        // Eight days ago through yesterday.
        fromDate = now.minusDays(8).toDateTimeAtStartOfDay();
        toDate = now.minusDays(1).toDateTimeAtStartOfDay();
        this.reloadRecords();
        break;
      case 5:
        // Day 1 of last month through the day before day 1 of this month, so the end is right for
        // any month length.
        fromDate = now.minusMonths(1).withDayOfMonth(1).toDateTimeAtStartOfDay();
        toDate = now.withDayOfMonth(1).minusDays(1).toDateTimeAtStartOfDay();
        this.reloadRecords();
        break;
      case 3:
        fromDate = now.withDayOfMonth(1).toDateTimeAtStartOfDay();
        toDate = now.toDateTimeAtStartOfDay();
        reloadRecords();
        break;
      case 4:
        // Thirty days ago through yesterday.
        fromDate = now.minusDays(30).toDateTimeAtStartOfDay();
        toDate = now.minusDays(1).toDateTimeAtStartOfDay();
        reloadRecords();
        break;
      case 6: {
        // Without an attached activity there is no context for the picker, so nothing happens.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
          return;
        }
        final DateTimePicker2 picker = new DateTimePicker2(activity, DateTimePicker2.PickerMode.Date);
        // Receives the picked range as a Pair of DateTime in its second argument; a null pair
        // leaves the range and label unchanged.
        final class DateRangeCallback extends Lambda implements Function2 {
          @Override
          public Object invoke(Object o1, Object o2) {
            Pair range = (Pair) o2;
            if (range != null) {
              fromDate = (DateTime) range.getFirst();
              toDate = (DateTime) range.getSecond();
              // formatDateRange treats its end as exclusive, so 1 ms is added to include toDate
              // itself.
              getBinding().todayButton.setText(DateUtils.formatDateRange(activity, fromDate.getMillis(), toDate.getMillis() + 1L, 131092));
              reloadRecords();
            }
            return Unit.INSTANCE;
          }

          public DateRangeCallback() {
            super(2);
          }
        }
        picker.resultCallback = new DateRangeCallback();
        // maxTime is a Period of three months minus one day.
        picker.maxTime = Period.ZERO.plusMonths(3).minusDays(1);

        // Looks up the stored entry dates of this account in the background
        @DebugMetadata(c = "com.briberix.www.parentingdiary.miveVo.adapter.main.MiveVoStatisticsFragment$onTermListDialogItemClicked$dialog$1$2", f = "MiveVoStatisticsFragment.kt", l = {}, m = "invokeSuspend")
        final class EntryDateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
          @Override
          public Object invoke(Object o1, Object o2) {
            EntryDateLoader loader = new EntryDateLoader((Continuation) o2);
            Unit unit = Unit.INSTANCE;
            loader.invokeSuspend(unit);
            return unit;
          }

          // Queries entry dates of type living for the account's uid with an accountIndex of -1 or
          // the account's own index. It then passes the smallest date string to MinDateUpdater.
          @Override
          public final Object invokeSuspend(Object result) {
            // Any throwable, including a checked ParseException from parse, reaches sneakyThrow
            // and is rethrown unchanged.
            try {
              AppUtils.throwOnFailure(result);
              SimpleDateFormat format = CalendarView.createDateFormat();
              Account account = getAdapter().account;
              // Opens a realm on the thread running this coroutine; it is closed once the date has
              // been parsed.
              Realm realm = RealmManager.openRealm();
              RealmQuery query = RealmQueryHelper.createQuery(realm, realm, ___EntryDate.class);
              String uid = account.getUid();
              query.realm.checkIfValid();
              query.equalTo("uid", uid, Case.SENSITIVE);
              // Matches entries stored under index -1 as well as under this account's index.
              Integer[] indexes = new Integer[2];
              indexes[0] = new Integer(-1);
              int index = account.getIndex();
              indexes[1] = new Integer(index);
              query.in("accountIndex", indexes);
              query.realm.checkIfValid();
              query.equalTo("type", "living", Case.SENSITIVE);
              RealmResults results = query.findAll();
              ArrayList dates = new ArrayList<>();
              Iterator iterator = results.iterator();
              while (iterator.hasNext()) {
                kotlin.collections.CollectionsKt.addAll(dates, ((___EntryDate) iterator.next()).getDates());
              }
              // minOrNull compares the strings; with no entry dates it is null, and so is the date
              // passed on.
              String first = (String) kotlin.collections.CollectionsKt.minOrNull((Iterable<String>) dates);
              Date date = first != null ? format.parse(first) : null;
              realm.close();
              // The picker update is started on the main scope rather than on this background
              // thread.
              ParcelHelper.createCoroutineSessionWithDefaults(ScopeProvider.mainScope(), null, 0, new MinDateUpdater(date, account, picker, null), 3, null);
              return Unit.INSTANCE;
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }

          public EntryDateLoader(Continuation continuation) {
            super(2, continuation);
          }

          @Override
          public final Continuation create(Object value, Continuation continuation) {
            return new EntryDateLoader(continuation);
          }

          private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
          }
        }
        // The lookup starts in GlobalScope, and the picker is set up right away without waiting
        // for it. It receives the birthday, the current moment and the current range, and
        // MinDateUpdater may lower its limit later.
        ParcelHelper.createCoroutineSessionWithDefaults(GlobalScope.INSTANCE, null, 0, new EntryDateLoader(null), 3, null);
        DateTime birthDate = DateConverter.toDateTime(this.getAdapter().account.getBirthday());
        DateTime defaultEndDate = new DateTime();
        DateTime from = fromDate;
        DateTime to = toDate;
        picker.setDateRange(birthDate, defaultEndDate, from, to);
        break;
      }
      default:
        break;
    }
  }

  /**
   * Clears every row's records and resets the highlight before registering, so rows from the old
   * range show no data while the loader works. Statuses come from all adapter settings, which
   * onCreate and onAccountChanged fill with used settings only.
   */
  public final void reloadRecords() {
    RecordSummaryAdapter adapter = getAdapter();
    Date from = this.fromDate.toDate();
    Date to = this.toDate.toDate();
    for (RecordChartModel row : adapter.rows) {
      row.setStartDate(from);
      row.setEndDate(to);
      row.records = EmptyList.INSTANCE;
    }
    // A zeroed highlight replaces any selection made on the old data.
    adapter.highlight = new Highlight(0.0F, 0.0F, 0);
    adapter.notifyDataSetChanged();

    MiveVoStatsDispatcher recordLoader2 = getRecordLoader();
    Account currentAccount = getAdapter().account;
    List settings = getAdapter().settings;
    ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.sizeOrDefault(settings, 10));
    Iterator iterator = settings.iterator();

    while (iterator.hasNext()) {
      MiveVoSetting miveVoSetting = (MiveVoSetting) iterator.next();
      arrayList.add(miveVoSetting.getStatus());
    }

    recordLoader2.register(currentAccount, this.fromDate, this.toDate, arrayList);
  }

  /**
   * Finds the first row whose selectedTypes, as a set, equals the given types, so order and
   * duplicates do not matter. For example, types [2, 1, 1] match a row with [1, 2]. With no match
   * nothing changes; otherwise that row's range and records are replaced and only that item is
   * redrawn.
   */
  public final void updateAdapterItem(List<MiveVo> records, List<Integer> types, Date startDate, Date endDate) {
    RecordSummaryAdapter adapter = this.getAdapter();
    Iterator<RecordChartModel> iterator = adapter.rows.iterator();
    int i = 0;

    while (true) {
      if (!iterator.hasNext()) {
        // -1 marks that no row matched and is turned into null below.
        i = -1;
        break;
      }

      if (Sets.symmetricDifference(kotlin.collections.CollectionsKt.toSet(iterator.next().selectedTypes), kotlin.collections.CollectionsKt.toSet(types)).isEmpty()) {
        break;
      }
      ++i;
    }

    Integer it = i;
    if (!(it >= 0)) {
      it = null;
    }

    if (it != null) {
      int index = it;
      adapter.rows.get(index).startDate = startDate;
      adapter.rows.get(index).endDate = endDate;
      adapter.rows.get(index).records = records;
      adapter.notifyItemChanged(index);
    }
  }

  /**
   * Lifecycle
   */

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RecordSummaryAdapter adapter = getAdapter();
    // The account view model must already hold an account; requireNonNull throws otherwise.
    Object account = ((AccountViewModel) accountViewModel$delegate.getValue()).account.getValue();
    Objects.requireNonNull(account);
    adapter.account = (Account) account;
    // Null settings give an empty list, so the rows are built with no settings.
    List<MiveVoSetting> value = (List<MiveVoSetting>) ((MiveVoViewModel) this.settingsViewModel$delegate.getValue()).settings.getValue();
    List list;
    if (value != null) {
      ArrayList used = new ArrayList<>();
      for (MiveVoSetting setting : value) {
        if (setting.isUsed()) {
          used.add(setting);
        }
      }
      list = used;
    } else {
      list = EmptyList.INSTANCE;
    }
    adapter.settings = list;
    // Uses Day directly because onCreate runs before onCreateView, so the binding that
    // getGraphType reads does not exist yet.
    adapter.rebuildRows(fromDate.toDate(), toDate.toDate(), TimeScale.Day);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final DailyUnitPickerView view = new DailyUnitPickerView(inflater.getContext());
    this.binding = view;

    Context context = getContext();
    Objects.requireNonNull(context);
    // termArray must be loaded here, before onViewCreated builds the term dialog items and
    // onResume compares labels against it.
    String[] stringArray = context.getResources().getStringArray(R.array.term_array);
    this.termArray = stringArray;
    return getBinding().getRoot();
  }

  @Override
  public void onDestroy() {
    // Detaches the adapter, then drops the loader's listener, unregisters it and closes its realm.
    getBinding().recyclerView.setAdapter(null);

    MiveVoStatsDispatcher recordLoader = getRecordLoader();
    recordLoader.listenerRef = null;
    recordLoader.getWrapper().unregister();
    ((Realm) recordLoader.realmLazy.getValue()).close();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // When the button shows a label other than the default term's, including a custom range, the
    // loader is unregistered; the default term keeps its listener across pauses.
    if (!Objects.equals(getBinding().todayButton.getText(), ArraysKt.getOrNull(this.termArray, defaultPosition))) {
      Logger2.log("Unregister change listener to free big memory allocation.");
      getRecordLoader().getWrapper().unregister();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only for the default term: when androidx.activity.o_2.f(fromDate) is false, the default term
    // is applied again, resetting both dates to the start of the current day and reloading.
    if (Objects.equals(getBinding().todayButton.getText(), ArraysKt.getOrNull(this.termArray, defaultPosition))) {
      DateTime from = fromDate;
      if (!androidx.activity.o_2.f(from)) {
        onTermListDialogItemClicked(defaultPosition);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final DailyUnitPickerView binding = getBinding();
    // On a unit change every row gets the new period and the highlight is reset; records are kept
    // and nothing is registered.
    final class GraphTypeCallback extends Lambda implements Function1 {
      @Override
      public Object invoke(Object obj) {
        TimeScale graphType = getGraphType();
        RecordSummaryAdapter adapter = getAdapter();
        for (RecordChartModel row : adapter.rows) {
          row.setPeriod(graphType);
        }
        adapter.highlight = new Highlight(0.0F, 0.0F, 0);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
      }

      public GraphTypeCallback() {
        super(1);
      }
    }
    binding.unitSelector.selectionListener = new GraphTypeCallback();

    // Opens an integer picker listing termArray; the chosen index reaches
    // onTermListDialogItemClicked through TermSelectionCallback.
    binding.todayButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        IntegerPickerDialog dialog = new IntegerPickerDialog(binding.getContext());
        dialog.resultCallback = new TermSelectionCallback(MiveVoStatisticsFragment.this);
        Context context = getContext();
        Objects.requireNonNull(context);
        String title = context.getResources().getString(R.string.day);
        ArrayList<OptionItem> items = new ArrayList<>(termArray.length);
        for (String term : termArray) {
          items.add(new OptionItem(null, term, null));
        }
        IntegerPickerDialog.setItems(dialog, title, items, null, 0, 12);
      }
    });

    binding.recyclerView.setAdapter(getAdapter());

    MiveVoStatsDispatcher recordLoader = getRecordLoader();
    // Weak reference, so the loader does not hold the fragment; onDestroy clears it.
    recordLoader.listenerRef = new WeakReference<>(this);
    ((AccountViewModel) accountViewModel$delegate.getValue()).account.observe(getViewLifecycleOwner(), account -> {
      // The new account is applied with the latest settings, or else with the rows' current ones.
      List<MiveVoSetting> settings = ((MiveVoViewModel) settingsViewModel$delegate.getValue()).settings.getValue();
      onAccountChanged(account, settings != null ? settings : getAdapter().settings);
    });
    ((MiveVoViewModel) settingsViewModel$delegate.getValue()).settings.observe(getViewLifecycleOwner(), new MultiCallback(this));

    // First registration for the settings onCreate placed in the adapter; it is skipped when none
    // are used.
    if (!getAdapter().settings.isEmpty()) {
      List settings = getAdapter().settings;
      ArrayList<Integer> statuses = new ArrayList<>(CollectionsKt.sizeOrDefault(settings, 10));
      for (MiveVoSetting setting : (Iterable<MiveVoSetting>) settings) {
        statuses.add(Integer.valueOf(setting.getStatus()));
      }
      getRecordLoader().register(getAdapter().account, fromDate, toDate, statuses);
    }
  }

  static {
    defaultPosition = 0;
  }
}
