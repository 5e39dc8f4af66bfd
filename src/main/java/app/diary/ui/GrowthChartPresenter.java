/*
 * Turns a child's growth measurements and the timed diary records of one day into chart data and
 * Android views for the export page, and hands them to an ExportFragment held weakly in viewRef.
 * The growth methods read reference tables from Realm, fit a six-month window around the child's
 * age, and build curves, end labels and a dot for the measured value. updateMiveVoCharts uses the
 * shared settings list to build a 24-hour stacked bar chart, a grid of per-setting summaries and
 * timeline rows of five cards each. Entry-date updates start only once setAccount registers the
 * lazily built wrapper, whose callback then fills the calendar.
 */
package app.diary.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import account.viewmodel.RealmManager;
import app.account.AccountRepository;
import app.calendar.WrappedXAxisRendererHorizontalBarChart;
import app.data.firestore2.RecordType;
import app.firestore.callbacks.LinearLayoutFactory;
import app.mivevo.MiveVoStats;
import app.mivevo.autocomplete.ChartContentListener;
import app.mivevo.autocomplete.RecordFormatter;
import app.locale.SortDirectionHolder;
import app.locale.UnitHolder;
import app.prefs.MiveVoTimelinePrefs;
import app.prefs.UnitFormatter;
import app.spacing.SpacingCalculator;
import app.ui.DateConverter;
import app.ui.MediaUtilsKt;
import app.ui.MiscUtils;
import app.util.AppHelper;
import io.realm.Case;
import kotlin.math.MathKt;
import app.util.DisplayMetricsUtils;
import app.util2.MiscUtilsKt;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.cache.___EntryDate;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SelteRex;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListener;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.realm.StandardGrowthChart;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.SortedSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import tasks.ResourceStrings;
import app.widget.LayoutUtils;

/**
 * Acts as its own entry-date delegate: the wrapper built in EntryDateWrapperInit is given this
 * instance, so entryDateCacheDidChange receives its updates. Every method that touches the screen
 * reads viewRef again and does nothing visible when the reference is unset or its fragment has
 * been collected, so building chart data never keeps the fragment alive.
 */
public final class GrowthChartPresenter implements ChartDataSource, ChartContentListener, EntryDateChangeListenerDelegate {
    /**
     * Realm instance created on first use. Only the entry-date wrapper reads it; the growth
     * methods open and close their own default Realm.
     */
    public final Lazy realm = LazyKt.lazy(DefaultInstanceHolder.instance);
    /**
     * Weak link to the screen that receives charts and rows. When it is unset or cleared, the
     * update methods still compute their data but attach nothing.
     */
    public WeakReference<ExportFragment> viewRef;
    /**
     * Repository resolved on first use through getRepository. The growth methods use its photo
     * store to import the reference tables before each query.
     */
    public final Lazy repository = LazyKt.lazy(SettingsInstanceHolder.instance);
    /**
     * Account that is currently listened to. setAccount compares its uid and index against a new
     * account to skip re-registering the listener.
     */
    public Account account;
    /**
     * Built on first access by EntryDateWrapperInit, which needs both this presenter and the realm
     * above.
     */
    public final Lazy entryDateWrapper = LazyKt.lazy(new EntryDateWrapperInit());
    /**
     * Reset to null whenever setAccount switches to a different account.
     */
    public Date date;
    /**
     * Ordered record settings. Their order fixes the bar-chart rows, the summary columns and which
     * statuses appear anywhere in the day view. While the list is empty, updateMiveVoCharts
     * returns without building anything.
     */
    public List<MiveVoSetting> settings = CollectionsKt.emptyList();

    /**
     * Builds a black cubic curve for one series key, or returns null when the key is 0, 4 or 12,
     * when it is 8 and type is not 3, or when the list has no points. Keys 1, 6, 8 and 11 get
     * width 3 and all other keys 1.5. Example: type 1 with key 6 gives a width-3 curve, and type 2
     * with key 8 gives null. Circles, fill, values and highlight are all off, so the set draws
     * only the line.
     */
    public static final LineDataSet buildCubicLineSet(GrowthChartPresenter presenter, int type, List<? extends Entry> list, int index) {
        // Keys that never yield a curve. Type 3 is the only type that keeps key 8.
        ArrayList<Integer> list2 = MediaUtilsKt.newArrayListOf(0, 12, 4);
        if (type != 3) {
            list2.add(8);
        }

        // The excluded keys are checked before emptiness, so an excluded key returns null even
        // when points are present.
        if (list2.contains(index)) {
            return null;
        } else if (list.isEmpty()) {
            return null;
        } else {
            LineDataSet lineDataSet = new LineDataSet((List) list, null);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);

            // The width depends only on the key, not on type.
            if (MediaUtilsKt.listOfElements(1, 6, 8, 11).contains(index)) {
                PdfLayoutUtils.getDividerWidth(presenter);
                lineDataSet.setLineWidth(3.0f);
            } else {
                PdfLayoutUtils.getLineSpacingMultiplier(presenter);
                lineDataSet.setLineWidth(1.5f);
            }

            lineDataSet.setColor(Color.BLACK);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            return lineDataSet;
        }
    }

    /**
     * Returns the same result as buildCubicLineSet for the same arguments: the same excluded keys,
     * the same widths of 3 and 1.5, and the same black cubic style.
     */
    public static final LineDataSet buildCubicLineSetAlt(GrowthChartPresenter presenter, int type, List<? extends Entry> list, int index) {
        ArrayList<Integer> list2 = MediaUtilsKt.newArrayListOf(0, 12, 4);
        if (type != 3) {
            list2.add(8);
        }

        if (list2.contains(index)) {
            return null;
        } else if (list.isEmpty()) {
            return null;
        } else {
            LineDataSet lineDataSet = new LineDataSet((List) list, null);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);

            if (MediaUtilsKt.listOfElements(1, 6, 8, 11).contains(index)) {
                PdfLayoutUtils.getDividerWidth(presenter);
                lineDataSet.setLineWidth(3.0f);
            } else {
                PdfLayoutUtils.getLineSpacingMultiplier(presenter);
                lineDataSet.setLineWidth(1.5f);
            }

            lineDataSet.setColor(Color.BLACK);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            return lineDataSet;
        }
    }

    /**
     * Styles the 13 series of updateGrowthChartsLegacy. Only keys 1, 4, 6, 8 and 11 yield a curve.
     * Of those, 1, 6 and 11 are drawn at width 3 and 4 and 8 at width 1.5. Any other key, or an
     * empty list, gives null, so most of the 13 series are never drawn.
     */
    public static final LineDataSet buildStandardLineSet(GrowthChartPresenter presenter, List<? extends Entry> list, int index) {
        if (!MediaUtilsKt.newArrayListOf(1, 4, 6, 8, 11).contains(index)) {
            return null;
        } else if (list.isEmpty()) {
            return null;
        } else {
            LineDataSet lineDataSet = new LineDataSet((List) list, null);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);

            if (MediaUtilsKt.listOfElements(1, 6, 11).contains(index)) {
                PdfLayoutUtils.getDividerWidth(presenter);
                lineDataSet.setLineWidth(3.0f);
            } else {
                PdfLayoutUtils.getLineSpacingMultiplier(presenter);
                lineDataSet.setLineWidth(1.5f);
            }

            lineDataSet.setColor(Color.BLACK);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            return lineDataSet;
        }
    }

    /**
     * Builds one horizontal stacked bar for a setting's row. Each stack segment is a length in
     * hours counted from startDate, and the whole stack is cut off at 24. Segments alternate
     * between a transparent gap and a coloured record span. Each record, or null for a gap, is
     * kept alongside its value as the entry's data. Returns null when records is empty or nothing
     * fits. Records are read in the order given, and bars of type 2 also get the setting's export
     * icon.
     */
    public final BarDataSet buildRecordBarSet(Date startDate, int status, int type, List<MiveVo> records) {
        if (records.isEmpty()) {
            return null;
        }
        ArrayList<Float> arr = new ArrayList<>();
        // One record per stacked segment; gaps between records hold null
        ArrayList segmentRecords = new ArrayList<>();
        Iterator<MiveVo> iterator = records.iterator();
        // lastDate marks the end of what has been stacked so far. It moves to a record's start
        // after a gap and to its end after a span.
        Date lastDate = startDate;
        // offset stays zero except in the zero-length case below. Once it becomes Float.MIN_VALUE,
        // it is added to every later gap and span.
        float offset = 0.0F;
        float sum = 0.0F;

        while (iterator.hasNext()) {
            MiveVo record = iterator.next();
            // Hours from the stacked end to this record's start. Example: startDate 00:00 and a
            // record starting at 01:30 give 1.5. A record that starts before lastDate, either
            // because it overlaps the previous span or because it begins before startDate, gives a
            // negative value and adds no gap.
            float value = (record.getStartTime().getTime() - lastDate.getTime()) / 1000.0F / 3600.0F + offset;
            // Zero counts as a gap. A record that starts exactly at lastDate still adds a
            // zero-length gap, which keeps the gap-then-span order intact.
            if (value >= 0.0F) {
                sum += value;
                // A gap that would carry the stack past 24 hours ends the bar without being added.
                if (sum > 24.0F) {
                    break;
                }

                arr.add(value);
                segmentRecords.add(null);
                lastDate = record.getStartTime();
            }

            Date endTime = record.getEndTime();
            // Measured from lastDate, which is this record's start if a gap was just added and an
            // earlier point otherwise. A negative result, meaning the record ends before lastDate,
            // skips the record.
            float duration = (endTime.getTime() - lastDate.getTime()) / 1000.0F / 3600.0F + offset;
            if (!(duration >= 0.0F)) {
                continue;
            }
            // A record that begins before startDate gets a zero-length leading gap, so the stack
            // still starts with a gap and the colours stay aligned. If the last segment is already
            // a span, no gap was added for this record, which means it overlaps the previous span,
            // so it is skipped.
            if (arr.isEmpty()) {
                arr.add(0.0F);
                segmentRecords.add(null);
            } else if (!segmentRecords.isEmpty() && CollectionsKt.last(segmentRecords) != null) {
                continue;
            }

            // A zero-length record sitting right at startDate would be invisible. It is widened to
            // Float.MIN_VALUE, and the same tiny offset is carried into every later value.
            if (arr.size() == 1 && CollectionsKt.last(arr).floatValue() == 0.0F && duration == 0.0F) {
                duration += Float.MIN_VALUE;
                offset = Float.MIN_VALUE;
            }
            float newSum = sum + duration;
            // Clips the span that crosses the 24-hour mark. Example: a sum of 21.5 and a 3-hour
            // span give newSum 24.5, so 24 - 21.5 = 2.5 is added and the loop stops.
            if (newSum > 24.0F) {
                arr.add(24.0F - sum);
                segmentRecords.add(record);
                break;
            }

            // Worked trace: startDate 00:00 with records from 01:00 to 02:30 and from 04:00 to
            // 05:00 yields segments [1.0, 1.5, 1.5, 1.0] with data [null, first record, null,
            // second record].
            arr.add(duration);
            segmentRecords.add(record);
            lastDate = record.getEndTime();
            sum = newSum;
        }

        // Every record was skipped, for example because each one ended before startDate.
        if (arr.isEmpty()) {
            return null;
        }

        // Finds the position of the setting whose status matches. The status is expected to belong
        // to one of the settings, since that position becomes the bar's x value.
        Iterator<MiveVoSetting> settingIterator = settings.iterator();
        int index = 0;
        while (true) {
            if (!settingIterator.hasNext()) {
                index = -1;
                break;
            }

            if (settingIterator.next().getStatus() == status) {
                break;
            }

            index++;
        }

        // Rows are numbered from the end, so the first setting gets the largest x. Example: four
        // settings with a match at index 1 give x = 4 - 1 - 1 = 2. This is the same numbering as
        // the placeholder entries in updateMiveVoCharts.
        Float position = index >= 0 ? (float) (settings.size() - 1 - index) : null;
        float x = position;
        // The entry's x is its row and its stack holds the segment lengths in hours.
        // segmentRecords travels as the entry's data, so each segment can be traced back to a
        // record or to a gap.
        BarEntry entry = new BarEntry(x, CollectionsKt.toFloatArray(arr), segmentRecords);

        // A second scan, this time for the matching setting itself, which supplies the icon and
        // the colour.
        Iterator<MiveVoSetting> matchIterator = settings.iterator();
        Object item;
        do {
            if (!matchIterator.hasNext()) {
                item = null;
                break;
            }

            item = matchIterator.next();
        } while (((MiveVoSetting) item).getStatus() != status);

        MiveVoSetting setting = (MiveVoSetting) item;
        // Only bars of type 2 show an icon. updateMiveVoCharts passes 2 for records whose record
        // type is 2.
        if (type == 2 && setting != null) {
            entry.setIcon(MiveVoSetting.Companion.getDrawable(setting, MiveVoSetting.IconUsage.Export));
        }

        // One entry per data set, so every setting and record type becomes a separate set inside
        // the shared BarData.
        List entries = MediaUtilsKt.singletonListOf(entry);
        BarDataSet barDataSet = new BarDataSet(entries, null);
        // Bound to the right axis, which updateMiveVoCharts fixes to 0–24 like the left one, so
        // segment lengths read directly as hours.
        barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        barDataSet.setDrawValues(false);
        int size = arr.size();
        // When no setting matches, colour 0 is used, which is fully transparent.
        int color = setting != null ? setting.getColor() : 0;

        // Gaps are transparent, record segments use the setting's colour
        ArrayList<Integer> colors = new ArrayList<>();
        // Even indices are gaps and odd indices are record spans, because each record appends a
        // gap before its span. Example: four segments get [transparent, colour, transparent,
        // colour].
        IntIterator rangeIterator = MiscUtils.rangeUntil(0, size).iterator();
        while (rangeIterator.hasNext()) {
            if (rangeIterator.nextInt() % 2 == 0) {
                colors.add(0);
                continue;
            }
            colors.add(color);
        }
        barDataSet.setColors(colors);

        // Icon styling applies only when an icon was set above. The icon is shifted left by 5.41,
        // no highlight tint is drawn, and icons are turned on for the set.
        if (entry.getIcon() != null) {
            barDataSet.setIconsOffset(new MPPointF(-5.41F, 0.0F));
            barDataSet.setHighLightAlpha(0);
            barDataSet.setDrawIcons(true);
        }

        return barDataSet;
    }

    /**
     * The first call creates the wrapper through EntryDateWrapperInit, and later calls return that
     * same wrapper.
     */
    public final EntryDateChangeListenerWrapper getEntryDateWrapper() {
        return (EntryDateChangeListenerWrapper) this.entryDateWrapper.getValue();
    }

    /**
     * Resolves the lazy repository, so every call returns the same instance.
     */
    public final AccountRepository getRepository() {
        return (AccountRepository) this.repository.getValue();
    }

    /**
     * Adds one growth chart to the fragment for each measurement present in records. For each
     * type, reference rows for the locale's country, the type and the account's gender are read
     * from Realm, and a six-month window is fitted around the child's age at date. Reference
     * curves, end labels and a dot for the measured value are then handed to addGrowthChart
     * together with the month and value ranges. Does nothing when records is null or holds no
     * measurement.
     */
    public final void updateGrowthCharts(SelteRex records, Account account, Date date) {
        // Type codes follow the getters: stature 0, weight 1, BMI 3, head circumference 2 and
        // chest circumference 5. Charts are added in this order.
        ArrayList<Integer> types = new ArrayList<>();
        if (records == null) {
            return;
        }
        if (records.getStature() != null) {
            types.add(0);
        }
        if (records.getWeight() != null) {
            types.add(1);
        }
        if (records.getBmi() != null) {
            types.add(3);
        }
        if (records.getHeadCircumference() != null) {
            types.add(2);
        }
        if (records.getChestCircumference() != null) {
            types.add(5);
        }
        if (types.isEmpty()) {
            return;
        }

        // One default Realm serves every type and is closed after the loop.
        Realm realm = RealmManager.openDefaultRealm();
        for (Integer type : types) {
            Double value = records.getValue(type);
            if (value != null) {
                double measured = value;
                // The import runs before each type's query, so the reference table is present when
                // it is read.
                this.getRepository().getPhotoStore().importStandardGrowthCharts();
                RealmQuery<StandardGrowthChart> allStandardGrowthCharts = realm.where(StandardGrowthChart.class);
                String language = Locale.getDefault().getLanguage();
                // Japanese locales read the JP rows, Korean locales the KR rows, and every other
                // language the WHO rows.
                allStandardGrowthCharts.equalTo("country", Intrinsics.areEqual(language, "ja") ? "JP" : (Intrinsics.areEqual(language, "ko") ? "KR" : "WHO"));
                allStandardGrowthCharts.equalTo("type", type);
                allStandardGrowthCharts.equalTo("gender", account.getGender());
                // Sorted by month, so each curve's points are added in month order.
                allStandardGrowthCharts.sort("months");
                RealmResults<StandardGrowthChart> allCharts = allStandardGrowthCharts.findAll();
                ArrayList<Integer> months = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allCharts, 10));
                Iterator<StandardGrowthChart> chartIterator = allCharts.iterator();
                while (chartIterator.hasNext()) {
                    months.add((int) chartIterator.next().getMonths());
                }

                // The HashSet drops duplicate months before sorting, so the first and last
                // elements give the table's month range for this type.
                List<Integer> mediumMonthRecords = CollectionsKt.sorted(new HashSet<>(months));
                // Age in months from whole days: days / 365 * 12, rounded to three decimals.
                // Example: 400 days gives 13.150684..., which becomes 13.151. This value is also
                // the x of the measured dot.
                double ageInMonths = Math.rint(new org.joda.time.Period(DateConverter.toDateTime(account.getBirthday()), DateConverter.toDateTime(date), org.joda.time.PeriodType.days()).getDays() / 365.0 * 12.0 * 1000.0) / 1000.0;
                int wholeMonths = (int) ageInMonths;
                // Window of three whole months either side of the age. Example: an age of 13.151
                // gives 10 to 16.
                double minMonth = wholeMonths - 3;
                double maximumMonth = wholeMonths + 3;
                // Near either end of the table the window is shifted rather than shrunk, so it
                // stays six months wide. Example: an age of 1 month with a table starting at 0
                // gives -2, so the window becomes 0 to 6. Both checks need at least one reference
                // row for this type.
                if (minMonth < CollectionsKt.first(mediumMonthRecords).intValue()) {
                    minMonth = CollectionsKt.first(mediumMonthRecords).intValue();
                    maximumMonth = 6 + minMonth;
                } else if (maximumMonth > CollectionsKt.last(mediumMonthRecords).intValue()) {
                    maximumMonth = CollectionsKt.last(mediumMonthRecords).intValue();
                    minMonth = maximumMonth - 6;
                }

                // Includes rows one month beyond each edge. startMonth and endMonth keep the
                // unwidened window, and that window is what is passed on as the month range.
                RealmQuery<StandardGrowthChart> rangeQuery = allCharts.where();
                rangeQuery.greaterThanOrEqualTo("months", minMonth - 1);
                rangeQuery.lessThanOrEqualTo("months", maximumMonth + 1);
                RealmResults<StandardGrowthChart> charts = rangeQuery.findAll();
                double startMonth = minMonth;
                double endMonth = maximumMonth;
                // Collects every curve, label and the measured dot for this type. The branches
                // below also set minValue and maxValue.
                LineData lineData = new LineData();
                double minValue;
                double maxValue;
                // Type 0 uses standard-deviation curves from -3 to +2 SD, type 1 uses curves from
                // -2 to +2 SD, and every other type uses the percentile columns.
                if (type != 0) {
                    if (type != 1) {
                        // Value range for percentile charts: the lowest 3rd and the highest 97th
                        // percentile in the rows, converted to the display unit and widened to
                        // include the measured value, with one more unit of room below. Example: a
                        // lowest 3rd of 45.3 and a measured 44.8 give min(45, 44.8) - 1 = 43.8.
                        Number third = charts.min("third");
                        minValue = Math.min(Math.floor(UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, third.doubleValue())),
                                UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, measured)) - 1;
                        Number ninetySeventh = charts.max("ninety_seventh");
                        maxValue = Math.max(Math.ceil(UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, ninetySeventh.doubleValue())),
                                UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, measured));
                        // One point list per curve key, holding the 3rd, 10th, 25th, 50th, 75th,
                        // 90th and 97th in key order. Keys 1, 6 and 11 (3rd, 50th and 97th) are
                        // drawn at width 3 by buildCubicLineSet, and the rest at 1.5.
                        HashMap entryMap = MapsKt.hashMapOf(AppHelper.pairOf(1, new ArrayList<>()), AppHelper.pairOf(3, new ArrayList<>()),
                                AppHelper.pairOf(5, new ArrayList<>()), AppHelper.pairOf(6, new ArrayList<>()),
                                AppHelper.pairOf(7, new ArrayList<>()), AppHelper.pairOf(9, new ArrayList<>()),
                                AppHelper.pairOf(11, new ArrayList<>()));
                        // Each row adds one point per percentile at its month, converted to the
                        // display unit.
                        for (StandardGrowthChart chart : charts) {
                            float xValue = (float) chart.getMonths();
                            ArrayList entries = (ArrayList) entryMap.get(1);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, chart.getThird())));
                            }
                            entries = (ArrayList) entryMap.get(3);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, chart.getTenth())));
                            }
                            entries = (ArrayList) entryMap.get(5);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, chart.getTwenty_fifth())));
                            }
                            entries = (ArrayList) entryMap.get(6);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, chart.getFiftieth())));
                            }
                            entries = (ArrayList) entryMap.get(7);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, chart.getSeventy_fifth())));
                            }
                            entries = (ArrayList) entryMap.get(9);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, chart.getNinetieth())));
                            }
                            entries = (ArrayList) entryMap.get(11);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, chart.getNinety_seventh())));
                            }
                        }

                        // Labels sit at endMonth on the last row's values, each raised by the
                        // offset computeZoomRatio returns for the value range. The label text
                        // rides along as the entry's data.
                        ArrayList labelEntries = new ArrayList<>();
                        StandardGrowthChart lastChart = charts.last();
                        if (lastChart != null) {
                            float labelX = (float) endMonth;
                            double labelOffset = PdfLayoutUtils.computeZoomRatio(this, minValue, maxValue);
                            for (Object item : MediaUtilsKt.listOfElements(AppHelper.pairOf(lastChart.getThird(), "3rd"),
                                    AppHelper.pairOf(lastChart.getTenth(), "10th"), AppHelper.pairOf(lastChart.getTwenty_fifth(), "25th"),
                                    AppHelper.pairOf(lastChart.getFiftieth(), "50th"), AppHelper.pairOf(lastChart.getSeventy_fifth(), "75th"),
                                    AppHelper.pairOf(lastChart.getNinetieth(), "90th"), AppHelper.pairOf(lastChart.getNinety_seventh(), "97th"))) {
                                Pair pair = (Pair) item;
                                // Label y is the converted value plus the offset. Example: a 50th
                                // of 75.2 with an offset of 0.4 sits at 75.6.
                                double labelY = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, ((Number) pair.getFirst()).doubleValue()) + labelOffset;
                                labelEntries.add(new Entry(labelX, (float) labelY, pair.getSecond()));
                            }
                        }

                        // Only keys that have points become curves. buildCubicLineSet never drops
                        // any of these keys, since none of them is 0, 4, 8 or 12.
                        for (Object item : entryMap.entrySet()) {
                            Map.Entry mapEntry = (Map.Entry) item;
                            Integer key = (Integer) mapEntry.getKey();
                            ArrayList entries = (ArrayList) mapEntry.getValue();
                            if (!entries.isEmpty()) {
                                LineDataSet lineDataSet = buildCubicLineSet(this, type, entries, key);
                                if (lineDataSet != null) {
                                    lineData.addDataSet(lineDataSet);
                                }
                            }
                        }

                        // Each label becomes its own single-point set with line width 0 and values
                        // shown, so only the text appears, in black at size 18.
                        if (!labelEntries.isEmpty()) {
                            for (Object item : labelEntries) {
                                LineDataSet labelSet = new LineDataSet(MediaUtilsKt.singletonListOf((Entry) item), null);
                                labelSet.setDrawCircles(false);
                                labelSet.setDrawCircleHole(false);
                                labelSet.setDrawFilled(false);
                                labelSet.setDrawValues(true);
                                labelSet.setHighlightEnabled(false);
                                labelSet.setLineWidth(0.0F);
                                labelSet.setValueTextColor(Color.BLACK);
                                labelSet.setValueTextSize(18.0F);
                                labelSet.setValueFormatter(new DoublePointLabelFormatter());
                                lineData.addDataSet(labelSet);
                            }
                        }
                    } else {
                        // Finds the row with the lowest mean minus 2 SD. That value sets the
                        // bottom of the range for weight.
                        Iterator<StandardGrowthChart> minIterator = charts.iterator();
                        StandardGrowthChart lowest;
                        if (!minIterator.hasNext()) {
                            lowest = null;
                        } else {
                            lowest = minIterator.next();
                            if (minIterator.hasNext()) {
                                double lowestValue = lowest.getAverage() - lowest.getSd() * 2;
                                do {
                                    StandardGrowthChart candidate = minIterator.next();
                                    double candidateValue = candidate.getAverage() - candidate.getSd() * 2;
                                    if (Double.compare(lowestValue, candidateValue) > 0) {
                                        lowestValue = candidateValue;
                                        lowest = candidate;
                                    }
                                } while (minIterator.hasNext());
                            }
                        }
                        double lowerBound = lowest.getAverage() - lowest.getSd() * 2;

                        // Finds the row with the highest mean plus 2 SD, which sets the top of the
                        // range.
                        Iterator<StandardGrowthChart> maxIterator = charts.iterator();
                        StandardGrowthChart highest;
                        if (!maxIterator.hasNext()) {
                            highest = null;
                        } else {
                            highest = maxIterator.next();
                            if (maxIterator.hasNext()) {
                                double highestValue = highest.getSd() * 2 + highest.getAverage();
                                do {
                                    StandardGrowthChart candidate = maxIterator.next();
                                    double candidateValue = candidate.getSd() * 2 + candidate.getAverage();
                                    if (Double.compare(highestValue, candidateValue) < 0) {
                                        highestValue = candidateValue;
                                        highest = candidate;
                                    }
                                } while (maxIterator.hasNext());
                            }
                        }
                        double upperBound = highest.getSd() * 2 + highest.getAverage();

                        // Same rounding as the percentile case: the floor of the lower curve,
                        // widened to the measured value, minus one; and the ceiling of the upper
                        // curve, widened to the measured value.
                        minValue = Math.min(Math.floor(UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, lowerBound)),
                                UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, measured)) - 1;
                        maxValue = Math.max(Math.ceil(UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, upperBound)),
                                UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, measured));
                        // Keys 3, 5, 6, 7 and 9 hold the -2 SD, -1 SD, mean, +1 SD and +2 SD
                        // curves.
                        HashMap entryMap = MapsKt.hashMapOf(AppHelper.pairOf(3, new ArrayList<>()), AppHelper.pairOf(5, new ArrayList<>()),
                                AppHelper.pairOf(6, new ArrayList<>()), AppHelper.pairOf(7, new ArrayList<>()),
                                AppHelper.pairOf(9, new ArrayList<>()));
                        for (StandardGrowthChart chart : charts) {
                            float xValue = (float) chart.getMonths();
                            double avg = chart.getAverage();
                            double sd = chart.getSd();
                            ArrayList entries = (ArrayList) entryMap.get(3);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, avg - sd * 2)));
                            }
                            entries = (ArrayList) entryMap.get(5);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, avg - sd * 1)));
                            }
                            entries = (ArrayList) entryMap.get(6);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, avg)));
                            }
                            entries = (ArrayList) entryMap.get(7);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, sd * 1 + avg)));
                            }
                            entries = (ArrayList) entryMap.get(9);
                            if (entries != null) {
                                entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, sd * 2 + avg)));
                            }
                        }

                        // Five labels at endMonth on the last row's SD levels.
                        ArrayList labelEntries = new ArrayList<>();
                        StandardGrowthChart lastChart = charts.last();
                        if (lastChart != null) {
                            float labelX = (float) endMonth;
                            double labelOffset = PdfLayoutUtils.computeZoomRatio(this, minValue, maxValue);
                            Pair[] pairs = new Pair[5];
                            pairs[0] = AppHelper.pairOf(lastChart.getAverage() - lastChart.getSd() * 2, "-2SD");
                            pairs[1] = AppHelper.pairOf(lastChart.getAverage() - lastChart.getSd() * 1, "-1SD");
                            // The mean's label is the localised R.string.average, while the SD
                            // labels are fixed text.
                            Double average = lastChart.getAverage();
                            String averageLabel = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.average);
                            pairs[2] = AppHelper.pairOf(average, averageLabel);
                            pairs[3] = AppHelper.pairOf(lastChart.getSd() * 1 + lastChart.getAverage(), "+1SD");
                            pairs[4] = AppHelper.pairOf(lastChart.getSd() * 2 + lastChart.getAverage(), "+2SD");
                            for (Object item : MediaUtilsKt.listOfElements(pairs)) {
                                Pair pair = (Pair) item;
                                double labelY = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, ((Number) pair.getFirst()).doubleValue()) + labelOffset;
                                labelEntries.add(new Entry(labelX, (float) labelY, pair.getSecond()));
                            }
                        }

                        for (Object item : entryMap.entrySet()) {
                            Map.Entry mapEntry = (Map.Entry) item;
                            Integer key = (Integer) mapEntry.getKey();
                            ArrayList entries = (ArrayList) mapEntry.getValue();
                            if (!entries.isEmpty()) {
                                LineDataSet lineDataSet = buildCubicLineSet(this, type, entries, key);
                                if (lineDataSet != null) {
                                    // Width 3 for the ±2 SD curves, on top of the mean's default
                                    // width of 3, so the outer bands and the mean stand out.
                                    if (key == 3 || key == 9) {
                                        PdfLayoutUtils.getDividerWidth(this);
                                        lineDataSet.setLineWidth(3.0F);
                                    }
                                    lineData.addDataSet(lineDataSet);
                                }
                            }
                        }

                        if (!labelEntries.isEmpty()) {
                            for (Object item : labelEntries) {
                                LineDataSet labelSet = new LineDataSet(MediaUtilsKt.singletonListOf((Entry) item), null);
                                labelSet.setDrawCircles(false);
                                labelSet.setDrawCircleHole(false);
                                labelSet.setDrawFilled(false);
                                labelSet.setDrawValues(true);
                                labelSet.setHighlightEnabled(false);
                                labelSet.setLineWidth(0.0F);
                                labelSet.setValueTextColor(Color.BLACK);
                                labelSet.setValueTextSize(18.0F);
                                labelSet.setValueFormatter(new PointLabelFormatter());
                                lineData.addDataSet(labelSet);
                            }
                        }
                    }
                } else {
                    // Stature range: the bottom comes from the row with the lowest mean minus 3
                    // SD, and the top from the row with the highest mean plus 2 SD.
                    Iterator<StandardGrowthChart> minIterator = charts.iterator();
                    StandardGrowthChart lowest;
                    if (!minIterator.hasNext()) {
                        lowest = null;
                    } else {
                        lowest = minIterator.next();
                        if (minIterator.hasNext()) {
                            double lowestValue = lowest.getAverage() - lowest.getSd() * 3;
                            do {
                                StandardGrowthChart candidate = minIterator.next();
                                double candidateValue = candidate.getAverage() - candidate.getSd() * 3;
                                if (Double.compare(lowestValue, candidateValue) > 0) {
                                    lowestValue = candidateValue;
                                    lowest = candidate;
                                }
                            } while (minIterator.hasNext());
                        }
                    }
                    double lowerBound = lowest.getAverage() - lowest.getSd() * 3;

                    Iterator<StandardGrowthChart> maxIterator = charts.iterator();
                    StandardGrowthChart highest;
                    if (!maxIterator.hasNext()) {
                        highest = null;
                    } else {
                        highest = maxIterator.next();
                        if (maxIterator.hasNext()) {
                            double highestValue = highest.getSd() * 2 + highest.getAverage();
                            do {
                                StandardGrowthChart candidate = maxIterator.next();
                                double candidateValue = candidate.getSd() * 2 + candidate.getAverage();
                                if (Double.compare(highestValue, candidateValue) < 0) {
                                    highestValue = candidateValue;
                                    highest = candidate;
                                }
                            } while (maxIterator.hasNext());
                        }
                    }
                    double highestAverage = highest.getAverage();
                    double highestSd = highest.getSd();

                    minValue = Math.min(Math.floor(UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, lowerBound)),
                            UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, measured)) - 1;
                    maxValue = Math.max(Math.ceil(UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, highestSd * 2 + highestAverage)),
                            UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, measured));
                    // Keys 1, 2, 3, 5, 6, 7 and 9 hold the -3, -2.5, -2, -1, 0, +1 and +2 SD
                    // curves.
                    HashMap entryMap = MapsKt.hashMapOf(AppHelper.pairOf(1, new ArrayList<>()), AppHelper.pairOf(2, new ArrayList<>()),
                            AppHelper.pairOf(3, new ArrayList<>()), AppHelper.pairOf(5, new ArrayList<>()),
                            AppHelper.pairOf(6, new ArrayList<>()), AppHelper.pairOf(7, new ArrayList<>()),
                            AppHelper.pairOf(9, new ArrayList<>()));
                    for (StandardGrowthChart chart : charts) {
                        float xValue = (float) chart.getMonths();
                        double avg = chart.getAverage();
                        double sd = chart.getSd();
                        ArrayList entries = (ArrayList) entryMap.get(1);
                        if (entries != null) {
                            entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, avg - sd * 3)));
                        }
                        entries = (ArrayList) entryMap.get(2);
                        if (entries != null) {
                            entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, avg - 2.5 * sd)));
                        }
                        entries = (ArrayList) entryMap.get(3);
                        if (entries != null) {
                            entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, avg - sd * 2)));
                        }
                        entries = (ArrayList) entryMap.get(5);
                        if (entries != null) {
                            entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, avg - sd * 1)));
                        }
                        entries = (ArrayList) entryMap.get(6);
                        if (entries != null) {
                            entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, avg)));
                        }
                        entries = (ArrayList) entryMap.get(7);
                        if (entries != null) {
                            entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, sd * 1 + avg)));
                        }
                        entries = (ArrayList) entryMap.get(9);
                        if (entries != null) {
                            entries.add(new Entry(xValue, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, sd * 2 + avg)));
                        }
                    }

                    ArrayList labelEntries = new ArrayList<>();
                    StandardGrowthChart lastChart = charts.last();
                    if (lastChart != null) {
                        float labelX = (float) endMonth;
                        double labelOffset = PdfLayoutUtils.computeZoomRatio(this, minValue, maxValue);
                        // Seven labels, matching the seven stature curves.
                        Pair[] pairs = new Pair[7];
                        pairs[0] = AppHelper.pairOf(lastChart.getAverage() - lastChart.getSd() * 3, "-3SD");
                        pairs[1] = AppHelper.pairOf(lastChart.getAverage() - lastChart.getSd() * 2.5, "-2.5SD");
                        pairs[2] = AppHelper.pairOf(lastChart.getAverage() - lastChart.getSd() * 2, "-2SD");
                        pairs[3] = AppHelper.pairOf(lastChart.getAverage() - lastChart.getSd() * 1, "-1SD");
                        Double average = lastChart.getAverage();
                        String averageLabel = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.average);
                        pairs[4] = AppHelper.pairOf(average, averageLabel);
                        pairs[5] = AppHelper.pairOf(lastChart.getSd() * 1 + lastChart.getAverage(), "+1SD");
                        pairs[6] = AppHelper.pairOf(lastChart.getSd() * 2 + lastChart.getAverage(), "+2SD");
                        for (Object item : MediaUtilsKt.listOfElements(pairs)) {
                            Pair pair = (Pair) item;
                            double labelY = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, ((Number) pair.getFirst()).doubleValue()) + labelOffset;
                            labelEntries.add(new Entry(labelX, (float) labelY, pair.getSecond()));
                        }
                    }

                    for (Object item : entryMap.entrySet()) {
                        Map.Entry mapEntry = (Map.Entry) item;
                        Integer key = (Integer) mapEntry.getKey();
                        ArrayList entries = (ArrayList) mapEntry.getValue();
                        if (!entries.isEmpty()) {
                            LineDataSet lineDataSet = buildCubicLineSet(this, type, entries, key);
                            if (lineDataSet != null) {
                                // Together with the default widths for keys 1 and 6, the -3 SD,
                                // mean and +2 SD curves end up at width 3.
                                if (key == 9) {
                                    PdfLayoutUtils.getDividerWidth(this);
                                    lineDataSet.setLineWidth(3.0F);
                                }
                                lineData.addDataSet(lineDataSet);
                            }
                        }
                    }

                    if (!labelEntries.isEmpty()) {
                        for (Object item : labelEntries) {
                            LineDataSet labelSet = new LineDataSet(MediaUtilsKt.singletonListOf((Entry) item), null);
                            labelSet.setDrawCircles(false);
                            labelSet.setDrawCircleHole(false);
                            labelSet.setDrawFilled(false);
                            labelSet.setDrawValues(true);
                            labelSet.setHighlightEnabled(false);
                            labelSet.setLineWidth(0.0F);
                            labelSet.setValueTextColor(Color.BLACK);
                            labelSet.setValueTextSize(18.0F);
                            labelSet.setValueFormatter(new SimplePointLabelFormatter());
                            lineData.addDataSet(labelSet);
                        }
                    }
                }

                // The measured value becomes one filled circle of radius 6 in the primary colour,
                // placed at the age in months with no line. It is added last, so it is drawn over
                // the curves.
                float entryX = (float) ageInMonths;
                float entryY = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, measured);
                LineDataSet targetSet = new LineDataSet(MediaUtilsKt.singletonListOf(new Entry(entryX, entryY)), null);
                targetSet.setDrawCircles(true);
                targetSet.setDrawCircleHole(false);
                targetSet.setDrawFilled(false);
                targetSet.setDrawValues(false);
                targetSet.setHighlightEnabled(false);
                targetSet.setLineWidth(0.0F);
                targetSet.setCircleColor(PdfLayoutUtils.getPrimaryColor(this));
                targetSet.setCircleRadius(6.0F);
                lineData.addDataSet(targetSet);
                // Only a live fragment receives the chart. The window months and the value range
                // are passed as floats together with the raw measured value.
                WeakReference<ExportFragment> ref = this.viewRef;
                if (ref != null) {
                    ExportFragment exportFragment = ref.get();
                    if (exportFragment != null) {
                        exportFragment.addGrowthChart(account, type, measured, (float) startMonth, (float) endMonth, (float) minValue,
                                (float) maxValue, lineData);
                    }
                }
            }
        }
        realm.close();
    }

    /**
     * Merges the dates of every cached entry-date row into one sorted set without duplicates and
     * gives it to the fragment's calendar view. Runs only while the fragment is alive. The
     * fragment's ui must already be set, or an UninitializedPropertyAccessException is thrown.
     */
    @Override
    public void entryDateCacheDidChange(EntryDateChangeListener listener, RealmResults<___EntryDate> results, OrderedCollectionChangeSet changeSet) {
        WeakReference<ExportFragment> ref = this.viewRef;
        if (ref != null) {
            ExportFragment exportFragment = ref.get();
            if (exportFragment != null) {
                ArrayList dates = new ArrayList<>();
                Iterator<___EntryDate> iterator = results.iterator();
                while (iterator.hasNext()) {
                    CollectionsKt.addAll(dates, iterator.next().getDates());
                }

                SortedSet sortedDates = CollectionsKt.toSortedSet(dates);
                DiaryDayView ui = exportFragment.ui;
                if (ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    throw null;
                }
                ui.calendarView.setEntryDates(sortedDates, true);
            }
        }
    }

    /**
     * Builds the day view for timed records: a 24-hour horizontal bar chart with one row per
     * setting, a grid of per-setting summaries, a feeding timeline showing the gap between
     * feedings, and a timeline of all records, five cards per row. Nothing is built unless
     * settings and records are both non-empty and at least one bar segment exists. Views are
     * attached only when the fragment is alive and account is its current account.
     */
    public final void updateMiveVoCharts(List<MiveVo> records, Account account, Date date) {
        SortDirectionHolder.SortDirection ascending = SortDirectionHolder.SortDirection.Ascending;
        if (!settings.isEmpty() && !records.isEmpty()) {
            BarData barData = new BarData();
            ArrayList<BarEntry> arr = new ArrayList<>();
            // One empty bar per setting keeps every row on the chart
            BarDataSet leftSet = new BarDataSet(arr, null);
            // Places positions 0 to settings.size() - 1, the same x values buildRecordBarSet
            // computes. The set is transparent and shows no values.
            IntIterator indexIterator = MediaUtilsKt.getIndices(settings).iterator();
            while (indexIterator.hasNext()) {
                float position = indexIterator.nextInt();
                leftSet.addEntry(new BarEntry(position, new float[]{0.0F}));
            }
            leftSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            leftSet.setColors(MediaUtilsKt.singletonListOf(0));
            leftSet.setDrawValues(false);
            barData.addDataSet(leftSet);

            // For each setting, the records of its status that fall on date are split by record
            // type. Types 1 and 2 each get their own stacked bar, measured from date.
            for (MiveVoSetting setting : settings) {
                int status = setting.getStatus();
                ArrayList<MiveVo> filtered = new ArrayList<>();
                for (MiveVo record : records) {
                    if (record.getStatus() == status) {
                        filtered.add(record);
                    }
                }
                ArrayList<MiveVo> dateFiltered = new ArrayList<>();
                for (MiveVo record : filtered) {
                    if (record.isIn(date)) {
                        dateFiltered.add(record);
                    }
                }
                ArrayList<MiveVo> durationRecords = new ArrayList<>();
                for (MiveVo record : dateFiltered) {
                    if (record.getRecordType() == 1) {
                        durationRecords.add(record);
                    }
                }
                BarDataSet milkSet = buildRecordBarSet(date, status, 1, durationRecords);
                if (milkSet != null) {
                    barData.addDataSet(milkSet);
                }
                ArrayList<MiveVo> pointRecords = new ArrayList<>();
                for (MiveVo record : dateFiltered) {
                    if (record.getRecordType() == 2) {
                        pointRecords.add(record);
                    }
                }
                // Record type 2 gets its own bar, carrying the export icon. Both sets of a setting
                // share the same row position.
                BarDataSet rightSet = buildRecordBarSet(date, status, 2, pointRecords);
                if (rightSet != null) {
                    barData.addDataSet(rightSet);
                }
            }

            boolean hasRecords;
            // If only the placeholder set exists, no setting had a segment to draw, and nothing
            // else in the method runs.
            if (barData.getDataSetCount() == 1) {
                hasRecords = false;
            } else {
                // Bars take 0.6 of one x unit, leaving space between rows.
                barData.setBarWidth(0.6F);
                WeakReference<ExportFragment> ref = this.viewRef;
                if (ref != null) {
                    ExportFragment exportFragment = ref.get();
                    if (exportFragment != null) {
                        List<MiveVoSetting> currentSettings = settings;
                        // The chart is built only for the fragment's current account, so data for
                        // an account the screen has moved away from is dropped.
                        if (exportFragment.isCurrentAccount(account)) {
                            DiaryDayView ui = exportFragment.ui;
                            if (ui == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ui");
                                throw null;
                            }
                            Context context = ui.getContext();
                            // A static chart: touch, drag, highlight and pinch are off. Scaling
                            // stays enabled, but the scale is pinned to 1 on both axes.
                            HorizontalBarChart chart = new HorizontalBarChart(context);
                            chart.setTouchEnabled(false);
                            ViewPortHandler viewPortHandler = chart.getViewPortHandler();
                            XAxis xAxis = chart.getXAxis();
                            Transformer transformer = chart.getTransformer(YAxis.AxisDependency.LEFT);
                            chart.setXAxisRenderer(new WrappedXAxisRendererHorizontalBarChart(viewPortHandler, xAxis, transformer, chart));
                            chart.getDescription().setEnabled(false);
                            chart.setDoubleTapToZoomEnabled(false);
                            chart.setDragEnabled(false);
                            chart.setHighlightPerDragEnabled(false);
                            chart.setHighlightPerTapEnabled(false);
                            chart.setDrawBarShadow(false);
                            chart.setDrawGridBackground(false);
                            chart.setDrawValueAboveBar(true);
                            chart.setFitBars(false);
                            chart.setMaxVisibleValueCount(100);
                            chart.setPinchZoom(false);
                            chart.setScaleEnabled(true);
                            chart.setScaleMinima(1.0F, 1.0F);
                            chart.getViewPortHandler().setMaximumScaleX(1.0F);
                            chart.getViewPortHandler().setMaximumScaleY(1.0F);
                            chart.getLegend().setEnabled(false);
                            XAxis bottomAxis = chart.getXAxis();
                            bottomAxis.setGranularity(1.0F);
                            bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            bottomAxis.setDrawAxisLine(false);
                            bottomAxis.setDrawGridLines(true);
                            bottomAxis.setGridColor(PdfLayoutUtils.getLightGray(ui));
                            bottomAxis.setGridLineWidth(1.5F);
                            // One label per setting, each produced by StatusAxisFormatter from the
                            // settings list.
                            bottomAxis.setLabelCount(currentSettings.size());
                            bottomAxis.setTextColor(PdfLayoutUtils.getDarkGray(ui));
                            bottomAxis.setTextSize(28.0F);
                            bottomAxis.setValueFormatter(new StatusAxisFormatter(currentSettings));
                            YAxis axisLeft = chart.getAxisLeft();
                            // Both value axes run from 0 to 24 with 25 forced labels, one for each
                            // hour mark including both ends.
                            axisLeft.setAxisMinimum(0.0F);
                            axisLeft.setAxisMaximum(24.0F);
                            axisLeft.setGranularity(1.0F);
                            axisLeft.setDrawAxisLine(false);
                            axisLeft.setDrawGridLines(true);
                            axisLeft.setGridColor(PdfLayoutUtils.getLightGray(ui));
                            axisLeft.setGridLineWidth(1.5F);
                            axisLeft.setTextColor(PdfLayoutUtils.getDarkGray(ui));
                            axisLeft.setTextSize(28.0F);
                            axisLeft.setLabelCount(25, true);
                            YAxis axisRight = chart.getAxisRight();
                            axisRight.setAxisMinimum(0.0F);
                            axisRight.setAxisMaximum(24.0F);
                            axisRight.setGranularity(1.0F);
                            axisRight.setDrawAxisLine(false);
                            axisRight.setDrawGridLines(true);
                            axisRight.setGridColor(PdfLayoutUtils.getLightGray(ui));
                            axisRight.setGridLineWidth(1.5F);
                            axisRight.setTextColor(PdfLayoutUtils.getDarkGray(ui));
                            axisRight.setTextSize(28.0F);
                            axisRight.setLabelCount(25, true);
                            chart.setData(barData);
                            // Half the axis text size is added as extra room above and below the
                            // chart.
                            float extraOffset = 28.0F / 2;
                            chart.setExtraTopOffset(extraOffset);
                            chart.setExtraBottomOffset(extraOffset);
                            Context chartContext = chart.getContext();
                            // Height grows with the number of rows: 96 dp plus 52 dp per setting.
                            // Example: 5 settings at density 2 give 192 + 5 × 104 = 712 px.
                            int baseHeight = (int) (96 * DisplayMetricsUtils.getDisplayMetrics(chartContext, "resources").density);
                            int rowHeight = (int) (52 * DisplayMetricsUtils.getDisplayMetrics(MiscUtilsKt.getCurrentApplication(), "resources").density);
                            chart.setMinimumHeight(currentSettings.size() * rowHeight + baseHeight);
                            ui.barChart = chart;
                        }
                    }
                }
                // Set whether or not a fragment received the chart, so the summary and timeline
                // steps still run.
                hasRecords = true;
            }

            if (hasRecords) {
                // Holds one summary string per status, each from RecordFormatter.formatSummary
                // with that status's totals for date. A null summary keeps its setting out of the
                // grid.
                HashMap summaries = new HashMap<>();
                for (MiveVoSetting summarySetting : settings) {
                    int status = summarySetting.getStatus();
                    ArrayList<MiveVo> filtered = new ArrayList<>();
                    for (MiveVo record : records) {
                        if (record.getStatus() == status) {
                            filtered.add(record);
                        }
                    }
                    ArrayList<MiveVo> dateFiltered = new ArrayList<>();
                    for (MiveVo record : filtered) {
                        if (record.isIn(date)) {
                            dateFiltered.add(record);
                        }
                    }

                    // Totals for this status on date: the number of records counted, the
                    // milliseconds that fall on that day, and the amount assigned to it.
                    MiveVoStats stats = new MiveVoStats();
                    stats.status = status;
                    for (MiveVo record : dateFiltered) {
                        double amount = record.getAmount();
                        Date endTime = record.getEndTime();
                        long durationMillis = endTime.getTime() - record.getStartTime().getTime();
                        // Amount per whole second. The long division cuts the millisecond duration
                        // to whole seconds before the double division.
                        double amountPerSecond = amount / (durationMillis / 1000);
                        ArrayList<Date> coveredTimes = record.getCoveredTimes();
                        Iterator<Date> coveredIterator = coveredTimes.iterator();
                        int coveredIndex = 0;
                        // Only the part of the record that falls on the given day is counted
                        while (coveredIterator.hasNext()) {
                            int nextIndex = coveredIndex + 1;
                            Date coveredDate = coveredIterator.next();
                            Date startTime;
                            // The first covered day starts at the record's start and every later
                            // one at its covered date. Each day but the last ends one millisecond
                            // before the next day, and the last ends at the record's end.
                            if (coveredIndex == 0) {
                                startTime = record.getStartTime();
                            } else {
                                startTime = coveredDate;
                            }
                            Date rangeEnd;
                            if (coveredIndex != MediaUtilsKt.lastIndex(coveredTimes)) {
                                rangeEnd = DateConverter.toDateTime(coveredDate).plusDays(1).minusMillis(1).toDate();
                            } else {
                                rangeEnd = record.getEndTime();
                            }
                            // Days match only when both year and day of year are equal.
                            if (DateConverter.toDateTime(date).getYear() != DateConverter.toDateTime(coveredDate).getYear()
                                    || DateConverter.toDateTime(date).getDayOfYear() != DateConverter.toDateTime(coveredDate).getDayOfYear()) {
                                coveredIndex = nextIndex;
                                continue;
                            }
                            // One day's range is at most a day of milliseconds, about 86.4
                            // million, which fits easily in an int.
                            int rangeDuration = (int) (rangeEnd.getTime() - startTime.getTime());
                            // A record covering a single day counts its whole amount; otherwise
                            // the amount is prorated by time. Example: amount 120 from 22:00 to
                            // 02:00 gives 120 / 14400 per second. If the first covered date is
                            // midnight, its 7199.999 s give rint(59.99999) = 60.
                            int rangeAmount = coveredTimes.size() == 1 ? record.getAmount()
                                    : (int) Math.rint((double) rangeDuration / 1000 * amountPerSecond);
                            // Each record adds at most one to count, because the loop stops after
                            // its matching day.
                            stats.count++;
                            stats.duration += (long) rangeDuration;
                            stats.amount += rangeAmount;
                            break;
                        }
                    }

                    // Looks up the setting for this status. It always exists, because status was
                    // taken from this same list.
                    Iterator<MiveVoSetting> matchIterator = settings.iterator();
                    Object item;
                    do {
                        if (!matchIterator.hasNext()) {
                            item = null;
                            break;
                        }
                        item = matchIterator.next();
                    } while (((MiveVoSetting) item).getStatus() != status);
                    summaries.put(status, RecordFormatter.formatSummary(this, stats, (MiveVoSetting) item));
                }

                WeakReference<ExportFragment> summaryRef = this.viewRef;
                if (summaryRef != null) {
                    ExportFragment exportFragment = summaryRef.get();
                    if (exportFragment != null) {
                        Iterable<MiveVoSetting> currentSettings = settings;
                        if (exportFragment.isCurrentAccount(account)) {
                            DiaryDayView ui = exportFragment.ui;
                            if (ui == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ui");
                                throw null;
                            }
                            // Lays the summary out as a grid. Settings with a summary are split
                            // into chunks of columns, and each chunk becomes a row of names above
                            // a row of values.
                            ArrayList<LinearLayout> rows = new ArrayList<>();
                            ArrayList<MiveVoSetting> summarized = new ArrayList<>();
                            for (MiveVoSetting setting : currentSettings) {
                                // Only settings with a non-null summary get a column. This is why
                                // the non-null check further down holds.
                                if (summaries.get(setting.getStatus()) != null) {
                                    summarized.add(setting);
                                }
                            }
                            // At least 6 columns, or half the summarized settings rounded if that
                            // is more. Example: 14 settings give 7 columns in two chunks; 5 give
                            // round(2.5) = 3, so 6 columns in one chunk.
                            int columns = Math.max(MathKt.roundToInt(summarized.size() / 2.0F), 6);
                            List chunks = CollectionsKt.chunked(summarized, columns);
                            int contentWidth = PdfLayoutUtils.getContentWidth(ui);
                            // Column width is SpacingCalculator's result for this column count,
                            // medium spacing and content width, divided evenly among the columns.
                            int columnWidth = (int) ((float) SpacingCalculator.calculate(columns, -1, PdfLayoutUtils.getMediumSpacing(ui), contentWidth) / columns);
                            Iterator chunkIterator = chunks.iterator();
                            while (chunkIterator.hasNext()) {
                                Iterable chunk = (List) chunkIterator.next();
                                LinearLayout nameRow = LinearLayoutFactory.create(androidx.activity.p_2.C(ui.getContext(), 0), -1);
                                LinearLayout valueRow = LinearLayoutFactory.create(androidx.activity.p_2.C(ui.getContext(), 0), -1);
                                int index = 0;
                                for (Object item : chunk) {
                                    int nextIndex = index + 1;
                                    MiveVoSetting setting = (MiveVoSetting) item;
                                    TextView nameView = ui.createLabelView(setting.getName());
                                    Object summary = summaries.get(setting.getStatus());
                                    Intrinsics.checkNotNull(summary);
                                    TextView valueView = ui.createLabelView((String) summary);
                                    valueView.setTextColor(PdfLayoutUtils.getDarkGray(ui));
                                    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(columnWidth, -2);
                                    // Every column except the first gets medium spacing on its
                                    // left, in both rows, so names and values stay aligned.
                                    if (index != 0) {
                                        nameParams.leftMargin = PdfLayoutUtils.getMediumSpacing(ui);
                                    }
                                    // The returned parameters are the ones the value view is added
                                    // with.
                                    LinearLayout.LayoutParams valueParams = LayoutUtils.addViewWithParams(nameRow, nameView, nameParams, columnWidth, -2);
                                    if (index != 0) {
                                        valueParams.leftMargin = PdfLayoutUtils.getMediumSpacing(ui);
                                    }
                                    valueRow.addView(valueView, valueParams);
                                    index = nextIndex;
                                }
                                // Pads a short final chunk with empty spaces of column width, so
                                // its columns line up with the full rows above.
                                while (nameRow.getChildCount() < columns) {
                                    Space space = new Space(ui.getContext());
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, 0);
                                    params.leftMargin = PdfLayoutUtils.getMediumSpacing(ui);
                                    nameRow.addView(space, params);
                                }
                                while (valueRow.getChildCount() < columns) {
                                    Space space = new Space(ui.getContext());
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, 0);
                                    params.leftMargin = PdfLayoutUtils.getMediumSpacing(ui);
                                    valueRow.addView(space, params);
                                }
                                rows.add(nameRow);
                                rows.add(valueRow);
                            }

                            // All name and value rows go into one container in order.
                            // ui.summaryLayout receives the container only after every row is in
                            // place.
                            LinearLayout container = LinearLayoutFactory.createLinearLayout(androidx.activity.p_2.C(ui.getContext(), 0), -1, 1);
                            int rowIndex = 0;
                            for (LinearLayout row : rows) {
                                int nextRowIndex = rowIndex + 1;
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                                // The first row has no top margin. Odd indices are value rows, a
                                // small gap under their names; other even indices start a new
                                // chunk, 1.5 × medium spacing down. Example: rows 0 to 3 get none,
                                // small, 1.5 × medium, small.
                                if (rowIndex != 0) {
                                    params.topMargin = rowIndex % 2 == 1 ? PdfLayoutUtils.getSmallSpacing(ui) : (int) (PdfLayoutUtils.getMediumSpacing(ui) * 1.5);
                                }
                                container.addView(row, params);
                                rowIndex = nextRowIndex;
                            }
                            ui.summaryLayout = container;
                        }
                    }
                }

                // The five feeding statuses are read from MiveVo.Companion. Only those also
                // present in settings take part in the feeding timeline, kept in settings order.
                Integer[] feedingStatuses = new Integer[5];
                MiveVo.Companion companion = MiveVo.Companion;
                feedingStatuses[0] = companion.getBREAST_MILK_LEFT();
                feedingStatuses[1] = companion.getBREAST_MILK_RIGHT();
                feedingStatuses[2] = companion.getBOTTLE_BREAST_MILK();
                feedingStatuses[3] = companion.getBOTTLE_POWDERED_MILK();
                feedingStatuses[4] = companion.getBABY_FOODS();
                List feedingStatusList = MediaUtilsKt.listOfElements(feedingStatuses);
                ArrayList<Integer> settingStatuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settings, 10));
                for (MiveVoSetting setting : settings) {
                    settingStatuses.add(setting.getStatus());
                }
                ArrayList<Integer> feedingSettingStatuses = new ArrayList<>();
                for (Integer status : settingStatuses) {
                    if (feedingStatusList.contains(status.intValue())) {
                        feedingSettingStatuses.add(status);
                    }
                }
                ArrayList<MiveVo> feedingOnDate = new ArrayList<>();
                for (MiveVo record : records) {
                    // A record joins the day's feedings when its status is a feeding one, it falls
                    // on date and it has an end time.
                    if (feedingSettingStatuses.contains(record.getStatus()) && record.isIn(date) && record.getEndTime() != null) {
                        feedingOnDate.add(record);
                    }
                }
                ArrayList feedingRecords = (ArrayList) CollectionsKt.toMutableList(feedingOnDate);
                // A feeding outside date is looked for only when date itself has feedings, so a
                // day without feedings shows no feeding timeline.
                if (!feedingRecords.isEmpty()) {
                    // The latest earlier feeding is put first so the gap to the first one of the day can be shown
                    ArrayList<MiveVo> earlierFeedings = new ArrayList<>();
                    for (MiveVo record : records) {
                        if (feedingSettingStatuses.contains(record.getStatus()) && !record.isIn(date) && record.getEndTime() != null) {
                            earlierFeedings.add(record);
                        }
                    }
                    // Picks the feeding outside date with the largest start time. Only a strictly
                    // later start replaces the candidate, so on equal times the first one found is
                    // kept.
                    Iterator<MiveVo> earlierIterator = earlierFeedings.iterator();
                    MiveVo latest;
                    if (!earlierIterator.hasNext()) {
                        latest = null;
                    } else {
                        MiveVo candidate = earlierIterator.next();
                        if (earlierIterator.hasNext()) {
                            long time = candidate.getStartTime().getTime();
                            do {
                                MiveVo next = earlierIterator.next();
                                long nextTime = next.getStartTime().getTime();
                                if (time < nextTime) {
                                    candidate = next;
                                    time = nextTime;
                                }
                            } while (earlierIterator.hasNext());
                        }
                        latest = candidate;
                    }
                    if (latest != null) {
                        // It is sorted together with the day's feedings, so it appears as a card
                        // and takes part in the gap texts.
                        feedingRecords.add(0, latest);
                    }
                }

                if (!feedingRecords.isEmpty()) {
                    WeakReference<ExportFragment> feedingRef = this.viewRef;
                    if (feedingRef != null) {
                        ExportFragment exportFragment = feedingRef.get();
                        if (exportFragment != null) {
                            List<MiveVoSetting> currentSettings = settings;
                            if (exportFragment.isCurrentAccount(account)) {
                                DiaryDayView ui = exportFragment.ui;
                                if (ui == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                                    throw null;
                                }
                                // Keeps the records whose status matches a setting.
                                ArrayList shownFeedings = new ArrayList<>();
                                for (Object item : feedingRecords) {
                                    MiveVo record = (MiveVo) item;
                                    boolean hasSetting = false;
                                    if (!currentSettings.isEmpty()) {
                                        for (MiveVoSetting setting : currentSettings) {
                                            if (record.getStatus() == setting.getStatus()) {
                                                hasSetting = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (hasSetting) {
                                        shownFeedings.add(item);
                                    }
                                }
                                List sortedFeedings;
                                // The feeding timeline's order preference chooses between the
                                // ascending and descending comparators.
                                if (MiveVoTimelinePrefs.getFeedingTimelineOrder(SortDirectionHolder.INSTANCE) == ascending) {
                                    sortedFeedings = CollectionsKt.sortedWith(shownFeedings, new LivingStartAscComparator<>());
                                } else {
                                    sortedFeedings = CollectionsKt.sortedWith(shownFeedings, new LivingStartDescComparator<>());
                                }
                                int size = sortedFeedings.size();
                                // Five cards per row. size counts the cards across all rows, and
                                // each card is also given its overall index, chunkIndex × 5 +
                                // position.
                                Iterator chunkIterator = CollectionsKt.chunked(sortedFeedings, 5).iterator();
                                int chunkIndex = 0;
                                while (chunkIterator.hasNext()) {
                                    Iterable chunk = (List) chunkIterator.next();
                                    int nextChunkIndex = chunkIndex + 1;
                                    LinearLayout row = LinearLayoutFactory.create(androidx.activity.p_2.C(ui.getContext(), 0), -1);
                                    int position = 0;
                                    for (Object item : chunk) {
                                        int nextPosition = position + 1;
                                        MiveVo record = (MiveVo) item;
                                        MiveVoSetting matched = null;
                                        for (MiveVoSetting setting : currentSettings) {
                                            if (record.getStatus() == setting.getStatus()) {
                                                matched = setting;
                                                break;
                                            }
                                        }
                                        // Cannot trigger here, because every shown record was kept
                                        // only for having a matching setting.
                                        if (matched == null) {
                                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                        }
                                        int itemIndex = chunkIndex * 5 + position;
                                        DiaryDayView.RecordTimelineItemView card = new DiaryDayView.RecordTimelineItemView(ui.getContext(), matched, itemIndex, size);
                                        // A lone card has no neighbour to measure a gap to, so its
                                        // term text is hidden.
                                        if (size == 1) {
                                            card.getTermTextView().setVisibility(View.GONE);
                                        } else {
                                            TextView termTextView = card.getTermTextView();
                                            itemIndex++;
                                            // The neighbour is the next card in the sorted list,
                                            // even across a row boundary. The last card has none,
                                            // so its term text is set to null.
                                            MiveVo nextRecord = (MiveVo) CollectionsKt.getOrNull(sortedFeedings, itemIndex);
                                            String term;
                                            if (nextRecord == null) {
                                                term = null;
                                            } else {
                                                // The pair is ordered with LivingStartComparatorB,
                                                // so the gap always runs from the earlier record's
                                                // reference time to the later record's start,
                                                // whatever the display order.
                                                List ordered = CollectionsKt.sortedWith(MediaUtilsKt.newArrayListOf(record, nextRecord), new LivingStartComparatorB<>());
                                                MiveVo earlier = (MiveVo) ordered.get(0);
                                                MiveVo later = (MiveVo) ordered.get(1);
                                                Date earlierEnd = app.mivevo.RecordFormatter.getReferenceTime(earlier);
                                                if (earlierEnd != null) {
                                                    // Whole minutes between the two; a negative gap
                                                    // shows no text. Example: 135 minutes give 2 hours
                                                    // 15 minutes in the hours-and-minutes format, 120
                                                    // give 2 in the hours format, 25 use the minutes
                                                    // format, and 8 show nothing.
                                                    int minutes = new org.joda.time.Period(DateConverter.toDateTime(earlierEnd), DateConverter.toDateTime(later.getStartTime()), org.joda.time.PeriodType.minutes()).getMinutes();
                                                    if (minutes >= 0) {
                                                        int hours = minutes / 60;
                                                        int restMinutes = minutes % 60;
                                                        if (hours != 0) {
                                                            if (restMinutes == 0) {
                                                                term = ResourceStrings.getFormattedString(new Object[]{hours}, 1, ui.getContext().getResources(),
                                                                        R.string.format_hours, "resources.getString(stringResId, *formatArgs)");
                                                            } else {
                                                                term = ResourceStrings.getFormattedString(new Object[]{hours, restMinutes}, 2, ui.getContext().getResources(),
                                                                        R.string.format_hours_minutes, "resources.getString(stringResId, *formatArgs)");
                                                            }
                                                        } else if (restMinutes >= 10) {
                                                            term = ResourceStrings.getFormattedString(new Object[]{restMinutes}, 1, ui.getContext().getResources(),
                                                                    R.string.format_minutes, "resources.getString(stringResId, *formatArgs)");
                                                        } else {
                                                            term = null;
                                                        }
                                                    } else {
                                                        term = null;
                                                    }
                                                } else {
                                                    term = null;
                                                }
                                            }
                                            termTextView.setText(term);
                                        }
                                        card.getTimeTextView().setText(ui.formatTimeRange(record, date));
                                        card.getStatusTextView().setText(ui.formatRecordTitle(record, matched));
                                        // A blank memo hides the memo view instead of leaving an
                                        // empty line.
                                        if (StringsKt.isBlank(record.getMemo())) {
                                            card.getMemoTextView().setVisibility(View.GONE);
                                        } else {
                                            card.getMemoTextView().setText(record.getMemo());
                                        }
                                        // Width 0 with weight 1 gives each of the five slots an
                                        // equal share of the row.
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
                                        params.gravity = -1;
                                        params.weight = 1.0F;
                                        row.addView(card, params);
                                        position = nextPosition;
                                    }
                                    // Short rows are filled with empty weighted spaces, so cards
                                    // keep the same width in every row.
                                    while (row.getChildCount() < 5) {
                                        Space space = new Space(ui.getContext());
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                                        params.gravity = -1;
                                        params.weight = 1.0F;
                                        row.addView(space, params);
                                    }
                                    // Feeding rows go to entryRows, separate from the pendingRows
                                    // that the full timeline fills below.
                                    ui.entryRows.add(row);
                                    chunkIndex = nextChunkIndex;
                                }
                            }
                        }
                    }
                }

                // Every record of a configured status that falls on date and has an end time joins
                // the full timeline.
                ArrayList<Integer> allStatuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settings, 10));
                for (MiveVoSetting setting : settings) {
                    allStatuses.add(setting.getStatus());
                }
                ArrayList<MiveVo> dayRecords = new ArrayList<>();
                for (MiveVo record : records) {
                    if (allStatuses.contains(record.getStatus()) && record.isIn(date) && record.getEndTime() != null) {
                        dayRecords.add(record);
                    }
                }
                WeakReference<ExportFragment> recordsRef = this.viewRef;
                if (recordsRef != null) {
                    ExportFragment exportFragment = recordsRef.get();
                    if (exportFragment != null) {
                        List<MiveVoSetting> currentSettings = settings;
                        if (exportFragment.isCurrentAccount(account)) {
                            DiaryDayView ui = exportFragment.ui;
                            if (ui == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ui");
                                throw null;
                            }
                            ArrayList shownRecords = new ArrayList<>();
                            for (MiveVo record : dayRecords) {
                                boolean hasSetting = false;
                                if (!currentSettings.isEmpty()) {
                                    for (MiveVoSetting setting : currentSettings) {
                                        if (record.getStatus() == setting.getStatus()) {
                                            hasSetting = true;
                                            break;
                                        }
                                    }
                                }
                                if (hasSetting) {
                                    shownRecords.add(record);
                                }
                            }
                            List sortedRecords;
                            // The full timeline has its own order preference and its own
                            // comparators, independent of the feeding timeline.
                            if (MiveVoTimelinePrefs.getAllTimelineOrder(SortDirectionHolder.INSTANCE) == ascending) {
                                sortedRecords = CollectionsKt.sortedWith(shownRecords, new LivingStartComparatorC<>());
                            } else {
                                sortedRecords = CollectionsKt.sortedWith(shownRecords, new LivingStartDescComparatorB<>());
                            }
                            int size = sortedRecords.size();
                            Iterator chunkIterator = CollectionsKt.chunked(sortedRecords, 5).iterator();
                            int chunkIndex = 0;
                            while (chunkIterator.hasNext()) {
                                Iterable chunk = (List) chunkIterator.next();
                                int nextChunkIndex = chunkIndex + 1;
                                LinearLayout row = LinearLayoutFactory.create(androidx.activity.p_2.C(ui.getContext(), 0), -1);
                                int position = 0;
                                for (Object item : chunk) {
                                    int nextPosition = position + 1;
                                    MiveVo record = (MiveVo) item;
                                    MiveVoSetting matched = null;
                                    for (MiveVoSetting setting : currentSettings) {
                                        if (record.getStatus() == setting.getStatus()) {
                                            matched = setting;
                                            break;
                                        }
                                    }
                                    if (matched == null) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    DiaryDayView.RecordTimelineItemView card = new DiaryDayView.RecordTimelineItemView(ui.getContext(), matched, chunkIndex * 5 + position, size);
                                    // Cards in the full timeline never show a gap text.
                                    card.getTermTextView().setVisibility(View.GONE);
                                    card.getTimeTextView().setText(ui.formatTimeRange(record, date));
                                    card.getStatusTextView().setText(ui.formatRecordTitle(record, matched));
                                    if (StringsKt.isBlank(record.getMemo())) {
                                        card.getMemoTextView().setVisibility(View.GONE);
                                    } else {
                                        card.getMemoTextView().setText(record.getMemo());
                                    }
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
                                    params.gravity = -1;
                                    params.weight = 1.0F;
                                    row.addView(card, params);
                                    position = nextPosition;
                                }
                                while (row.getChildCount() < 5) {
                                    Space space = new Space(ui.getContext());
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                                    params.gravity = -1;
                                    params.weight = 1.0F;
                                    row.addView(space, params);
                                }
                                // Rows are appended to pendingRows, which this method never
                                // clears.
                                ui.pendingRows.add(row);
                                chunkIndex = nextChunkIndex;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A variant of updateGrowthCharts covering stature, weight, BMI and head circumference only.
     * Every type is drawn with percentile curves from a 13-slot series list. For stature and BMI
     * the curves split at 24 months: points before 24 and fixed closing values at 24 form one set
     * of series, and the table's points from 24 months on form another. Country is matched
     * case-sensitively, and the Realm's validity is checked before each query step.
     */
    public final void updateGrowthChartsLegacy(SelteRex records, Account account, Date date) {
        ArrayList<Integer> types = new ArrayList<>();
        if (records == null) {
            return;
        }
        if (records.getStature() != null) {
            types.add(0);
        }
        if (records.getWeight() != null) {
            types.add(1);
        }
        if (records.getBmi() != null) {
            types.add(3);
        }
        if (records.getHeadCircumference() != null) {
            types.add(2);
        }
        if (types.isEmpty()) {
            return;
        }

        Realm realm = RealmManager.openDefaultRealm();
        for (Integer type : types) {
            Double value = records.getValue(type);
            if (value != null) {
                double measured = value;
                this.getRepository().getPhotoStore().importStandardGrowthCharts();
                // Each query step first checks that the Realm is still valid, so a closed Realm
                // fails before the query runs.
                realm.checkIfValid();
                RealmQuery<StandardGrowthChart> allStandardGrowthCharts = new RealmQuery<>(realm, StandardGrowthChart.class);
                String language = Locale.getDefault().getLanguage();
                String countryCode = Intrinsics.areEqual(language, "ja") ? "JP" : (Intrinsics.areEqual(language, "ko") ? "KR" : "WHO");
                allStandardGrowthCharts.realm.checkIfValid();
                allStandardGrowthCharts.equalTo("country", countryCode, Case.SENSITIVE);
                allStandardGrowthCharts.realm.checkIfValid();
                allStandardGrowthCharts.equalTo("type", type);
                Integer gender = account.getGender();
                allStandardGrowthCharts.realm.checkIfValid();
                allStandardGrowthCharts.equalTo("gender", gender);
                allStandardGrowthCharts.realm.checkIfValid();
                allStandardGrowthCharts.sort("months", Sort.ASCENDING);
                RealmResults<StandardGrowthChart> allCharts = allStandardGrowthCharts.findAll();
                ArrayList<Integer> months = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allCharts, 10));
                Iterator<StandardGrowthChart> chartIterator = allCharts.iterator();
                while (chartIterator.hasNext()) {
                    months.add((int) chartIterator.next().getMonths());
                }

                List<Integer> mediumMonthRecords = CollectionsKt.sorted(new HashSet<>(months));
                double ageInMonths = Math.rint(new org.joda.time.Period(DateConverter.toDateTime(account.getBirthday()), DateConverter.toDateTime(date), org.joda.time.PeriodType.days()).getDays() / 365.0 * 12.0 * 1000.0) / 1000.0;
                int wholeMonths = (int) ageInMonths;
                double minMonth = wholeMonths - 3;
                double maximumMonth = wholeMonths + 3;
                if (minMonth < CollectionsKt.first(mediumMonthRecords).intValue()) {
                    minMonth = CollectionsKt.first(mediumMonthRecords).intValue();
                    maximumMonth = 6 + minMonth;
                } else if (maximumMonth > CollectionsKt.last(mediumMonthRecords).intValue()) {
                    maximumMonth = CollectionsKt.last(mediumMonthRecords).intValue();
                    minMonth = maximumMonth - 6;
                }

                RealmQuery<StandardGrowthChart> rangeQuery = allCharts.where();
                // Unlike updateGrowthCharts, rows are limited to the window itself, with no extra
                // month on either side.
                rangeQuery.greaterThanOrEqualTo("months", minMonth);
                rangeQuery.lessThanOrEqualTo("months", maximumMonth);
                RealmResults<StandardGrowthChart> charts = rangeQuery.findAll();
                double startMonth = minMonth;
                double endMonth = maximumMonth;
                // For every type the range uses the 3rd and 97th percentile columns, with the same
                // floor, ceiling and one-unit margin below as updateGrowthCharts.
                Number third = charts.min("third");
                double minValue = Math.min(Math.floor(UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, third.doubleValue())),
                        UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, measured)) - 1;
                Number ninetySeventh = charts.max("ninety_seventh");
                double maxValue = Math.max(Math.ceil(UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, ninetySeventh.doubleValue())),
                        UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, measured));
                // Stature (0) and BMI (3) keep their code and use the 24-month split. Every other
                // type becomes -1 and gets no second series list.
                int referenceType = type != 0 && type != 3 ? -1 : type;

                // 13 empty point lists, one per percentile slot. Each row's percentiles array is
                // read by position into these lists, so it must hold at most 13 values.
                ArrayList<ArrayList<Entry>> leftSeries = new ArrayList<>();
                IntIterator leftIterator = MiscUtils.rangeUntil(0, 13).iterator();
                while (leftIterator.hasNext()) {
                    leftIterator.nextInt();
                    leftSeries.add(new ArrayList<>());
                }

                ArrayList<ArrayList<Entry>> rightSeries;
                if (referenceType != -1) {
                    rightSeries = new ArrayList<>();
                    IntIterator rightIterator = MiscUtils.rangeUntil(0, 13).iterator();
                    while (rightIterator.hasNext()) {
                        rightIterator.nextInt();
                        rightSeries.add(new ArrayList<>());
                    }
                } else {
                    rightSeries = null;
                }

                // Types without the split put every row's percentiles straight into the first
                // list.
                if (referenceType != 0 && referenceType != 3) {
                    for (StandardGrowthChart chart : charts) {
                        double month = chart.getMonths();
                        double[] percentiles = chart.getPercentiles();
                        int length = percentiles.length;
                        for (int index = 0; index < length; index++) {
                            double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, percentiles[index]);
                            leftSeries.get(index).add(new Entry((float) month, (float) converted));
                        }
                    }
                } else {
                    for (StandardGrowthChart chart : charts) {
                        double month = chart.getMonths();
                        // Under 24 months the table values go into the first series list.
                        if (month < 24.0) {
                            double[] percentiles = chart.getPercentiles();
                            int length = percentiles.length;
                            for (int index = 0; index < length; index++) {
                                double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, percentiles[index]);
                                leftSeries.get(index).add(new Entry((float) month, (float) converted));
                            }
                        } else if (month == 24.0) {
                            // Values at 24 months that close the under-24-month series
                            List<Double> closingValues = referenceType == 0
                                    ? (account.getGender() == 0
                                    ? MediaUtilsKt.listOfElements(80.696, 82.057, 82.777, 83.887, 84.636, 85.741, 87.802, 89.862, 90.968, 91.716, 92.826, 93.547, 94.908)
                                    : MediaUtilsKt.listOfElements(78.898, 80.335, 81.096, 82.267, 83.058, 84.225, 86.401, 88.576, 89.744, 90.534, 91.706, 92.467, 93.904))
                                    : (account.getGender() == 0
                                    ? MediaUtilsKt.listOfElements(13.263, 13.685, 13.917, 14.288, 14.547, 14.945, 15.736, 16.597, 17.093, 17.442, 17.982, 18.347, 19.071)
                                    : MediaUtilsKt.listOfElements(12.767, 13.214, 13.46, 13.855, 14.132, 14.557, 15.405, 16.336, 16.873, 17.253, 17.842, 18.241, 19.036));
                            // The 24-month row adds two points per slot. The fixed closing value
                            // goes to each first-list series and ends it, and the table value goes
                            // to each second-list series and starts it. The closing list has 13
                            // values, one per series, chosen by type and by whether gender is 0.
                            int index = 0;
                            for (Iterator closingIterator = closingValues.iterator(); closingIterator.hasNext(); ) {
                                double closingValue = ((Number) closingIterator.next()).doubleValue();
                                double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, closingValue);
                                leftSeries.get(index).add(new Entry((float) month, (float) converted));
                                index++;
                            }

                            double[] percentiles = chart.getPercentiles();
                            int length = percentiles.length;
                            for (int percentileIndex = 0; percentileIndex < length; percentileIndex++) {
                                double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, percentiles[percentileIndex]);
                                if (rightSeries != null) {
                                    ArrayList<Entry> series = rightSeries.get(percentileIndex);
                                    if (series != null) {
                                        series.add(new Entry((float) month, (float) converted));
                                    }
                                }
                            }
                        } else {
                            // Past 24 months only the second series list receives points.
                            double[] percentiles = chart.getPercentiles();
                            int length = percentiles.length;
                            for (int index = 0; index < length; index++) {
                                double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, percentiles[index]);
                                if (rightSeries != null) {
                                    ArrayList<Entry> series = rightSeries.get(index);
                                    if (series != null) {
                                        series.add(new Entry((float) month, (float) converted));
                                    }
                                }
                            }
                        }
                    }
                }

                // Five end labels at endMonth (3rd, 15th, 50th, 85th and 97th), taken from the
                // last row and raised by computeZoomRatio's offset.
                ArrayList<Entry> lastEntries = new ArrayList<>();
                StandardGrowthChart lastChart = charts.last();
                if (lastChart != null) {
                    float labelX = (float) endMonth;
                    double labelOffset = PdfLayoutUtils.computeZoomRatio(this, minValue, maxValue);
                    Pair[] pairs = new Pair[5];
                    Double thirdValue = lastChart.getThird();
                    pairs[0] = new Pair<>(thirdValue, "3rd");
                    Double fifteenthValue = lastChart.getFifteenth();
                    pairs[1] = new Pair<>(fifteenthValue, "15th");
                    Double fiftiethValue = lastChart.getFiftieth();
                    pairs[2] = new Pair<>(fiftiethValue, "50th");
                    Double eightyFifthValue = lastChart.getEighty_fifth();
                    pairs[3] = new Pair<>(eightyFifthValue, "85th");
                    Double ninetySeventhValue = lastChart.getNinety_seventh();
                    pairs[4] = new Pair<>(ninetySeventhValue, "97th");
                    for (Object item : MediaUtilsKt.listOfElements(pairs)) {
                        Pair pair = (Pair) item;
                        double labelY = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, ((Number) pair.getFirst()).doubleValue()) + labelOffset;
                        lastEntries.add(new Entry(labelX, (float) labelY, pair.getSecond()));
                    }
                }

                LineData lineData = new LineData();
                // Each series index picks its style in buildStandardLineSet, which draws only
                // indices 1, 4, 6, 8 and 11. The second list, when present, uses the same indices,
                // so both sides of the 24-month split get matching widths.
                Iterator<ArrayList<Entry>> leftSeriesIterator = leftSeries.iterator();
                int seriesIndex = 0;
                while (leftSeriesIterator.hasNext()) {
                    int nextSeriesIndex = seriesIndex + 1;
                    LineDataSet lineDataSet = buildStandardLineSet(this, leftSeriesIterator.next(), seriesIndex);
                    if (lineDataSet != null) {
                        lineData.addDataSet(lineDataSet);
                    }
                    seriesIndex = nextSeriesIndex;
                }

                if (rightSeries != null) {
                    Iterator<ArrayList<Entry>> rightSeriesIterator = rightSeries.iterator();
                    int rightIndex = 0;
                    while (rightSeriesIterator.hasNext()) {
                        int nextRightIndex = rightIndex + 1;
                        LineDataSet lineDataSet = buildStandardLineSet(this, rightSeriesIterator.next(), rightIndex);
                        if (lineDataSet != null) {
                            lineData.addDataSet(lineDataSet);
                        }
                        rightIndex = nextRightIndex;
                    }
                }

                if (!lastEntries.isEmpty()) {
                    for (Entry labelEntry : lastEntries) {
                        LineDataSet setting = new LineDataSet(MediaUtilsKt.singletonListOf(labelEntry), null);
                        setting.setDrawCircles(false);
                        setting.setDrawCircleHole(false);
                        setting.setDrawFilled(false);
                        setting.setDrawValues(true);
                        setting.setHighlightEnabled(false);
                        setting.setLineWidth(0.0F);
                        setting.setValueTextColor(Color.BLACK);
                        setting.setValueTextSize(18.0F);
                        setting.setValueFormatter(new ChartPointLabelFormatter());
                        lineData.addDataSet(setting);
                    }
                }

                // The measured dot is built exactly as in updateGrowthCharts, at the age in months
                // and the converted value.
                float entryX = (float) ageInMonths;
                float entryY = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, type, measured);
                LineDataSet targetSet = new LineDataSet(MediaUtilsKt.singletonListOf(new Entry(entryX, entryY)), null);
                targetSet.setDrawCircles(true);
                targetSet.setDrawCircleHole(false);
                targetSet.setDrawFilled(false);
                targetSet.setDrawValues(false);
                targetSet.setHighlightEnabled(false);
                targetSet.setLineWidth(0.0F);
                targetSet.setCircleColor(PdfLayoutUtils.getPrimaryColor(this));
                targetSet.setCircleRadius(6.0F);
                lineData.addDataSet(targetSet);
                WeakReference<ExportFragment> ref = this.viewRef;
                if (ref != null) {
                    ExportFragment exportFragment = ref.get();
                    if (exportFragment != null) {
                        exportFragment.addGrowthChart(account, type, measured, (float) startMonth, (float) endMonth, (float) minValue,
                                (float) maxValue, lineData);
                    }
                }
            }
        }
        realm.close();
    }

    /**
     * Switches the presenter to account unless it is already the current one, judged by equal uid
     * and equal index. On a switch, date is cleared and the entry-date listener is moved:
     * unregistering before registering stops the old account's updates before the new ones start.
     * The first call always switches, since there is no current account to compare.
     */
    public final void setAccount(Account account) {
        Account current = this.account;
        if (Intrinsics.areEqual(current != null ? current.getUid() : null, account.getUid())) {
            Account previous = this.account;
            if (previous != null && previous.getIndex() == account.getIndex()) {
                return;
            }
        }

        this.account = account;
        this.date = null;
        this.getEntryDateWrapper().unregister();
        this.getEntryDateWrapper().register(account);
    }

    /**
     * Lazy initializer for entryDateWrapper. It builds the wrapper over the presenter's realm,
     * with this presenter as delegate, for RecordType.EXPORT_BABYS_DAY and false as the last
     * argument. Running it also resolves the realm lazy.
     */
    private final class EntryDateWrapperInit extends Lambda implements Function0 {
        EntryDateWrapperInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EntryDateChangeListenerWrapper((Realm) GrowthChartPresenter.this.realm.getValue(), GrowthChartPresenter.this, RecordType.EXPORT_BABYS_DAY, false);
        }
    }
}
