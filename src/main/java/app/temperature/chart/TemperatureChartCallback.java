/*
 * Handles completion of Play Services tasks in one of three ways, fixed by the constructor used.
 * It can chain a continuation's task into a completion source, refresh immunization notifications
 * before running a Firestore query, or turn a temperature-record query result into chart and table
 * views for an export screen. The four Object fields hold the active mode's arguments and are cast
 * back in onComplete. In the export path, QuerySnapshot documents pass through
 * FirestoreObjectMapper into line charts in ui.charts and five-column rows in ui.rows. The
 * fragment is then asked to show records, and a Realm transaction is queued with the same
 * snapshot.
 */
package app.temperature.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import app.diary.ui.AxisValueFormatter;
import app.diary.ui.DateAxisFormatter;
import app.diary.ui.AxisValueFormatterAlt;
import app.diary.ui.TemperatureAscComparator;
import app.diary.ui.TemperatureDescComparator;
import app.diary.ui.TemperatureDescComparator;
import app.diary.ui.OffsetLineChartRenderer;
import app.diary.ui.PdfLayoutUtils;
import app.diary.ui.TemperatureEntryView;
import app.diary.ui.TemperatureExportFragment;
import app.diary.ui.ExportSessionState;

import app.calendar.MultiLineXAxisRenderer;
import app.channel.LocalNotifications;
import app.channel.NotificationType;
import app.extensions.FirestoreObjectMapper;
import app.firestore.callbacks.MultiKindCompleteListener;
import app.locale.ListSortHolder;
import app.locale.UnitHolder;
import app.prefs.TemperatureRecordPrefs;
import app.prefs.UnitFormatter;
import app.ui.DateConverter;
import app.ui.MediaUtilsKt;
import account.viewmodel.RealmManager;
import android.view.View;
import kotlin.collections.CollectionsKt;
import org.joda.time.PeriodType;
import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.Period;
import kotlin.Pair;
import app.data.firestore.FirestoreProvider;
import app.sync3.TaskContinuation;
import kotlin.Triple;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.storage.StorageTask;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * All fields are final, so the mode and its arguments cannot change after construction.
 */
public final class TemperatureChartCallback implements OnCompleteListener {

    // Selects the callback body: 0 chains a continuation task, 1 refreshes notifications and runs
    // the query, 2 builds the temperature export charts and rows.
    public final int mode;
    /**
     * First argument of the active mode: the StorageTask in mode 0, the Account in mode 1, the
     * ExportSessionState in mode 2.
     */
    public final Object primary;
    /**
     * Second argument: the Continuation in mode 0, the fallback empty QuerySnapshot in mode 1, the
     * Account in mode 2.
     */
    public final Object secondary;
    /**
     * Third argument: the TaskCompletionSource in modes 0 and 1, the from Date in mode 2.
     */
    public final Object tertiary;
    /**
     * Fourth argument: the CancellationTokenSource in mode 0, the Firestore Query in mode 1, the
     * to Date in mode 2.
     */
    public final Object quaternary;

    /**
     * Export mode. The from and to dates are never read here; they are only passed on to
     * showRecords and to the Realm transaction.
     */
    public TemperatureChartCallback(ExportSessionState exportSessionState, Account account, Date from, Date to) {
        this.mode = 2;
        this.primary = exportSessionState;
        this.secondary = account;
        this.tertiary = from;
        this.quaternary = to;
    }

    /**
     * Query mode. The completion source sits in tertiary, not primary, and onComplete reads it
     * from there.
     */
    public TemperatureChartCallback(TaskCompletionSource taskCompletionSource, Account account, QuerySnapshot emptySnapshot, com.google.firebase.firestore.Query query) {
        this.mode = 1;
        this.tertiary = taskCompletionSource;
        this.primary = account;
        this.secondary = emptySnapshot;
        this.quaternary = query;
    }

    /**
     * Chaining mode. The continuation is applied to this StorageTask, not to the task passed to
     * onComplete.
     */
    public TemperatureChartCallback(StorageTask prilaRexRoomViewModel, Continuation continuation, TaskCompletionSource taskCompletionSource, CancellationTokenSource cancellationTokenSource) {
        this.mode = 0;
        this.primary = prilaRexRoomViewModel;
        this.secondary = continuation;
        this.tertiary = taskCompletionSource;
        this.quaternary = cancellationTokenSource;
    }

    /**
     * Dispatches on mode. Mode 0 ignores the completed task, mode 1 reads only its exception, and
     * mode 2 reads its result as a QuerySnapshot.
     */
    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0: {
                StorageTask prilaRexRoomViewModel = (StorageTask) primary;
                Continuation continuation = (Continuation) secondary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) tertiary;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) quaternary;
                Task nextTask;
                // Throws NullPointerException out of onComplete before the continuation runs if no
                // StorageTask was supplied.
                Objects.requireNonNull(prilaRexRoomViewModel);

                // A RuntimeExecutionException from the continuation is unwrapped, so the source
                // fails with the underlying Exception when there is one. Any other exception is
                // passed through unchanged.
                try {
                    nextTask = (Task) continuation.then(prilaRexRoomViewModel);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        taskCompletionSource.setException((Exception) e.getCause());
                    } else {
                        taskCompletionSource.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }

                // Nothing more is set on a source that is already complete, since setting a result
                // or exception on a completed TaskCompletionSource throws.
                if (!taskCompletionSource.getTask().isComplete()) {
                    // A null task from the continuation becomes a failure of the source rather
                    // than an error when listeners are attached.
                    if (nextTask == null) {
                        taskCompletionSource.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        // Success and failure of the returned task are copied into the source.
                        // Cancellation instead cancels the token source and leaves the source
                        // itself untouched.
                        nextTask.addOnSuccessListener(result -> taskCompletionSource.setResult(result));
                        nextTask.addOnFailureListener(exception -> taskCompletionSource.setException(exception));
                        nextTask.addOnCanceledListener(cancellationTokenSource::cancel);
                    }
                }
                break;
            }
            case 1: {
                TaskCompletionSource taskCompletionSource1 = (TaskCompletionSource) tertiary;
                Account account = (Account) primary;
                QuerySnapshot emptySnapshot = (QuerySnapshot) secondary;
                com.google.firebase.firestore.Query query = (com.google.firebase.firestore.Query) quaternary;
                // Any failure of the awaited task resolves the source with the account and the
                // caller's empty snapshot, so downstream code receives a result instead of an
                // error.
                if (task.getException() != null) {
                    taskCompletionSource1.setResult(new Pair<>(account, emptySnapshot));
                } else {
                    // On success, immunization notifications for the account's uid are refreshed
                    // first. The query is then fetched with Source.DEFAULT, and
                    // MultiKindCompleteListener completes the same source with the same
                    // empty-snapshot fallback.
                    LocalNotifications.INSTANCE.updateNotificationsForUid(MediaUtilsKt.singletonListOf(NotificationType.immunization), account.getUid());
                    FirestoreProvider.Companion provider = FirestoreProvider.Companion;
                    FirestoreProvider.Companion provider1 = FirestoreProvider.Companion;
                    query.get(Source.DEFAULT).addOnCompleteListener(new MultiKindCompleteListener(taskCompletionSource1, account, emptySnapshot));
                }
                break;
            }
            case 2: {
                ExportSessionState exportSessionState = (ExportSessionState) primary;
                Account account = (Account) secondary;
                Date from = (Date) tertiary;
                Date to = (Date) quaternary;
                // view stays null unless a weak-reference lookup succeeds; it is reset before each
                // of the three fragment lookups below.
                TemperatureExportFragment view = null;

                // An unsuccessful task is treated like a missing result and takes the else branch,
                // which only asks the fragment to show records.
                QuerySnapshot querySnapshot = task.isSuccessful() ? (QuerySnapshot) task.getResult() : null;
                if (querySnapshot != null) {
                    Iterator iterator = querySnapshot.getDocuments().iterator();
                    List recordSnapshots = new ArrayList();

                    DocumentSnapshot snapshot;
                    TemperatureRecord temperatureRecord;
                    // Documents that FirestoreObjectMapper maps to null are skipped, so
                    // recordSnapshots can be shorter than the snapshot and keeps the snapshot's
                    // document order.
                    while (iterator.hasNext()) {
                        snapshot = (DocumentSnapshot) iterator.next();
                        temperatureRecord = (TemperatureRecord) FirestoreObjectMapper.readDocument(snapshot, TemperatureRecord.class);
                        if (temperatureRecord != null) {
                            recordSnapshots.add(temperatureRecord);
                        }
                    }

                    view = null;
                    // The fragment is reached only through a weak reference and may already be
                    // gone. Each phase below looks it up again and is skipped when it is null.
                    WeakReference weakReference = exportSessionState.viewModelRef;
                    if (weakReference != null) {
                        view = (TemperatureExportFragment) weakReference.get();
                    }

                    TemperatureEntryView ui;
                    // Charts are built only when the fragment is alive, still accepts the account,
                    // and at least one record was read.
                    if (view != null && view.isValidAccount(account) && !recordSnapshots.isEmpty()) {
                        ui = view.ui;

                        // Records are split into charts of (int) ui.textSize records each. With a
                        // value of 7 and 16 records, the chunks hold 7, 7 and 2 records, giving
                        // three charts.
                        for (Iterator iterator2 = CollectionsKt.chunked(recordSnapshots, (int) ui.textSize).iterator(); iterator2.hasNext(); ) {
                            List records = (List) iterator2.next();
                            LineChart chart = null;

                            float yAxisMin;
                            float yAxisMax;
                            float feverP;
                            float hyperP;
                            float hypoP;
                            // An empty chunk leaves chart null, so nothing is added to ui.charts
                            // for it.
                            if (!records.isEmpty()) {
                                // The Y range and the three threshold values depend on the body
                                // temperature unit. Celsius gets 34 to 42 with lines at 35, 38 and
                                // 40; any other unit gets 93 to 108 with lines at 95, 100.4 and
                                // 104.
                                if (UnitFormatter.getBodyTemperatureUnit(UnitHolder.INSTANCE) == UnitHolder.TemperatureUnit.Celsius) {
                                    yAxisMin = 34.0F;
                                    yAxisMax = 42.0F;
                                    hypoP = 35.0F;
                                    feverP = 38.0F;
                                    hyperP = 40.0F;
                                } else {
                                    yAxisMin = 93.0F;
                                    yAxisMax = 108.0F;
                                    hypoP = 95.0F;
                                    feverP = 100.4F;
                                    hyperP = 104.0F;
                                }

                                chart = new LineChart(ui.getContext());
                                ViewPortHandler viewPortHandler = chart.getViewPortHandler();
                                XAxis xAxis = chart.getXAxis();
                                Transformer transform = chart.getTransformer(YAxis.AxisDependency.LEFT);
                                // X labels use MultiLineXAxisRenderer, and lines are drawn by
                                // OffsetLineChartRenderer, shifted by the negated result of
                                // PdfLayoutUtils.scaledWidth(ui, 4).
                                chart.setXAxisRenderer(new MultiLineXAxisRenderer(viewPortHandler, xAxis, transform));
                                ChartAnimator animator = chart.getAnimator();
                                ViewPortHandler viewPortHandler2 = chart.getViewPortHandler();
                                int offset = -PdfLayoutUtils.scaledWidth(ui, 4);
                                chart.setRenderer(new OffsetLineChartRenderer(chart, animator, viewPortHandler2, offset));
                                // Touch, drag and highlighting are switched off, and the minimum
                                // and maximum scales are both 1. The chart therefore stays at
                                // scale 1 with its whole range visible and no interaction.
                                chart.setTouchEnabled(false);
                                chart.getLegend().setEnabled(false);
                                chart.getDescription().setEnabled(false);
                                chart.setDragEnabled(false);
                                chart.setHighlightPerDragEnabled(false);
                                chart.setHighlightPerTapEnabled(false);
                                // The library draws value labels only while the entry count stays
                                // below this cap times the X scale, so any chunk under 10000
                                // entries shows its labels.
                                chart.setMaxVisibleValueCount(10000);
                                chart.setScaleMinima(1.0F, 1.0F);
                                chart.getViewPortHandler().setMaximumScaleX(1.0F);
                                chart.getViewPortHandler().setMaximumScaleY(1.0F);
                                YAxis axisLeft = chart.getAxisLeft();
                                axisLeft.setGranularity(0.1F);
                                axisLeft.setDrawAxisLine(false);
                                axisLeft.setDrawGridLines(true);
                                axisLeft.setGridColor(PdfLayoutUtils.getLightGray(ui));
                                axisLeft.setGridLineWidth(1.5F);
                                axisLeft.setTextColor(PdfLayoutUtils.getDarkGray(ui));
                                axisLeft.setTextSize(28.0F);
                                // A fixed Y range per unit gives every chart in the export the
                                // same vertical scale, whatever values a chunk holds.
                                axisLeft.setAxisMinimum(yAxisMin);
                                axisLeft.setAxisMaximum(yAxisMax);
                                axisLeft.setValueFormatter(new AxisValueFormatter());
                                // Each threshold is a Triple of value, localized label and color,
                                // with the label and color resolved through the chart's own
                                // Context.
                                Iterator iterator3 = ((Iterable) MediaUtilsKt.listOfElements(new Triple[]{
                                        new Triple<>(hypoP, ChartStringUtil.getString(chart, "context", R.string.hypothermic, "resources.getString(stringResId)"), ChartColorUtil.getColor(chart, "context", R.color.blue_500)),
                                        new Triple<>(feverP, ChartStringUtil.getString(chart, "context", R.string.fever, "resources.getString(stringResId)"), ChartColorUtil.getColor(chart, "context", R.color.orange_500)),
                                        new Triple<>(hyperP, ChartStringUtil.getString(chart, "context", R.string.high_fever, "resources.getString(stringResId)"), ChartColorUtil.getColor(chart, "context", R.color.orange_800))
                                })).iterator();

                                // Each Triple becomes a limit line whose line and label share the
                                // threshold color, with the label placed at the right top of the
                                // line.
                                while (iterator3.hasNext()) {
                                    Object paramObj = iterator3.next();
                                    Triple<Float, String, Integer> threshold = (Triple<Float, String, Integer>) paramObj;
                                    float value = (Float) threshold.getFirst();
                                    LimitLine limitLine = new LimitLine(value, (String) threshold.getSecond());
                                    limitLine.setLineColor((Integer) threshold.getThird());
                                    limitLine.setLineWidth(1.5F);
                                    limitLine.setTextSize(28.0F);
                                    limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                                    limitLine.setTextColor((Integer) threshold.getThird());
                                    chart.getAxisLeft().addLimitLine(limitLine);
                                }

                                chart.getAxisRight().setEnabled(false);
                                XAxis xAxis2 = chart.getXAxis();
                                xAxis2.setGranularity(1.0F);
                                xAxis2.setDrawAxisLine(true);
                                xAxis2.setAxisLineColor(PdfLayoutUtils.getLightGray(ui));
                                xAxis2.setAxisLineWidth(1.0F);
                                xAxis2.setDrawGridLines(false);
                                xAxis2.setTextColor(PdfLayoutUtils.getDarkGray(ui));
                                xAxis2.setTextSize(28.0F);
                                xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
                                // X runs from -1 to textSize with textSize + 2 forced labels, one
                                // per integer. For example, textSize 7 gives nine labels, -1
                                // through 7, so a short last chunk is drawn on the same width as a
                                // full one.
                                xAxis2.setAxisMinimum(-1.0F);
                                xAxis2.setAxisMaximum(ui.textSize);
                                xAxis2.setLabelCount((int) (ui.textSize + 2), true);
                                xAxis2.setValueFormatter(new DateAxisFormatter(chart));
                                // The minimum height is the page height from PdfLayoutUtils
                                // divided by 3.5, truncated to int.
                                chart.setMinimumHeight((int) (PdfLayoutUtils.getMaxPageHeight(ui) / 3.5));
                                ArrayList<Entry> entries = new ArrayList<>();
                                int entryIndex = 0;

                                // Each record's x is its index within the chunk (0, 1, 2, …), not
                                // a time. The record is stored as the entry's data, and its
                                // antipyretics drawable, which may be null, as the icon.
                                for (Iterator iterator4 = records.iterator(); iterator4.hasNext(); ++entryIndex) {
                                    TemperatureRecord record = (TemperatureRecord) iterator4.next();
                                    float displayTemperature = (float) UnitFormatter.toDisplayTemperature(UnitHolder.INSTANCE, record.getValue());
                                    Drawable drawable = record.getAntipyreticsDrawable(MiveVoSetting.IconUsage.Export);
                                    entries.add(new Entry((float) entryIndex, displayTemperature, drawable, record));
                                }

                                // Because entries is a Collection, the capacity equals the entry
                                // count; the default of 10 applies only to other iterables.
                                int circleColorCount = CollectionsKt.collectionSizeOrDefault(entries, 10);
                                ArrayList<Integer> circleColors = new ArrayList<>(circleColorCount);
                                Iterator entryIterator = entries.iterator();

                                // Builds one color per entry, in entry order. Entries with an icon
                                // get the constant -1 instead of the primary color, so their
                                // circles differ from those of plain points.
                                while (entryIterator.hasNext()) {
                                    Entry entry = (Entry) entryIterator.next();
                                    int circleColor;
                                    if (entry.getIcon() != null) {
                                        circleColor = -1;
                                    } else {
                                        circleColor = PdfLayoutUtils.getPrimaryColor(ui);
                                    }

                                    circleColors.add(circleColor);
                                }

                                // The data set gets no label, which nothing shows since the legend
                                // is disabled.
                                LineDataSet lineDataSet = new LineDataSet(entries, null);
                                lineDataSet.setCircleRadius(6.0F);
                                lineDataSet.setCircleColors(circleColors);
                                lineDataSet.setDrawCircleHole(false);
                                lineDataSet.setCircleHoleColor(0);
                                lineDataSet.setColor(-16777216);
                                PdfLayoutUtils.getDividerWidth(ui);
                                lineDataSet.setLineWidth(3.0F);
                                lineDataSet.setHighlightEnabled(false);
                                lineDataSet.setValueTextColor(-16777216);
                                lineDataSet.setValueTextSize(28.0F);
                                // Points are joined with cubic Bezier smoothing, and each point
                                // draws its icon and a value label formatted by
                                // AxisValueFormatterAlt.
                                lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                                lineDataSet.setDrawIcons(true);
                                lineDataSet.setDrawValues(true);
                                lineDataSet.setValueFormatter(new AxisValueFormatterAlt());
                                LineData lineData = new LineData(lineDataSet);
                                chart.setData(lineData);
                                chart.setExtraBottomOffset(30.6F);
                            }

                            // Charts are appended in chunk order, so ui.charts follows the
                            // snapshot's document order.
                            if (chart != null) {
                                ui.charts.add(chart);
                            }
                        }
                    }

                    // Second lookup: rows are built whenever the fragment is alive and accepts the
                    // account. This happens even with no records, in which case no rows are added.
                    view = null;
                    WeakReference ref1 = exportSessionState.viewModelRef;
                    if (ref1 != null) {
                        view = (TemperatureExportFragment) ref1.get();
                    }

                    List sortedRecords;
                    if (view != null && view.isValidAccount(account)) {
                        ui = view.ui;

                        // Table order follows the saved preference: the ascending comparator for
                        // Ascending, the descending one for any other value.
                        if (TemperatureRecordPrefs.getTemperatureRecordOrder(ListSortHolder.INSTANCE) == ListSortHolder.ListSortOrder.Ascending) {
                            sortedRecords = CollectionsKt.sortedWith(recordSnapshots, new TemperatureAscComparator());
                        } else {
                            sortedRecords = CollectionsKt.sortedWith(recordSnapshots, new TemperatureDescComparator());
                        }

                        // A single record has no neighbor to measure a gap to, so its term text is
                        // hidden below.
                        boolean isSingleRecord = sortedRecords.size() == 1;
                        int chunkIndex = 0;

                        // Rows of five records each; the last row is padded with spaces.
                        for (Iterator chunkIterator = ((Iterable) CollectionsKt.chunked(sortedRecords, 5)).iterator(); chunkIterator.hasNext(); ++chunkIndex) {
                            Object itemObj = chunkIterator.next();
                            // Stops if the chunk counter has wrapped negative after overflowing
                            // int.
                            if (chunkIndex < 0) {
                                MediaUtilsKt.throwIndexOverflow();
                                throw null;
                            }

                            Iterator lineIter = ((List) itemObj).iterator();
                            // Each row is its own LinearLayout on a Context derived from the UI's
                            // context. Its default horizontal orientation places the cells side by
                            // side.
                            Context rowContext = androidx.activity.p_2.C(ui.getContext(), 0);
                            LinearLayout linearLayout = new LinearLayout(rowContext);
                            linearLayout.setId(-1);
                            int column = 0;

                            while (lineIter.hasNext()) {
                                Object itemObj5 = lineIter.next();
                                int i = column + 1;
                                if (column < 0) {
                                    MediaUtilsKt.throwIndexOverflow();
                                    throw null;
                                }

                                TemperatureRecord item5 = (TemperatureRecord) itemObj5;
                                // position is the record's index in sortedRecords. For example,
                                // chunk 2 and column 3 give 2 * 5 + 3 = 13, so previousRecord is
                                // element 12 and the next record is element 14; position 0 gets no
                                // previous record.
                                int position = chunkIndex * 5 + column;
                                TemperatureRecord previousRecord = position == 0 ? null : (TemperatureRecord) sortedRecords.get(position - 1);
                                Context itemContext = ui.getContext();
                                TemperatureEntryView.TemperatureRecordItemView view2 = new TemperatureEntryView.TemperatureRecordItemView(itemContext, previousRecord, item5, position, sortedRecords.size());
                                if (isSingleRecord) {
                                    view2.getTermTextView().setVisibility(View.GONE);
                                } else {
                                    TextView termTextView = view2.getTermTextView();
                                    // The term text is the gap to the next record in sorted order.
                                    // The last record has no next record, and its text is set to
                                    // null.
                                    TemperatureRecord nextRecord = (TemperatureRecord) CollectionsKt.getOrNull(sortedRecords, position + 1);
                                    String fmt;
                                    if (nextRecord == null) {
                                        fmt = null;
                                    } else {
                                        // The pair is reordered with the descending comparator
                                        // whatever the list's order, so the period is always
                                        // measured from the second to the first record of that
                                        // fixed order.
                                        List orderedPair = CollectionsKt.sortedWith(MediaUtilsKt.newArrayListOf(new TemperatureRecord[]{item5, nextRecord}), new TemperatureDescComparator());
                                        TemperatureRecord firstRecord = (TemperatureRecord) orderedPair.get(0);
                                        TemperatureRecord secondRecord = (TemperatureRecord) orderedPair.get(1);
                                        DateTime from2 = DateConverter.toDateTime(firstRecord.getDate());
                                        DateTime to2 = DateConverter.toDateTime(secondRecord.getDate());
                                        // Only hours and minutes are used as fields, so whole days
                                        // fold into hours. For example, a gap of 1 day 2 h 5 min
                                        // yields 26 hours and 5 minutes, and the hours-and-minutes
                                        // format.
                                        DurationFieldType[] units = new DurationFieldType[]{DurationFieldType.hours(), DurationFieldType.minutes()};
                                        Period periodBetween = new Period(to2, from2, PeriodType.forFields(units));
                                        int hours = periodBetween.getHours();
                                        int minutes = periodBetween.getMinutes();
                                        // Zero hours selects the minutes format, even when the
                                        // minutes are zero too. Whole hours select the hours
                                        // format, and any other gap shows both.
                                        if (hours == 0) {
                                            fmt = ui.getContext().getResources().getString(R.string.format_minutes, new Object[]{periodBetween.getMinutes()});
                                        } else if (minutes == 0) {
                                            fmt = ui.getContext().getResources().getString(R.string.format_hours, new Object[]{hours});
                                        } else {
                                            fmt = ui.getContext().getResources().getString(R.string.format_hours_minutes, new Object[]{hours, minutes});
                                        }
                                    }

                                    termTextView.setText(fmt);
                                }

                                // A width of 0 with weight 1 gives every cell an equal share of
                                // the row's width.
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2);
                                lp.gravity = -1;
                                lp.weight = 1.0F;
                                linearLayout.addView(view2, lp);
                                column = i;
                            }

                            // Pads short rows with weighted Space views so every row has five
                            // equal slots. For example, a last row of 3 records gets 2 spaces, and
                            // its cells keep the width of those in full rows.
                            while (linearLayout.getChildCount() < 5) {
                                Space space = new Space(ui.getContext());
                                LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(0, 0);
                                spaceParams.gravity = -1;
                                spaceParams.weight = 1.0F;
                                linearLayout.addView(space, spaceParams);
                            }

                            ui.rows.add(linearLayout);
                        }
                    }

                    // Third lookup: the fragment, if alive, is asked to show records for the
                    // account and range, whether or not the account check above passed.
                    view = null;
                    WeakReference viewModelRef = exportSessionState.viewModelRef;
                    if (viewModelRef != null) {
                        view = (TemperatureExportFragment) viewModelRef.get();
                    }

                    if (view != null) {
                        view.showRecords(account, from, to);
                    }

                    RealmManager realmManager = RealmManager.Instance;
                    // A Realm instance is opened to queue an async transaction. TaskContinuation
                    // carries the snapshot, the range, the account and the session state, and this
                    // instance is then closed.
                    io.realm.Realm realm = RealmManager.openRealm();
                    realm.executeTransactionAsync(new TaskContinuation(querySnapshot, from, to, account, exportSessionState), null, null);
                    realm.close();
                } else {
                    // Without a snapshot nothing is parsed, drawn or queued; only the fragment, if
                    // still alive, is asked to show records.
                    WeakReference viewModelRef = exportSessionState.viewModelRef;
                    if (viewModelRef != null) {
                        view = (TemperatureExportFragment) viewModelRef.get();
                    }

                    if (view != null) {
                        view.showRecords(account, from, to);
                    }
                }
                break;
            }
        }

    }
}
