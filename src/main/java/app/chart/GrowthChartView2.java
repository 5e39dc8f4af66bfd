/*
 * Hosts a lazily built GrowthChartCard that plots a list of SelteRex records as one line data set
 * for a single measureType, and shows the selected record's age, date and value in the card's text
 * views. setRecords fills the chart and switches the empty-state and loading views. Chart
 * selection and highlightRecordAt both end in showRecord, which stores the shown record as the
 * summary card's tag. A summary card click reads that tag and hands the record to the listener
 * held weakly in delegate. account is read only inside showRecord, so a new account affects the
 * next record shown.
 */
package app.chart;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.p_2;

import app.channel.AgeFormatter;
import app.locale.SelectedUidHolder;
import app.locale.UnitHolder;
import app.prefs.SelectedUidPrefs;
import app.prefs.UnitFormatter;
import app.ui.ColorResolver;
import app.ui.MiscUtils;
import app.widget.StringFormatHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SelteRex;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.DateTime;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class GrowthChartView2 extends FrameLayout {
    /**
     * A weak reference does not keep the listener alive; when it is null or has been cleared,
     * summary card clicks are dropped.
     */
    public WeakReference<SelteRexListener> delegate;
    /**
     * Built by GrowthChartUiLoader on the first getUi call; the constructor's addView forces this
     * straight away.
     */
    public final Lazy uiLazy;
    /**
     * Passed to the record's getValue and to unit conversion and formatting; the value 3 also
     * stops the summary click listener from being attached.
     */
    public final int measureType;
    public Account account;
    public GrowthChartView2(Context context, int measureType) {
        super(context);
        this.measureType = measureType;
        this.uiLazy = LazyKt.lazy(new GrowthChartUiLoader(context, this));
        this.account = new Account();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = -1;
        addView(getUi().getRoot(), params);
        // The summary card only gets a click listener when the growth preference equals 2 and
        // measureType is not 3.
        if (SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE) == 2 && measureType != 3) {
            getUi().getSummaryCard().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View it) {
                    // The tag is whatever showRecord last stored; after a clear it is null, so the
                    // click does nothing.
                    Object tag = uiOf(GrowthChartView2.this).getSummaryCard().getTag();
                    SelteRex record;
                    if (tag instanceof SelteRex) {
                        record = (SelteRex) tag;
                    } else {
                        record = null;
                    }
                    if (record != null) {
                        WeakReference<SelteRexListener> delegate = GrowthChartView2.this.getDelegate();
                        if (delegate != null) {
                            SelteRexListener actionListener = delegate.get();
                            if (actionListener != null) {
                                actionListener.onRecordClick(record);
                            }
                        }
                    }
                }
            });
        }
        getUi().getChart().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // The last highlight selected and the time it was selected, used to undo an immediate
            // deselect.
            public Pair<? extends Highlight, DateTime> selected;

            @Override // com.github.mikephil.charting.listener.OnChartValueSelectedListener
            public void onValueSelected(Entry entry, Highlight highlight) {
                if (entry != null) {
                    GrowthChartView2.this.showRecord(entry, false);
                }
                if (highlight != null) {
                    DateTime now = new DateTime();
                    this.selected = new Pair<>(highlight, now);
                }
            }
            @Override // com.github.mikephil.charting.listener.OnChartValueSelectedListener
            public void onNothingSelected() {
                Pair<? extends Highlight, DateTime> selected = this.selected;
                if (selected != null) {
                    // Restore a highlight that was cleared right after it was selected
                    if (new Period(selected.getSecond(), new DateTime(), PeriodType.millis()).getMillis() < 200) {
                        uiOf(GrowthChartView2.this).getChart().highlightValue(selected.getFirst());
                    }
                    this.selected = null;
                }
            }
        });
    }
    /**
     * Static accessor that the anonymous listeners use to reach the card.
     */
    public static final GrowthChartCard uiOf(GrowthChartView2 view) {
        return view.getUi();
    }
    private final GrowthChartCard getUi() {
        return (GrowthChartCard) this.uiLazy.getValue();
    }
    public final Account getAccount() {
        return this.account;
    }
    public final WeakReference<SelteRexListener> getDelegate() {
        return this.delegate;
    }
    public final void setAccount(Account account) {
        Intrinsics.checkNotNullParameter(account, "<set-?>");
        this.account = account;
    }
    public final void setDelegate(WeakReference<SelteRexListener> delegate) {
        this.delegate = delegate;
    }
    /**
     * Each record's x is its list position, not its date: three records plot at x = 0, 1 and 2. A
     * missing measurement is plotted as 0.0 after unit conversion, and each Entry carries its
     * record as data for showRecord to read back.
     */
    public final void setRecords(List<SelteRex> list) {
        Intrinsics.checkNotNullParameter(list, "records");
        if (true ^ list.isEmpty()) {
            Iterable<IndexedValue<SelteRex>> indexedRecords = CollectionsKt.withIndex(list);
            // Sized from the list, since withIndex over a collection reports that collection's
            // size.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indexedRecords, 10));
            for (IndexedValue indexedItem : indexedRecords) {
                int index = indexedItem.getIndex();

                Double measurement = ((SelteRex) indexedItem.getValue()).getValue(measureType);

                arrayList.add(new Entry((float) index, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, measureType, measurement != null ? measurement.doubleValue() : 0.0d), (SelteRex) indexedItem.getValue()));
            }
            LineDataSet lineDataSet = new LineDataSet(arrayList, null);
            lineDataSet.setColor(p_2.r(getUi().getChart()));
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setLineWidth(2.0f);
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setCircleRadius(5.0f);
            lineDataSet.setCircleColor(p_2.r(getUi().getChart()));
            lineDataSet.setCircleHoleRadius(3.0f);
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            lineDataSet.setCircleHoleColor(ColorResolver.resolveColor(context, R.color.colorSurface));
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(p_2.r(getUi().getChart()));
            // Fill alpha is on a 0 to 255 scale, so 38 is about 15% opacity.
            lineDataSet.setFillAlpha(38);
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setHighlightLineWidth(0.5f);
            lineDataSet.setHighLightColor(p_2.p(getUi().getChart()));
            lineDataSet.setDrawHighlightIndicators(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(true);
            lineDataSet.setDrawValues(true);
            lineDataSet.setValueTextColor(p_2.p(getUi().getChart()));
            MiscUtils.getChartDefaultLabelSize(getUi().getChart());
            lineDataSet.setValueTextSize(12.0f);
            lineDataSet.setValueFormatter(new ValueFormatter() {
                @Override // com.github.mikephil.charting.formatter.ValueFormatter
                public String getFormattedValue(float v) {
                    // Labels format the already converted y value with the same measureType as the
                    // plotted points.
                    return UnitFormatter.formatUnitValue(UnitHolder.INSTANCE, measureType, v);
                }
            });
            getUi().getChart().setData(new LineData(lineDataSet));
            getUi().getEmptyStateLayout().setVisibility(View.GONE);
        } else {
            getUi().getEmptyStateLayout().setVisibility(View.VISIBLE);
            getUi().getChart().setData(null);
        }
        // The redraw and hiding of the loading card happen in both branches, so any setRecords
        // call ends the loading state.
        getUi().getChart().invalidate();
        getUi().getLoadingCard().setVisibility(View.GONE);
    }
    public final void setProgressViewVisible(boolean isVisible) {
        getUi().getLoadingCard().setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    public final void setOfflineModeWarningMessageTextViewVisible(boolean z) {
        getUi().getOfflineWarningView().setVisibility(z ? View.VISIBLE : View.GONE);
    }
    /**
     * An index outside 0 to entryCount-1, an empty data set or no data yields a null entry, which
     * clears the selection. With three entries, index 3 clears it.
     */
    public final void highlightRecordAt(int index, boolean z) {
        Object obj;
        LineData lineData = (LineData) getUi().getChart().getData();
        if (lineData != null) {
            obj = lineData.getDataSetByIndex(0);
        } else {
            obj = null;
        }
        ILineDataSet lineDataSet = (ILineDataSet) obj;
        showRecord(lineDataSet != null && lineDataSet.getEntryCount() != 0 && index >= 0 && index < lineDataSet.getEntryCount() ? lineDataSet.getEntryForIndex(index) : null, z);
    }
    /**
     * z true scrolls to the entry's x and highlights it in data set 0; callers pass false when the
     * chart has already highlighted the entry itself.
     */
    public final void showRecord(Entry entry, boolean z) {
        Object obj;
        if (entry != null) {
            obj = entry.getData();
        } else {
            obj = null;
        }
        // An entry whose data is not a SelteRex is treated like no entry.
        if (!(obj instanceof SelteRex)) {
            obj = null;
        }
        SelteRex selteRex = (SelteRex) obj;
        // Clearing removes the highlight, empties all three text views and drops the tag, so a
        // later summary click is ignored.
        if (entry == null || selteRex == null) {
            getUi().getChart().highlightValue(null);
            getUi().getValueView().setText("");
            getUi().getLabelView().setText("");
            getUi().getTitleView().setText("");
            getUi().getSummaryCard().setTag(null);
            return;
        }
        if (z) {
            getUi().getChart().moveViewToX(entry.getX());
            getUi().getChart().highlightValue(new Highlight(entry.getX(), entry.getY(), 0));
        }
        TextView ageTextView = getUi().getLabelView();
        Object[] ageParts = new Object[2];
        AgeFormatter ageFormatter = AgeFormatter.instance;
        // The label joins the age in the month form and in the day form through one format
        // resource.
        ageParts[0] = AgeFormatter.formatAgeInMonths$default(ageFormatter, this.account, selteRex.getDate(), false, 4);
        ageParts[1] = ageFormatter.formatAgeInDays(this.account, selteRex.getDate());
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Object[] formatArgs = Arrays.copyOf(ageParts, 2);
        Resources resources = context.getResources();
        StringFormatHelper.setFormattedText(formatArgs, formatArgs.length, resources, R.string.format_multiple_string_with_dot_separator, "resources.getString(stringResId, *formatArgs)", ageTextView);
        GrowthChartCard growthChartUi2 = getUi();
        // The value view shows the record's date, while the title view below shows the
        // measurement.
        growthChartUi2.getValueView().setText(DateUtils.formatDateTime(getUi().getContext(), selteRex.getDate().getTime(), 131092));
        GrowthChartCard growthChartUi3 = getUi();
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // A missing measurement is shown as a formatted 0.0, matching where it was plotted.
        double measurement; Double measurement2 = selteRex.getValue(measureType);
        if (measurement2 != null) {
            measurement = measurement2.doubleValue();
        } else {
            measurement = 0.0d;
        }
        growthChartUi3.getTitleView().setText(UnitFormatter.formatMeasurement(unitHolder, measureType, measurement));
        // Set last; the summary card click listener reads it back.
        getUi().getSummaryCard().setTag(selteRex);
    }
}
