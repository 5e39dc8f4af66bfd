/*
 * Shows temperature records as a single-series line chart above a detail card, and fills the card
 * with the date, value, antipyretic and memo of the selected record. setRecords turns each record
 * into an Entry whose x is its list index and whose data payload is the record itself; showEntry
 * reads that payload back, so chart taps, selectEntryAt and centered selection all end in
 * showEntry. The card's tag holds the record currently shown, and a card click forwards that tag
 * to the weakly held RecordClickDelegate. The UI holder is lazy but is forced in the constructor,
 * before any listener is attached.
 */
package ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateUtils;
import android.widget.FrameLayout;

import androidx.activity.p_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import app.extensions.TextMeasurer;
import app.ui.ColorResolver;
import app.ui.MiscUtils;
import app.channel.DecimalValueFormatter;
import app.locale.SelectedUidHolder;
import app.locale.UnitHolder;
import app.prefs.SelectedUidPrefs;
import app.prefs.UnitFormatter;
import app.widget.StringFormatHelper;
import org.joda.time.Period;
import org.joda.time.DateTime;
import org.joda.time.PeriodType;
import material.TextAppearanceHelper;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The chart view to show temperature.
 */
public final class TemperatureChartView extends FrameLayout {

    /**
     * Consumer
     */
    public WeakReference<RecordClickDelegate> delegate;

    /**
     * Get the ui holder.
     */
    private final TemperatureItemView getUi() {
        // Every call returns the same TemperatureItemView, built on the first access through
        // uiLazy.
        return uiLazy.getValue();
    }

    /**
     * UI holder as lazy.
     */
    public final Lazy<TemperatureItemView> uiLazy;

    /**
     * Initialize a new instance.
     *
     * @param context Context.
     */
    public TemperatureChartView(@NotNull Context context) {
        super(context);

        // uiLazy must be assigned before getUi is called on the next line, or getUi would read a
        // null field.
        uiLazy = LazyKt.lazy(() -> new TemperatureItemView(context));
        var ui = getUi().getRoot();
        // -1: no gravity specified
        addView(ui, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, -1));

        // The card click listener is registered only when this stored setting equals 2; otherwise
        // card taps do nothing, though showEntry still keeps the tag up to date.
        if (SelectedUidPrefs.getTemperature(SelectedUidHolder.INSTANCE) == 2) {
            getUi().card.setOnClickListener((v) -> {
                // showEntry writes the displayed record into the tag and clears it to null when
                // nothing is shown, so a click on an empty card is ignored.
                var tag = getUi().card.getTag();
                TemperatureRecord record;
                if (tag instanceof TemperatureRecord) {
                    record = (TemperatureRecord) tag;
                } else {
                    record = null;
                }
                if (record != null) {
                    // Both the WeakReference and its referent may be null, when no delegate was
                    // set or the consumer has been collected; in either case the click is dropped.
                    var delegate = getDelegate();
                    if (delegate != null) {
                        var consumer = delegate.get();
                        if (consumer != null) {
                            consumer.onRecordClick(record);
                        }
                    }
                }
            });
        }

        getUi().chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Remembers the last highlight together with the time it was picked, so
            // onNothingSelected can tell whether a deselection came right after it.
            public Pair<? extends Highlight, DateTime> lastSelection;

            @Override
            public void onValueSelected(Entry entry, @Nullable Highlight highlight) {
                if (entry != null) {
                    // A tap updates the card but leaves the viewport where it is, since centered
                    // is false.
                    showEntry(entry, false);
                }
                if (highlight != null) {
                    var informalTime = new DateTime();
                    lastSelection = new Pair<>(highlight, informalTime);
                }
            }

            @Override
            public void onNothingSelected() {
                var selection = lastSelection;
                if (selection != null) {
                    // A deselection less than 200 ms after the selection restores the previous
                    // highlight: selected at 1000 ms and deselected at 1150 ms gives 150, so the
                    // highlight returns; deselected at 1300 ms gives 300 and it stays cleared.
                    var period = new Period(selection.getSecond(), new DateTime(), PeriodType.millis());
                    if (period.getMillis() < 200) {
                        getUi().chart.highlightValue(selection.getFirst());
                    }
                    // Reset on both paths, so a stored selection is restored at most once.
                    lastSelection = null;
                }
            }
        });
    }

    /**
     * Select entry on the specific index.
     *
     * @param index  Index of the entry to select.
     * @param center Whether the entry is selected just at the center.
     * @see #showEntry
     */
    public final void selectEntryAt(int index, boolean center) {
        ILineDataSet set;

        // Only the first data set is read, which matches setRecords building exactly one.
        var data = (LineData) getUi().chart.getData();
        if (data != null) {
            set = data.getDataSetByIndex(0);
        } else {
            set = null;
        }

        // A missing data set, an empty set or an index outside 0 to count-1 yields null, so
        // showEntry clears the card and highlight; with 5 entries, index 5 or -1 clears.
        var entry = (set != null && set.getEntryCount() != 0
                && index >= 0 && index < set.getEntryCount()) ?
                set.getEntryForIndex(index) : null;
        showEntry(entry, center);
    }

    /**
     * Show the information for the entry and select it as optional.
     *
     * @param entry    The entry to show.
     * @param centered Whether the entry is selected just at the center.
     */
    public final void showEntry(@Nullable Entry entry, boolean centered) {
        var data = (entry != null) ? entry.getData() : null;
        // An entry whose payload is not a TemperatureRecord is handled like a null entry and
        // clears the view.
        var record = (data instanceof TemperatureRecord) ? (TemperatureRecord) data : null;
        if (entry != null && record != null) {
            if (centered) {
                // Centering moves the viewport to the entry's x, then highlights it in data set 0,
                // the only set setRecords creates.
                getUi().chart.moveViewToX(entry.getX());
                getUi().chart.highlightValue(new Highlight(entry.getX(), entry.getY(), 0));
            }
            // The title combines year, numeric date and abbreviated time, taken from the record
            // date in milliseconds.
            getUi().titleView.setText(DateUtils.formatDateTime(getUi().getContext(),
                    record.getDate().getTime(),
                    DateUtils.FORMAT_SHOW_YEAR |
                            DateUtils.FORMAT_SHOW_DATE |
                            DateUtils.FORMAT_SHOW_TIME |
                            DateUtils.FORMAT_ABBREV_TIME |
                            DateUtils.FORMAT_NUMERIC_DATE
            ));
            getUi().valueView.setText(UnitFormatter.formatBodyTemperature(UnitHolder.INSTANCE, record.getValue()));
            // The card click listener reads this tag to know which record to hand to the delegate.
            getUi().card.setTag(record);

            {
                var view = getUi().subtitleView;
                // Type 0 removes the icon and shows the no-drug text; 1, 2 and every other value
                // show a medicine icon, set a drug-specific text color and format the drug name
                // into the taken-antipyretics string.
                switch (record.getAntipyreticsType()) {
                    case 0: {
                        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        view.setText(R.string.title_drug_none);
                        break;
                    }
                    case 1: {
                        // The icon edge is the measured width of a single space at the view's text
                        // size, and the bitmap is decoded and scaled to that square on each call.
                        var lineHeight = (int) TextMeasurer.measure(" ", (int) view.getTextSize(), 0, 0, false, 4).width;
                        var icon = BitmapFactory.decodeResource(view.getResources(), R.drawable.ic_medicine_48dp);
                        icon = Bitmap.createScaledBitmap(icon, lineHeight, lineHeight, false);
                        view.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(view.getResources(), icon), null, null, null);
                        TextAppearanceHelper.setTextColor(view, ColorResolver.getColor(view.getContext(), R.color.colorAcetaminophen));
                        Object[] formatArgs = new Object[]{
                                view.getContext().getResources().getString(R.string.title_drug_acetaminophen)
                        };
                        // The drug name is the only format argument, so the count passed is 1.
                        StringFormatHelper.setFormattedText(formatArgs, formatArgs.length, view.getContext().getResources(),
                                R.string.format_taken_antipyretics, "resources.getString(stringResId, *formatArgs)", view);
                        break;
                    }
                    case 2: {
                        var lineHeight = (int) TextMeasurer.measure(" ", (int) view.getTextSize(), 0, 0, false, 4).width;
                        var icon = BitmapFactory.decodeResource(view.getResources(), R.drawable.ic_medicine_48dp);
                        icon = Bitmap.createScaledBitmap(icon, lineHeight, lineHeight, false);
                        view.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(view.getResources(), icon), null, null, null);
                        TextAppearanceHelper.setTextColor(view, ColorResolver.getColor(view.getContext(), R.color.colorIbuprofen));
                        Object[] formatArgs = new Object[]{
                                view.getContext().getResources().getString(R.string.title_drug_ibuprofen)
                        };
                        StringFormatHelper.setFormattedText(formatArgs, formatArgs.length, view.getContext().getResources(),
                                R.string.format_taken_antipyretics, "resources.getString(stringResId, *formatArgs)", view);
                        break;
                    }
                    default: {
                        var lineHeight = (int) TextMeasurer.measure(" ", (int) view.getTextSize(), 0, 0, false, 4).width;
                        var icon = BitmapFactory.decodeResource(view.getResources(), R.drawable.ic_medicine_48dp);
                        icon = Bitmap.createScaledBitmap(icon, lineHeight, lineHeight, false);
                        view.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(view.getResources(), icon), null, null, null);
                        TextAppearanceHelper.setTextColor(view, ColorResolver.getColor(view.getContext(), R.color.colorDexibupropene));
                        Object[] formatArgs = new Object[]{
                                view.getContext().getResources().getString(R.string.title_drug_dexibupropene)
                        };
                        StringFormatHelper.setFormattedText(formatArgs, formatArgs.length, view.getContext().getResources(),
                                R.string.format_taken_antipyretics, "resources.getString(stringResId, *formatArgs)", view);
                        break;
                    }
                }
            }
            var noteText = record.getMemo();
            // A memo that is empty or whitespace only is replaced by the no-memo text, so the note
            // line is never left blank.
            if (StringsKt.isBlank(noteText)) {
                noteText = getContext().getResources().getString(R.string.no_memo);
            }
            getUi().noteView.setText(noteText);
        } else {
            // Clearing the tag here stops card clicks from reporting a record that is no longer
            // shown.
            getUi().chart.highlightValue(null);
            getUi().titleView.setText("");
            getUi().valueView.setText("");
            getUi().card.setTag(null);
            getUi().subtitleView.setText("");
            getUi().noteView.setText("");
        }
    }

    /**
     * Get the consumer that consumes record click events.
     */
    @Nullable
    public final WeakReference<RecordClickDelegate> getDelegate() {
        return delegate;
    }

    /**
     * Set the consumer that consumes record click events.
     * The object is stored as weak reference.
     *
     * @param consumer The delegate.
     */
    public final void setDelegate(@Nullable WeakReference<RecordClickDelegate> consumer) {
        delegate = consumer;
    }

    /**
     * Set the measurements in this view.
     *
     * @param list Measurements stored in DB.
     */
    public final void setRecords(@NotNull List<TemperatureRecord> list) {
        // An empty list sets null data, so the chart shows nothing instead of keeping old points.
        if (!list.isEmpty()) {
            var indexed = CollectionsKt.withIndex(list);
            var entries = new ArrayList<Entry>(CollectionsKt.collectionSizeOrDefault(indexed, 10));
            for (IndexedValue<TemperatureRecord> item : indexed) {
                var record = item.getValue();
                // x is the list position, not the record time, so points are evenly spaced
                // whatever the time gaps; y is the temperature converted to the display unit, and
                // the record rides along as data for showEntry.
                entries.add(new Entry(item.getIndex(), (float) UnitFormatter.toDisplayTemperature(UnitHolder.INSTANCE, record.getValue()), record.getAntipyreticsDrawable(), record));
            }
            // One circle color per entry, chosen by whether the entry has an icon; both lists
            // follow record order, so colors line up with entries by index.
            var colors = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (Entry entry : entries) {
                colors.add(entry.getIcon() != null ? p_2.u(this) : p_2.r(getUi().chart));
            }
            // The data set has no label.
            var dataSet = new LineDataSet(entries, null);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            dataSet.setColor(p_2.r(getUi().chart));
            dataSet.setLineWidth(2f);

            dataSet.setDrawCircleHole(true);
            dataSet.setCircleRadius(5f);
            dataSet.setCircleColors(colors);
            dataSet.setCircleHoleRadius(3f);
            dataSet.setCircleHoleColor(p_2.u(this));

            dataSet.setDrawFilled(true);
            dataSet.setFillColor(p_2.r(getUi().chart));
            dataSet.setFillAlpha(38);

            // Highlighting must be enabled for taps to reach onValueSelected and for the
            // highlights set by showEntry to be drawn.
            dataSet.setHighlightEnabled(true);
            dataSet.setHighlightLineWidth(0.5f);
            dataSet.setHighLightColor(p_2.p(getUi().chart));
            dataSet.setDrawHighlightIndicators(true);
            dataSet.setDrawHorizontalHighlightIndicator(true);

            dataSet.setDrawValues(true);

            dataSet.setValueTextColor(p_2.p(getUi().chart));
            MiscUtils.getChartDefaultLabelSize(getUi().chart);
            dataSet.setValueTextSize(12f);
            dataSet.setDrawIcons(true);
            dataSet.setValueFormatter(new DecimalValueFormatter(0, 1));

            // Wrapping the single set in LineData makes it data set 0, which selectEntryAt and the
            // Highlight in showEntry both assume.
            getUi().chart.setData(new LineData(dataSet));
        } else {
            getUi().chart.setData(null);
        }
        // Runs for both branches so the chart recomputes its bounds from the new data before
        // redrawing.
        getUi().chart.notifyDataSetChanged();
        getUi().chart.invalidate();
    }
}
