/*
 * Draws reference growth curves and an account's recorded measurements on an MPAndroidChart line
 * chart held in a lazily built ChartCard. The device language picks one of three reference
 * schemes: Japanese for "ja", Korean for "ko" and WHO for every other language. setChartProperties
 * stores the Account and sets the title, legend, axis ranges and labels for the scheme and
 * chartType. It then installs an empty LineData, clearing highlight and marker. setCharts appends
 * the scheme's reference curves to that LineData. setRecords replaces the "records" line and, for
 * the Japanese stature chart, a right-axis "rate" line, so the usual order is setChartProperties,
 * setCharts, then setRecords.
 */
package app.chart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.t_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IntIterator;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SelteRex;
import com.briberix.www.parentingdiary.data.realm.StandardGrowthChart;

import app.util.DisplayMetricsUtils;

import app.extensions.TextMeasurer;

import androidx.core.view.ViewGroupKt;

import org.joda.time.Period;
import org.joda.time.PeriodType;

import solrivia.sheet.StringResources;

import app.prefs.UnitFormatter;

import app.locale.UnitHolder;
import app.locale.UnitHolder.HeightUnit;
import app.locale.UnitHolder.LengthUnit;
import app.locale.UnitHolder.ShortLengthUnit;
import app.locale.UnitHolder.WeightUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Wraps one ChartCard and fills it according to chartType. Every chart access goes through
 * getUi(), and the builders append to whatever LineData setChartProperties last installed.
 */
public final class GrowthChartView extends FrameLayout {
    /**
     * Fixed at construction. It picks the title, the unit conversion through UnitFormatter, the
     * axis ranges and which reference keys become curves. Values 0 to 5 are tested in this class.
     */
    public final int chartType;
    /**
     * Starts as a blank Account and is replaced by setChartProperties. Its birthday gives the age
     * in months that switches axes and the Korean curve split. getGender() == 0 picks one of two
     * sets of built-in reference values.
     */
    public Account account;
    /**
     * Kotlin lazy holding the ChartCard. The constructor reads it at once, so the card exists
     * before any setter runs.
     */
    public final kotlin.Lazy uiLazy;

    public GrowthChartView(Context context, int chartType) {
        super(context);
        this.chartType = chartType;
        // The lambda captures context and chartType so the card is built with the same selector as
        // this view. Kotlin's default lazy mode runs it once under a lock.
        this.uiLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return new ChartCard(context, chartType);
            }
        });
        // Placeholder so birthday and gender reads before setChartProperties hit an object instead
        // of null.
        this.account = new Account();
        ConstraintLayout root = getUi().getRoot();
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, so the card fills
        // the width and sizes its own height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        lp.gravity = -1;
        addView(root, lp);
    }

    /**
     * Adds one point at xValue for each key in indices, using mean−2sd, mean−sd, mean, mean+sd and
     * mean+2sd in that order, each converted for chartType's unit. For example, keys [3, 5, 6, 7,
     * 9] with mean 10 and sd 1 put 8 on key 3, 9 on key 5, 10 on key 6, 11 on key 7 and 12 on key
     * 9 before conversion. indices must hold at most five keys or sds.get throws. Keys without a
     * list in the map are skipped.
     */
    public static final void addPercentileEntries(List<Integer> indices, HashMap<Integer, ArrayList<Entry>> entries, GrowthChartView growthChartView, float xValue, double mean, double sd) {
        List sds = CollectionsKt.listOf(new Double[]{
            mean - (2 * sd),
            mean - sd,
            mean,
            sd + mean,
            mean + (2 * sd)
        });
        int index = 0;
        for (Object obj : indices) {
            int nextIndex = index + 1;
            // The counter only goes negative after an int wrap past Integer.MAX_VALUE.
            // throwIndexOverflow then throws ArithmeticException, and the throw null after it is
            // never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int type = ((Number) obj).intValue();
            double sdValue = ((Number) sds.get(index)).doubleValue();
            ArrayList<Entry> arrayList = entries.get(type);
            if (arrayList != null) {
                arrayList.add(new Entry(
                    xValue,
                    (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, growthChartView.chartType, sdValue)
                ));
            }
            index = nextIndex;
        }
    }

    /**
     * Turns one reference curve's points into a styled LineDataSet. It returns null when the key
     * is 0, 4 or 12, when it is 8 on any chartType other than 3, or when there are no points. The
     * key alone sets width, color and dash: 1.0 wide for key 6 and 0.6 for the rest. Color is
     * colorLegendBottom for 1–5, colorLegendMiddle for 6 and 8, and colorLegendTop otherwise. Keys
     * 2/10, 3/9 and 5/7 get dashes of 11, 7 or 4 dp, each with a 4 dp gap. Callers may override
     * the dash and width afterwards.
     */
    public static final LineDataSet buildPercentileSet(GrowthChartView growthChartView, List<? extends Entry> entries, int type) {
        // A fresh list on each call, so adding 8 below never carries over into later calls.
        ArrayList skipTypes = CollectionsKt.arrayListOf(new Integer[]{0, 12, 4});
        if (growthChartView.chartType != 3) {
            skipTypes.add(8);
        }
        if (skipTypes.contains(type) || entries.isEmpty()) {
            return null;
        }
        // The set has no label, so it never matches the "records" or "rate" lookups in setRecords
        // and survives record updates.
        LineDataSet dataSet = new LineDataSet((List) entries, null);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawFilled(false);
        // Highlighting stays on, but its indicator lines are not drawn and have zero width, so a
        // highlighted point draws no crosshair.
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighlightLineWidth(0.0f);
        dataSet.setLineWidth(type == 6 ? 1.0f : 0.6f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        if (type >= 1 && type < 6) {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            dataSet.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLegendBottom));
        } else if (type == 6 || type == 8) {
            Context context2 = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
            dataSet.setColor(androidx.core.content.ContextCompat.getColor(context2, R.color.colorLegendMiddle));
        } else {
            Context context3 = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "context");
            dataSet.setColor(androidx.core.content.ContextCompat.getColor(context3, R.color.colorLegendTop));
        }
        if (type == 2 || type == 10) {
            Context context4 = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "context");
            // Dash lengths scale with screen density. At a density of 2.0 the 11 dp dash and 4 dp
            // gap become 22 px and 8 px.
            float displayMetrics = DisplayMetricsUtils.getDisplayMetrics(context4, "resources").density * 11;
            Context context5 = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context5, "context");
            dataSet.enableDashedLine(displayMetrics, DisplayMetricsUtils.getDisplayMetrics(context5, "resources").density * 4, 0.0f);
        } else if (type == 3 || type == 9) {
            Context context6 = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context6, "context");
            float displayMetrics2 = DisplayMetricsUtils.getDisplayMetrics(context6, "resources").density * 7;
            Context context7 = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context7, "context");
            dataSet.enableDashedLine(displayMetrics2, DisplayMetricsUtils.getDisplayMetrics(context7, "resources").density * 4, 0.0f);
        } else if (type == 5 || type == 7) {
            Context context8 = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context8, "context");
            float displayMetrics3 = DisplayMetricsUtils.getDisplayMetrics(context8, "resources").density * 4;
            Context context9 = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context9, "context");
            dataSet.enableDashedLine(displayMetrics3, DisplayMetricsUtils.getDisplayMetrics(context9, "resources").density * 4, 0.0f);
        }
        return dataSet;
    }

    /**
     * Applies the same filter and styling rules as buildPercentileSet, key for key. The Korean
     * builder calls it with list positions 0–12 as keys, so it drops positions 0, 4 and 12, and
     * also 8 on every chartType but 3.
     */
    public static final LineDataSet buildPercentileSetAlt(GrowthChartView growthChartView, List<? extends Entry> dataSetEntries, int label) {
        ArrayList skippedIndices = CollectionsKt.arrayListOf(new Integer[]{0, 12, 4});
        if (growthChartView.chartType != 3) {
            skippedIndices.add(8);
        }
        if (skippedIndices.contains(label) || dataSetEntries.isEmpty()) return null;

        LineDataSet lds = new LineDataSet((List) dataSetEntries, null);
        lds.setDrawCircleHole(false);
        lds.setDrawCircles(false);
        lds.setDrawFilled(false);
        lds.setDrawHighlightIndicators(false);
        lds.setDrawValues(false);
        lds.setHighlightEnabled(true);
        lds.setHighlightLineWidth(0.0f);
        lds.setLineWidth(label == 6 ? 1.0f : 0.6f);
        lds.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        if (label >= 1 && label < 6) {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            lds.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLegendBottom));
        } else if (label == 6 || label == 8) {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            lds.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLegendMiddle));
        } else {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            lds.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLegendTop));
        }

        if (label == 2 || label == 10) {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            float density1 = DisplayMetricsUtils.getDisplayMetrics(context, "resources").density;
            // Both the dash and the gap scale with density. At 3.0 this gives a 33 px dash and a
            // 12 px gap.
            lds.enableDashedLine(11 * density1, 4 * DisplayMetricsUtils.getDisplayMetrics(growthChartView.getContext(), "resources").density, 0.0f);
        } else if (label == 3 || label == 9) {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            float density2 = DisplayMetricsUtils.getDisplayMetrics(context, "resources").density;
            lds.enableDashedLine(7 * density2, 4 * DisplayMetricsUtils.getDisplayMetrics(growthChartView.getContext(), "resources").density, 0.0f);
        } else if (label == 5 || label == 7) {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            float density3 = DisplayMetricsUtils.getDisplayMetrics(context, "resources").density;
            lds.enableDashedLine(4 * density3, 4 * DisplayMetricsUtils.getDisplayMetrics(growthChartView.getContext(), "resources").density, 0.0f);
        }

        return lds;
    }

    /**
     * WHO builder. Of the 13 per-position lists it keeps only keys 1, 4, 6 and 8 plus 11, so at
     * most five curves are drawn, one per WHO legend item. Keys 1 and 4 use colorLegendBottom, 6
     * uses colorLegendMiddle, and 8 and 11 use colorLegendTop. Keys 4 and 8 get a 4 dp dash and
     * gap, and only 6 is drawn 1.0 wide.
     */
    public static final LineDataSet buildSparseSet(GrowthChartView growthChartView, List<? extends Entry> pointList, int colorIndex) {
        List allowedIndices = CollectionsKt.listOf(new Integer[]{1, 4, 6, 8, 11});
        if (!allowedIndices.contains(colorIndex)) {
            return null;
        }
        if (pointList.isEmpty()) {
            return null;
        }
        LineDataSet dataSet = new LineDataSet((List) pointList, null);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawFilled(false);
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighlightLineWidth(0.0f);
        dataSet.setLineWidth(colorIndex == 6 ? 1.0f : 0.6f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        if (colorIndex == 1 || colorIndex == 4) {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            dataSet.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLegendBottom));
        } else if (colorIndex == 6) {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            dataSet.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLegendMiddle));
        } else if (colorIndex == 8 || colorIndex == 11) {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            dataSet.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLegendTop));
        }

        if (colorIndex == 4 || colorIndex == 8) {
            Context context = growthChartView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            float density = DisplayMetricsUtils.getDisplayMetrics(context, "resources").density;
            dataSet.enableDashedLine(4 * density, 4 * DisplayMetricsUtils.getDisplayMetrics(growthChartView.getContext(), "resources").density, 0.0f);
        }
        return dataSet;
    }

    /**
     * Returns the ChartCard built by the lazy; after construction each call yields the same
     * instance.
     */
    private ChartCard getUi() {
        return (ChartCard) this.uiLazy.getValue();
    }

    /**
     * Builds the Japanese reference curves: mean and SD lines for chartType 0, 4 and 1, and fixed
     * percentile lines for 2, 3 and 5. Each branch first makes one empty Entry list per key. It
     * then walks chartPoints in order, appending one converted point per key, and last turns each
     * list into a data set with buildPercentileSet. Points keep the order of chartPoints, since
     * nothing here sorts them.
     */
    private void setJapanCharts(List<? extends StandardGrowthChart> chartPoints) {
        // ChartType 0 and 4 share this branch. Reference points of type 0 give left-axis curves,
        // and those of type 4 give right-axis rate curves.
        if (this.chartType == 0 || this.chartType == 4) {
            ArrayList<StandardGrowthChart> statureCharts = new ArrayList<>();
            for (StandardGrowthChart chartPoint : chartPoints) {
                if (chartPoint.getType() == 0) {
                    statureCharts.add(chartPoint);
                }
            }
            ArrayList<StandardGrowthChart> growthRateCharts = new ArrayList<>();
            for (StandardGrowthChart chartPoint : chartPoints) {
                if (chartPoint.getType() == 4) {
                    growthRateCharts.add(chartPoint);
                }
            }
            // Seven keys, matched by position to the seven values below, from average−3sd up to
            // average+2sd. For example, average 100 and sd 4 put 88 on key 1, 90 on key 2, 92 on
            // key 3, 96 on key 5, 100 on key 6, 104 on key 7 and 108 on key 9 before conversion.
            List statureKeys = CollectionsKt.listOf(new Integer[]{1, 2, 3, 5, 6, 7, 9});
            HashMap<Integer, ArrayList<Entry>> statureEntries = new HashMap<>();
            for (Object key : statureKeys) {
                statureEntries.put(((Number) key).intValue(), new ArrayList<>());
            }

            for (StandardGrowthChart gc : statureCharts) {
                // The X value is getYears(), matching the year-based X axis of the Japanese
                // scheme.
                float x = gc.getYears();
                double average = gc.getAverage();
                double sd = gc.getSd();
                List values = CollectionsKt.listOf(new Double[]{
                    average - 3 * sd,
                    average - 2.5 * sd,
                    average - 2 * sd,
                    average - sd,
                    average,
                    average + sd,
                    average + 2 * sd
                });
                int index = 0;
                for (Object key : statureKeys) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int catId = ((Number) key).intValue();
                    double value = ((Number) values.get(index)).doubleValue();
                    ArrayList<Entry> dp = statureEntries.get(catId);
                    if (dp != null) {
                        dp.add(new Entry(x, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, value)));
                    }
                    index = nextIndex;
                }
            }

            // The order differs from the stature keys. Key 6 comes first and takes the average, so
            // the zero-sd break below stops right after the mean point. Keys 3, 5, 7 and 9 then
            // take average−2sd, −sd, +sd and +2sd.
            List growthRateKeys = CollectionsKt.listOf(new Integer[]{6, 3, 5, 7, 9});
            HashMap<Integer, ArrayList<Entry>> growthRateEntries = new HashMap<>();
            for (Object key : growthRateKeys) {
                growthRateEntries.put(((Number) key).intValue(), new ArrayList<>());
            }
            for (StandardGrowthChart gc : growthRateCharts) {
                float x = gc.getYears();
                double average = gc.getAverage();
                double sd = gc.getSd();
                List values = CollectionsKt.listOf(new Double[]{
                    average,
                    average - 2 * sd,
                    average - sd,
                    average + sd,
                    average + 2 * sd
                });
                // withIndex pairs each key with its position, which picks the matching value from
                // the list above.
                for (Object item : (Iterable) CollectionsKt.withIndex(growthRateKeys)) {
                    IndexedValue indexedKey = (IndexedValue) item;
                    int index = indexedKey.getIndex();
                    int catId = ((Number) indexedKey.getValue()).intValue();
                    double value = ((Number) values.get(index)).doubleValue();
                    ArrayList<Entry> dp = growthRateEntries.get(catId);
                    if (dp != null) {
                        dp.add(new Entry(x, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, value)));
                    }
                    // Without a deviation only the mean line gets a point
                    if (catId == 6 && sd == 0.0) {
                        break;
                    }
                }
            }

            // HashMap iteration decides the order in which sets enter LineData, so set indices
            // don't follow key order. This method never highlights by index, so that order doesn't
            // matter here.
            for (Map.Entry<Integer, ArrayList<Entry>> entry : statureEntries.entrySet()) {
                LineDataSet dataSet = buildPercentileSet(this, entry.getValue(), entry.getKey());
                if (dataSet != null) {
                    Integer key = entry.getKey();
                    // Key 2 keeps the 11 dp dash from buildPercentileSet, and every other stature
                    // curve is made solid.
                    if (key == null || key != 2) {
                        dataSet.disableDashedLine();
                    }
                    ((LineData) getUi().chart.getData()).addDataSet(dataSet);
                }
            }
            // Rate curves plot on the right axis, which setChartProperties enables only for
            // Japanese chartType 0. All are solid and 0.6 wide except the mean, key 6, which keeps
            // its 1.0 width.
            for (Map.Entry<Integer, ArrayList<Entry>> entry : growthRateEntries.entrySet()) {
                LineDataSet dataSet = buildPercentileSet(this, entry.getValue(), entry.getKey());
                if (dataSet != null) {
                    dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                    dataSet.disableDashedLine();
                    Integer key = entry.getKey();
                    if (key == null || key != 6) {
                        dataSet.setLineWidth(0.6f);
                    }
                    ((LineData) getUi().chart.getData()).addDataSet(dataSet);
                }
            }

            // Adolescent growth rate reference, shown only on the 18-year axis
            if (getUi().chart.getXAxis().getAxisMaximum() == 18.0f) {
                // Each of the five keys gets five points from addPercentileEntries, with keys 3,
                // 5, 6, 7 and 9 taking mean−2sd through mean+2sd. Gender 0 and any other gender
                // use separate x positions, means and SDs.
                List<Integer> keys = CollectionsKt.listOf(new Integer[]{3, 5, 6, 7, 9});
                HashMap<Integer, ArrayList<Entry>> entries = new HashMap<>();
                Iterator keyIterator = keys.iterator();
                while (keyIterator.hasNext()) {
                    entries.put(((Number) keyIterator.next()).intValue(), new ArrayList<>());
                }
                if (this.account.getGender() == 0) {
                    addPercentileEntries(keys, entries, this, 11.2f, 10.6, 1.2);
                    addPercentileEntries(keys, entries, this, 12.1f, 10.6, 1.5);
                    addPercentileEntries(keys, entries, this, 13.0f, 9.9, 1.5);
                    addPercentileEntries(keys, entries, this, 13.9f, 9.5, 1.1);
                    addPercentileEntries(keys, entries, this, 14.8f, 8.9, 1.2);
                } else {
                    addPercentileEntries(keys, entries, this, 8.83f, 8.7, 1.3);
                    addPercentileEntries(keys, entries, this, 9.92f, 8.7, 1.1);
                    addPercentileEntries(keys, entries, this, 11.0f, 8.3, 1.0);
                    addPercentileEntries(keys, entries, this, 12.1f, 8.1, 1.1);
                    addPercentileEntries(keys, entries, this, 13.2f, 7.6, 1.1);
                }
                for (Map.Entry<Integer, ArrayList<Entry>> entry : entries.entrySet()) {
                    LineDataSet dataSet = buildPercentileSet(this, entry.getValue(), entry.getKey());
                    if (dataSet != null) {
                        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                        // A dash and gap of 16 raw pixels, not scaled by density, replace the
                        // builder's styling for these sets.
                        dataSet.enableDashedLine(16.0f, 16.0f, 0.0f);
                        ((LineData) getUi().chart.getData()).addDataSet(dataSet);
                    }
                }
            }
        } else if (this.chartType == 1) {
            // Japanese chartType 1 uses five keys for average−2sd through average+2sd, the same
            // mapping as addPercentileEntries. The dash is removed from every set so all are drawn
            // solid.
            List indices = CollectionsKt.listOf(new Integer[]{3, 5, 6, 7, 9});
            HashMap<Integer, ArrayList<Entry>> dataMap = new HashMap<>();
            for (Object index : indices) {
                dataMap.put(((Number) index).intValue(), new ArrayList<>());
            }
            for (StandardGrowthChart point : chartPoints) {
                float ageYears = point.getYears();
                double average = point.getAverage();
                double sd = point.getSd();
                List sdOffsets = CollectionsKt.listOf(new Double[]{
                    average - 2 * sd,
                    average - sd,
                    average,
                    sd + average,
                    average + 2 * sd
                });
                int idx = 0;
                for (Object dynKey : indices) {
                    int nextIdx = idx + 1;
                    if (idx < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int key = ((Number) dynKey).intValue();
                    double offsetVal = ((Number) sdOffsets.get(idx)).doubleValue();
                    ArrayList<Entry> arrayList = dataMap.get(key);
                    if (arrayList != null) {
                        arrayList.add(new Entry(
                            ageYears,
                            (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, offsetVal)
                        ));
                    }
                    idx = nextIdx;
                }
            }

            for (Map.Entry<Integer, ArrayList<Entry>> entry : dataMap.entrySet()) {
                LineDataSet dataSet = buildPercentileSet(this, entry.getValue(), entry.getKey());
                if (dataSet != null) {
                    dataSet.disableDashedLine();
                    ((LineData) getUi().chart.getData()).addDataSet(dataSet);
                }
            }
        } else if (this.chartType == 2 || this.chartType == 3 || this.chartType == 5) {
            // The seven keys take, in order, the values of getThird() through getNinety_seventh()
            // and keep the builder's styling. Keys 3 and 9 get the 7 dp dash, keys 5 and 7 the 4
            // dp dash, and 1, 6 and 11 stay solid, one curve per item of the seven-item legend set
            // for these types.
            List categories = CollectionsKt.listOf(new Integer[]{1, 3, 5, 6, 7, 9, 11});
            HashMap<Integer, ArrayList<Entry>> stats = new HashMap<>();
            for (Object obj : categories) {
                stats.put(((Number) obj).intValue(), new ArrayList<>());
            }
            for (StandardGrowthChart gc : chartPoints) {
                float x = gc.getYears();
                List values = CollectionsKt.listOf(new Double[]{
                    gc.getThird(),
                    gc.getTenth(),
                    gc.getTwenty_fifth(),
                    gc.getFiftieth(),
                    gc.getSeventy_fifth(),
                    gc.getNinetieth(),
                    gc.getNinety_seventh()
                });
                int index = 0;
                for (Object key : categories) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int catId = ((Number) key).intValue();
                    double value = ((Number) values.get(index)).doubleValue();
                    ArrayList<Entry> dp = stats.get(catId);
                    if (dp != null) {
                        dp.add(new Entry(x, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, value)));
                    }
                    index = nextIndex;
                }
            }
            for (Map.Entry<Integer, ArrayList<Entry>> entry : stats.entrySet()) {
                LineDataSet build = buildPercentileSet(this, entry.getValue(), entry.getKey());
                if (build != null) {
                    ((LineData) getUi().chart.getData()).addDataSet(build);
                }
            }
        }
    }

    /**
     * Builds the Korean reference curves as 13 Entry lists indexed by position in each point's
     * getPercentiles() array. In modes 0 and 3 the curves split at a boundary age into an earlier
     * set (dataList) and a later set (laterDataList). The boundary point closes the earlier set
     * with built-in values and opens the later set with its own percentiles, and a marker is
     * highlighted there. Otherwise every point goes into dataList. getPercentiles() must return at
     * most 13 values, or dataList.get throws.
     */
    private void setKoreaCharts(List<? extends StandardGrowthChart> chartPoints) {
        // Whole months from the birthday to now. The same calculation in setChartProperties and
        // setRecords switches axes and record X units at the same 36-month line.
        int ageMonths = new Period(
            app.ui.DateConverter.toDateTime(this.account.getBirthday()),
            new org.joda.time.DateTime(),
            PeriodType.months()
        ).getMonths();
        // Mode 0 splits at 24 months on a month X axis, mode 3 splits at 36 months with year X
        // values, and -1 means one unsplit set.
        int chartMode;
        if (this.chartType == 0 && ageMonths < 36) {
            chartMode = 0;
        } else if (this.chartType == 3) {
            chartMode = 3;
        } else {
            chartMode = -1;
        }
        // Used only by mode -1. X values are in years for chartType 3, or for any type other than
        // 2 from 36 months on; otherwise they are in months.
        boolean isYearMode = this.chartType == 3 || (this.chartType != 2 && ageMonths >= 36);
        // Thirteen empty lists, one per percentile position, because until(0, 13) runs 0 to 12.
        ArrayList<ArrayList<Entry>> dataList = new ArrayList<>();
        Iterator iterator = kotlin.ranges.RangesKt.until(0, 13).iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            dataList.add(new ArrayList<>());
        }
        ArrayList<ArrayList<Entry>> laterDataList;
        // The later lists exist only in a split mode, and only the mode 0 and mode 3 branches
        // below touch them.
        if (chartMode != -1) {
            laterDataList = new ArrayList<>();
            Iterator laterIterator = kotlin.ranges.RangesKt.until(0, 13).iterator();
            while (laterIterator.hasNext()) {
                ((IntIterator) laterIterator).nextInt();
                laterDataList.add(new ArrayList<>());
            }
        } else {
            laterDataList = null;
        }
        Highlight highlight = null;
        if (chartMode == 0) {
            for (StandardGrowthChart point : chartPoints) {
                float xVal = (float) point.getMonths();
                // Before the boundary only the earlier lists grow, with getMonths() as the X
                // value.
                if (xVal < 24.0f) {
                    int idx = 0;
                    for (double percentile : point.getPercentiles()) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                        dataList.get(idx).add(new Entry(xVal, value));
                        idx++;
                    }
                } else if (xVal == 24.0f) {
                    // Reference values at the boundary age join both curve segments
                    double[] results;
                    if (this.account.getGender() == 0) {
                        results = new double[]{80.696, 82.057, 82.777, 83.887, 84.636, 85.741, 87.802, 89.862, 90.968, 91.716, 92.826, 93.547, 94.908};
                    } else {
                        results = new double[]{78.898, 80.335, 81.096, 82.267, 83.058, 84.225, 86.401, 88.576, 89.744, 90.534, 91.706, 92.467, 93.904};
                    }
                    // Highlight(x, y, dataSetIndex) takes the set's position in LineData. In mode
                    // 0 the earlier lists make sets for positions 1, 2, 3, 5, 6, 7, 9, 10 and 11
                    // in that order, so set 8 is position 11, whose boundary y is results[11].
                    // This holds when each of those lists has points and the LineData was empty
                    // beforehand.
                    highlight = new Highlight(xVal, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, results[11]), 8);
                    int idx = 0;
                    for (double result : results) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, result);
                        dataList.get(idx).add(new Entry(xVal, value));
                        idx++;
                    }
                    // The same age also starts every later list with the point's own percentiles,
                    // so each earlier and later pair of curves meets at x = 24.
                    int idx2 = 0;
                    for (double percentile : point.getPercentiles()) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                        laterDataList.get(idx2).add(new Entry(xVal, value));
                        idx2++;
                    }
                } else {
                    // Past the boundary only the later lists grow.
                    int idx3 = 0;
                    for (double percentile : point.getPercentiles()) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                        laterDataList.get(idx3).add(new Entry(xVal, value));
                        idx3++;
                    }
                }
            }
        } else if (chartMode == 3) {
            for (StandardGrowthChart point : chartPoints) {
                float xVal = point.getYears();
                double pointMonths = point.getMonths();
                // Mode 3 tests age in months against 36 but plots at getYears(), so the boundary
                // sits at that point's years value.
                if (pointMonths < 36.0) {
                    double[] percentiles = point.getPercentiles();
                    int idx = 0;
                    for (double percentile : percentiles) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                        dataList.get(idx).add(new Entry(xVal, value));
                        idx++;
                    }
                } else if (pointMonths == 36.0) {
                    // Reference values at the boundary age join both curve segments
                    double[] results;
                    if (this.account.getGender() == 0) {
                        results = new double[]{13.037, 13.483, 13.727, 14.114, 14.383, 14.793, 15.6, 16.464, 16.954, 17.297, 17.822, 18.174, 18.864};
                    } else {
                        results = new double[]{12.757, 13.205, 13.452, 13.847, 14.124, 14.549, 15.397, 16.325, 16.86, 17.238, 17.823, 18.22, 19.008};
                    }
                    // Index 9 follows from the same counting. chartType 3 also keeps position 8,
                    // so the earlier sets are positions 1, 2, 3, 5, 6, 7, 8, 9, 10 and 11, and set
                    // 9 is position 11, whose boundary y is results[11].
                    highlight = new Highlight(xVal, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, results[11]), 9);
                    int idx = 0;
                    for (double result : results) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, result);
                        dataList.get(idx).add(new Entry(xVal, value));
                        idx++;
                    }
                    double[] percentiles = point.getPercentiles();
                    int idx2 = 0;
                    for (double percentile : percentiles) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                        laterDataList.get(idx2).add(new Entry(xVal, value));
                        idx2++;
                    }
                } else {
                    double[] percentiles2 = point.getPercentiles();
                    int idx2 = 0;
                    for (double percentile : percentiles2) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                        laterDataList.get(idx2).add(new Entry(xVal, value));
                        idx2++;
                    }
                }
            }
        } else {
            for (StandardGrowthChart point : chartPoints) {
                // Unsplit mode puts all points in one set, with X in years or months as isYearMode
                // says.
                float xVal = isYearMode ? point.getYears() : (float) point.getMonths();
                int idx = 0;
                for (double percentile : point.getPercentiles()) {
                    float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                    dataList.get(idx).add(new Entry(xVal, value));
                    idx++;
                }
            }
        }

        // Earlier sets enter LineData before later ones, which is what lets the highlight indices
        // above point into the earlier sets. Empty lists give no set and shift nothing.
        int dataIdx = 0;
        for (ArrayList<Entry> points : dataList) {
            int nextIdx = dataIdx + 1;
            if (dataIdx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LineDataSet dataSet = buildPercentileSetAlt(this, points, dataIdx);
            if (dataSet != null) {
                ((LineData) getUi().chart.getData()).addDataSet(dataSet);
            }
            dataIdx = nextIdx;
        }

        if (laterDataList != null) {
            int dataIdx2 = 0;
            for (ArrayList<Entry> points : laterDataList) {
                int nextIdx = dataIdx2 + 1;
                if (dataIdx2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LineDataSet dataSet = buildPercentileSetAlt(this, points, dataIdx2);
                if (dataSet != null) {
                    ((LineData) getUi().chart.getData()).addDataSet(dataSet);
                }
                dataIdx2 = nextIdx;
            }
        }

        // A highlight exists only when a boundary point was seen. The marker is bound to this
        // chart and shown at the highlighted value until setChartProperties clears both.
        if (highlight != null) {
            MarkerView markerView = new GrowthMarkerView(getUi().getContext(), this.chartType);
            markerView.setChartView(getUi().chart);
            getUi().chart.setMarker(markerView);
            getUi().chart.highlightValue(highlight);
        }
    }

    /**
     * Builds the WHO reference curves with year X values, using the same 13-list layout as the
     * Korean builder, though only positions 1, 4, 6, 8 and 11 become sets. For chartType 0 and 3
     * the curves split at 24 months, with built-in values closing the earlier set. Other types use
     * a single set.
     */
    private void setWhoCharts(List<? extends StandardGrowthChart> chartPoints) {
        // ChartType 0 or 3 stays as the mode; any other type becomes -1, the unsplit mode.
        int chartMode = this.chartType;
        if (chartMode != 0 && chartMode != 3) {
            chartMode = -1;
        }
        ArrayList<ArrayList<Entry>> dataList = new ArrayList<>();
        Iterator iterator = kotlin.ranges.RangesKt.until(0, 13).iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            dataList.add(new ArrayList<>());
        }
        ArrayList<ArrayList<Entry>> laterDataList;
        if (chartMode != -1) {
            laterDataList = new ArrayList<>();
            Iterator laterIterator = kotlin.ranges.RangesKt.until(0, 13).iterator();
            while (laterIterator.hasNext()) {
                ((IntIterator) laterIterator).nextInt();
                laterDataList.add(new ArrayList<>());
            }
        } else {
            laterDataList = null;
        }
        Highlight highlight = null;
        if (chartMode == 0 || chartMode == 3) {
            for (StandardGrowthChart gcPoint : chartPoints) {
                float xVal = gcPoint.getYears();
                double pointMonths = gcPoint.getMonths();
                if (pointMonths < 24.0) {
                    int idx = 0;
                    for (double percentile : gcPoint.getPercentiles()) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                        dataList.get(idx).add(new Entry(xVal, value));
                        idx++;
                    }
                } else if (pointMonths == 24.0) {
                    // Reference values at the boundary age join both curve segments
                    double[] smallList;
                    // There are four tables of 13 values, one per mode and gender. The two mode 0
                    // tables are the same as the Korean 24-month ones.
                    if (chartMode == 0) {
                        if (this.account.getGender() == 0) {
                            smallList = new double[]{80.696, 82.057, 82.777, 83.887, 84.636, 85.741, 87.802, 89.862, 90.968, 91.716, 92.826, 93.547, 94.908};
                        } else {
                            smallList = new double[]{78.898, 80.335, 81.096, 82.267, 83.058, 84.225, 86.401, 88.576, 89.744, 90.534, 91.706, 92.467, 93.904};
                        }
                    } else {
                        if (this.account.getGender() == 0) {
                            smallList = new double[]{13.263, 13.685, 13.917, 14.288, 14.547, 14.945, 15.736, 16.597, 17.093, 17.442, 17.982, 18.347, 19.071};
                        } else {
                            smallList = new double[]{12.767, 13.214, 13.46, 13.855, 14.132, 14.557, 15.405, 16.336, 16.873, 17.253, 17.842, 18.241, 19.036};
                        }
                    }
                    // Set index 4 is the fifth set added. Earlier lists make sets only at
                    // positions 1, 4, 6, 8 and 11, so set 4 is position 11, whose boundary y is
                    // smallList[11].
                    highlight = new Highlight(xVal, (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, smallList[11]), 4);
                    int idx = 0;
                    for (double reference : smallList) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, reference);
                        dataList.get(idx).add(new Entry(xVal, value));
                        idx++;
                    }
                    double[] percentiles = gcPoint.getPercentiles();
                    int idx2 = 0;
                    for (double percentile : percentiles) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                        laterDataList.get(idx2).add(new Entry(xVal, value));
                        idx2++;
                    }
                } else {
                    int idx3 = 0;
                    for (double percentile : gcPoint.getPercentiles()) {
                        float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                        laterDataList.get(idx3).add(new Entry(xVal, value));
                        idx3++;
                    }
                }
            }
        } else {
            // Unsplit types put every point into the earlier lists at its age in years.
            for (StandardGrowthChart gcPoint : chartPoints) {
                float xVal = gcPoint.getYears();
                int idx = 0;
                for (double percentile : gcPoint.getPercentiles()) {
                    float value = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, percentile);
                    dataList.get(idx).add(new Entry(xVal, value));
                    idx++;
                }
            }
        }

        int dataIdx = 0;
        for (ArrayList<Entry> points : dataList) {
            int nextIdx = dataIdx + 1;
            if (dataIdx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // buildSparseSet keeps five of the thirteen positions. The others return null and add
            // nothing.
            LineDataSet dataSet = buildSparseSet(this, points, dataIdx);
            if (dataSet != null) {
                ((LineData) getUi().chart.getData()).addDataSet(dataSet);
            }
            dataIdx = nextIdx;
        }

        if (laterDataList != null) {
            int dataIdx2 = 0;
            for (ArrayList<Entry> points : laterDataList) {
                int nextIdx = dataIdx2 + 1;
                if (dataIdx2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LineDataSet dataSet = buildSparseSet(this, points, dataIdx2);
                if (dataSet != null) {
                    ((LineData) getUi().chart.getData()).addDataSet(dataSet);
                }
                dataIdx2 = nextIdx;
            }
        }

        if (highlight != null) {
            MarkerView markerView = new GrowthMarkerView(getUi().getContext(), this.chartType);
            markerView.setChartView(getUi().chart);
            getUi().chart.setMarker(markerView);
            getUi().chart.highlightValue(highlight);
        }
    }

    /**
     * Resets the card for an account. It stores the account, sets the title, rebuilds the legend
     * and sets axis ranges and labels from the scheme and age in months. It then gives every
     * legend label a common width and replaces the chart data with an empty LineData. The scheme
     * comes from the device language the same way setCharts picks its builder, so axes and curves
     * agree only when both run under the same language.
     */
    public final void setChartProperties(Account account) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        this.account = account;
        ChartCard ui = getUi();
        // Compared with UnitHolder's current units below to choose between the kilogram/centimetre
        // ranges and the other unit's ranges.
        WeightUnit weightUnit = WeightUnit.Kg;
        HeightUnit heightUnit = HeightUnit.Cm;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        int type = ui.chartType;
        // ChartType 0, 1, 2 and 3 have their own title strings; 4, 5 and any other value get the
        // chest circumference title.
        if (type == 0) {
            ui.titleView.setText(R.string.stature_growth_chart_title);
        } else if (type == 1) {
            ui.titleView.setText(R.string.weight_growth_chart_title);
        } else if (type == 2) {
            ui.titleView.setText(R.string.head_circumference_growth_chart_title);
        } else if (type != 3) {
            ui.titleView.setText(R.string.chest_circumference_growth_chart_title);
        } else {
            ui.titleView.setText(R.string.bmi_growth_chart_title);
        }
        // Every scheme below adds its legend items from scratch, so a second call would duplicate
        // the legend without this.
        ui.legendFlow.removeAllViews();
        // Whole months of age today. The Korean branch switches axes at 36 months and the Japanese
        // branch at 72.
        int ageMonths = new Period(
            app.ui.DateConverter.toDateTime(account.getBirthday()),
            new org.joda.time.DateTime(),
            PeriodType.months()
        ).getMonths();
        // Only the language is read. JP and KR equal the country codes of Locale.JAPAN and
        // Locale.KOREA, and WHO matches neither, so it falls through to the last branch.
        String locale = Locale.getDefault().getLanguage();
        if (kotlin.jvm.internal.Intrinsics.areEqual(locale, "ja")) {
            locale = "JP";
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(locale, "ko")) {
            locale = "KR";
        } else {
            locale = "WHO";
        }
        boolean isKorea = kotlin.jvm.internal.Intrinsics.areEqual(locale, Locale.KOREA.getCountry());
        if (isKorea) {
            // Korean charts never use the right axis, so it is disabled and collapsed to 0–0.
            ui.chart.getAxisRight().setEnabled(false);
            ui.chart.getAxisRight().setAxisMinimum(0.0f);
            ui.chart.getAxisRight().setAxisMaximum(0.0f);
            String leftYLabel = UnitFormatter.getMeasurementLabel(UnitHolder.INSTANCE, ui.chartType);
            String bottomXAxisLabel;
            float xAxisMin;
            // The X maximum defaults to 35 for the month-based layouts; year-based layouts replace
            // it with 18.916.
            float xAxisMax = 35.0f;
            float yAxisMin;
            float yAxisMax;
            int xTickCount;
            int yTickCount;
            if (ui.chartType == 0) {
                // Under 36 months the X axis runs 0–35 months with 8 forced labels, one every 5
                // months. In centimetres the Y axis runs 40–110 with 15 labels, a step of
                // (110−40)/14 = 5.
                if (ageMonths < 36) {
                    bottomXAxisLabel = StringResources.getString(ui.getContext(), R.string.age_month, "resources.getString(stringResId)");
                    if (UnitFormatter.getStatureUnit(UnitHolder.INSTANCE) == heightUnit) {
                        yTickCount = 15;
                        yAxisMax = 110.0f;
                        yAxisMin = 40.0f;
                    } else {
                        yAxisMax = 45.0f;
                        yAxisMin = 15.0f;
                        yTickCount = 16;
                    }
                    xTickCount = 8;
                    xAxisMin = 0.0f;
                } else {
                    bottomXAxisLabel = StringResources.getString(ui.getContext(), R.string.age_year, "resources.getString(stringResId)");
                    if (UnitFormatter.getStatureUnit(UnitHolder.INSTANCE) == heightUnit) {
                        yAxisMin = 70.0f;
                        yAxisMax = 200.0f;
                    } else {
                        yAxisMin = 27.0f;
                        yAxisMax = 79.0f;
                    }
                    // From 36 months the X axis switches to years, 3 to 18.916, with 6 labels.
                    xAxisMax = 18.916f;
                    xAxisMin = 3.0f;
                    yTickCount = 14;
                    xTickCount = 6;
                }
            } else if (ui.chartType == 1) {
                if (ageMonths < 36) {
                    bottomXAxisLabel = StringResources.getString(ui.getContext(), R.string.age_month, "resources.getString(stringResId)");
                    if (UnitFormatter.getWeightUnit(UnitHolder.INSTANCE) != weightUnit) {
                        yTickCount = 14;
                        xAxisMin = 0.0f;
                        yAxisMax = 741.0f;
                        xTickCount = 8;
                    } else {
                        yAxisMax = 22.0f;
                        xTickCount = 8;
                        xAxisMin = 0.0f;
                        yTickCount = 12;
                    }
                } else {
                    bottomXAxisLabel = StringResources.getString(ui.getContext(), R.string.age_year, "resources.getString(stringResId)");
                    if (UnitFormatter.getWeightUnit(UnitHolder.INSTANCE) != weightUnit) {
                        xAxisMax = 18.916f;
                        xAxisMin = 3.0f;
                        yAxisMax = 3880.0f;
                        yTickCount = 11;
                        xTickCount = 6;
                    } else {
                        yAxisMax = 110.0f;
                        xTickCount = 6;
                        xAxisMin = 3.0f;
                        xAxisMax = 18.916f;
                        yTickCount = 12;
                    }
                }
                // Weight axes always start at zero; only the maximum and label count depend on
                // unit and age.
                yAxisMin = 0.0f;
            } else if (ui.chartType == 2) {
                // ChartType 2 keeps a month axis at every age, matching setKoreaCharts, which
                // never uses year X values for it.
                bottomXAxisLabel = StringResources.getString(ui.getContext(), R.string.age_month, "resources.getString(stringResId)");
                if (UnitFormatter.getHeadCircumferenceUnit(UnitHolder.INSTANCE) == LengthUnit.Cm) {
                    yAxisMax = 58.0f;
                    yAxisMin = 30.0f;
                    yTickCount = 15;
                } else {
                    yAxisMax = 23.0f;
                    yAxisMin = 11.0f;
                    yTickCount = 13;
                }
                xTickCount = 8;
                xAxisMin = 0.0f;
            } else {
                // ChartType 3, 4, 5 and any other value share a year axis from 2 to 18.916 and a Y
                // range of 10–32.
                bottomXAxisLabel = StringResources.getString(ui.getContext(), R.string.age_year, "resources.getString(stringResId)");
                xAxisMin = 2.0f;
                yAxisMax = 32.0f;
                yAxisMin = 10.0f;
                yTickCount = 12;
                xTickCount = 9;
                xAxisMax = 18.916f;
            }
            ui.footerLabel.setText(bottomXAxisLabel);
            ui.chart.getXAxis().setAxisMinimum(xAxisMin);
            ui.chart.getXAxis().setAxisMaximum(xAxisMax);
            ui.chart.getXAxis().setLabelCount(xTickCount, true);
            ui.startLabel.setText(leftYLabel);
            ui.chart.getAxisLeft().setAxisMinimum(yAxisMin);
            ui.chart.getAxisLeft().setAxisMaximum(yAxisMax);
            ui.chart.getAxisLeft().setLabelCount(yTickCount, true);
            // One legend item per kept Korean curve: nine, or ten when chartType 3 also keeps
            // position 8, which adds the 85th item below.
            ChartCard.addLegendItems(ui, CollectionsKt.listOf(new kotlin.Pair[]{
                new kotlin.Pair(R.drawable.legend_line_bottom, "3rd"),
                new kotlin.Pair(R.drawable.legend_dash_line_bottom_11dp, "5th"),
                new kotlin.Pair(R.drawable.legend_dash_line_bottom_7dp, "10th"),
                new kotlin.Pair(R.drawable.legend_dash_line_bottom_4dp, "25th"),
                new kotlin.Pair(R.drawable.legend_line_middle, "50th"),
                new kotlin.Pair(R.drawable.legend_dash_line_top_4dp, "75th")
            }));
            if (ui.chartType == 3) {
                ChartCard.addLegendItem(ui, R.drawable.legend_line_middle, "85th");
            }
            ChartCard.addLegendItems(ui, CollectionsKt.listOf(new kotlin.Pair[]{
                new kotlin.Pair(R.drawable.legend_dash_line_top_7dp, "90th"),
                new kotlin.Pair(R.drawable.legend_dash_line_top_11dp, "95th"),
                new kotlin.Pair(R.drawable.legend_line_top, "97th")
            }));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(locale, Locale.JAPAN.getCountry())) {
            // The Japanese X axis runs in years from 0 and ends at 6 under 72 months, or at 18
            // from then on. setJapanCharts draws its dashed overlay only when the maximum equals
            // 18.0f, so the two values must stay equal.
            String bottomXAxisLabel = StringResources.getString(ui.getContext(), R.string.age_year, "resources.getString(stringResId)");
            String leftYLabel = UnitFormatter.getMeasurementLabel(UnitHolder.INSTANCE, ui.chartType);
            String rightYLabel;
            float yAxisMin;
            // These are defaults for branches that set only some values. For example, chartType 1
            // in kilograms under 72 months keeps 0–35 with 8 labels, a step of 35/7 = 5.
            float yAxisMax = 35.0f;
            int yTickCount = 16;
            float xAxisMax;
            int xTickCount;
            float rightAxisMax;
            // Only chartType 0 gets a right axis. It is labelled with chartType 4's measurement
            // label and scaled for the rate curves.
            if (ui.chartType == 0) {
                rightYLabel = UnitFormatter.getMeasurementLabel(UnitHolder.INSTANCE, 4);
                // In centimetres the left axis runs 30–140 and the right 0–33, both with 12
                // labels, so the steps are 10 and 3 and each label row lines up across both axes.
                if (ageMonths < 72) {
                    if (UnitFormatter.getStatureUnit(UnitHolder.INSTANCE) == heightUnit) {
                        yAxisMin = 30.0f;
                        yAxisMax = 140.0f;
                        rightAxisMax = 33.0f;
                        yTickCount = 12;
                    } else {
                        yAxisMin = 11.0f;
                        yAxisMax = 56.0f;
                        rightAxisMax = 13.0f;
                        yTickCount = 16;
                    }
                    // Seven items for the seven stature keys, from +2SD down to −3SD.
                    ChartCard.addLegendItems(ui, CollectionsKt.listOf(new kotlin.Pair[]{
                        new kotlin.Pair(R.drawable.legend_line_top, "+2SD"),
                        new kotlin.Pair(R.drawable.legend_line_top, "+1SD"),
                        new kotlin.Pair(R.drawable.legend_line_middle, StringResources.getString(ui.getContext(), R.string.average, "resources.getString(stringResId)")),
                        new kotlin.Pair(R.drawable.legend_line_bottom, "-1SD"),
                        new kotlin.Pair(R.drawable.legend_line_bottom, "-2SD"),
                        new kotlin.Pair(R.drawable.legend_line_bottom, "-2.5SD"),
                        new kotlin.Pair(R.drawable.legend_line_bottom, "-3SD")
                    }));
                    xTickCount = 7;
                    xAxisMax = 6.0f;
                } else {
                    // From 72 months, centimetres give 40–190 on the left and 0–30 on the right
                    // with the default 16 labels, steps of 10 and 2. The other unit gives 15–75
                    // and 0–12 with 13 labels, steps of 5 and 1.
                    if (UnitFormatter.getStatureUnit(UnitHolder.INSTANCE) == heightUnit) {
                        yAxisMin = 40.0f;
                        yAxisMax = 190.0f;
                        rightAxisMax = 30.0f;
                    } else {
                        yAxisMin = 15.0f;
                        yAxisMax = 75.0f;
                        rightAxisMax = 12.0f;
                        yTickCount = 13;
                    }
                    // The five extra dashed items stand for the five keys of the dashed overlay
                    // that setJapanCharts adds when the X axis ends at 18.
                    ChartCard.addLegendItems(ui, CollectionsKt.listOf(new kotlin.Pair[]{
                        new kotlin.Pair(R.drawable.legend_line_top, "+2SD"),
                        new kotlin.Pair(R.drawable.legend_line_top, "+1SD"),
                        new kotlin.Pair(R.drawable.legend_line_middle, StringResources.getString(ui.getContext(), R.string.average, "resources.getString(stringResId)")),
                        new kotlin.Pair(R.drawable.legend_line_bottom, "-1SD"),
                        new kotlin.Pair(R.drawable.legend_line_bottom, "-2SD"),
                        new kotlin.Pair(R.drawable.legend_line_bottom, "-2.5SD"),
                        new kotlin.Pair(R.drawable.legend_line_bottom, "-3SD"),
                        new kotlin.Pair(R.drawable.legend_dash_line_top_4dp, "+2SD"),
                        new kotlin.Pair(R.drawable.legend_dash_line_top_4dp, "+1SD"),
                        new kotlin.Pair(R.drawable.legend_dash_line_middle_4dp, "mean"),
                        new kotlin.Pair(R.drawable.legend_dash_line_bottom_4dp, "-1SD"),
                        new kotlin.Pair(R.drawable.legend_dash_line_bottom_4dp, "-2SD")
                    }));
                    xTickCount = 10;
                    xAxisMax = 18.0f;
                }
            } else if (ui.chartType == 1) {
                if (ageMonths < 72) {
                    if (UnitFormatter.getWeightUnit(UnitHolder.INSTANCE) == weightUnit) {
                        yTickCount = 8;
                    } else {
                        yAxisMax = 1235.0f;
                        yTickCount = 14;
                    }
                    xTickCount = 7;
                    xAxisMax = 6.0f;
                } else if (UnitFormatter.getWeightUnit(UnitHolder.INSTANCE) == weightUnit) {
                    yTickCount = 12;
                    xAxisMax = 18.0f;
                    xTickCount = 10;
                    yAxisMax = 110.0f;
                } else {
                    xAxisMax = 18.0f;
                    xTickCount = 10;
                    yTickCount = 11;
                    yAxisMax = 3880.0f;
                }
                ChartCard.addLegendItems(ui, CollectionsKt.listOf(new kotlin.Pair[]{
                    new kotlin.Pair(R.drawable.legend_line_top, "+2SD"),
                    new kotlin.Pair(R.drawable.legend_line_top, "+1SD"),
                    new kotlin.Pair(R.drawable.legend_line_middle, StringResources.getString(ui.getContext(), R.string.average, "resources.getString(stringResId)")),
                    new kotlin.Pair(R.drawable.legend_line_bottom, "-1SD"),
                    new kotlin.Pair(R.drawable.legend_line_bottom, "-2SD")
                }));
                // A null rightYLabel here, and in the branches below, turns the right axis off.
                yAxisMin = 0.0f;
                rightAxisMax = 0.0f;
                rightYLabel = null;
            } else if (ui.chartType == 2) {
                if (UnitFormatter.getHeadCircumferenceUnit(UnitHolder.INSTANCE) == LengthUnit.Cm) {
                    yAxisMin = 25.0f;
                    yAxisMax = 60.0f;
                    yTickCount = 12;
                } else {
                    yAxisMin = 9.0f;
                    yAxisMax = 24.0f;
                    yTickCount = 16;
                }
                ChartCard.addLegendItems(ui, CollectionsKt.listOf(new kotlin.Pair[]{
                    new kotlin.Pair(R.drawable.legend_line_bottom, "3rd"),
                    new kotlin.Pair(R.drawable.legend_dash_line_bottom_7dp, "10th"),
                    new kotlin.Pair(R.drawable.legend_dash_line_bottom_4dp, "25th"),
                    new kotlin.Pair(R.drawable.legend_line_middle, "50th"),
                    new kotlin.Pair(R.drawable.legend_dash_line_top_4dp, "75th"),
                    new kotlin.Pair(R.drawable.legend_dash_line_top_7dp, "90th"),
                    new kotlin.Pair(R.drawable.legend_line_top, "97th")
                }));
                rightYLabel = null;
                xTickCount = 7;
                rightAxisMax = 0.0f;
                xAxisMax = 6.0f;
            } else if (ui.chartType == 5) {
                if (UnitFormatter.getChestCircumferenceUnit(UnitHolder.INSTANCE) == ShortLengthUnit.Cm) {
                    yAxisMin = 25.0f;
                    yAxisMax = 72.0f;
                    yTickCount = 16;
                } else {
                    yAxisMin = 9.0f;
                    yAxisMax = 29.0f;
                    yTickCount = 11;
                }
                ChartCard.addLegendItems(ui, CollectionsKt.listOf(new kotlin.Pair[]{
                    new kotlin.Pair(R.drawable.legend_line_bottom, "3rd"),
                    new kotlin.Pair(R.drawable.legend_dash_line_bottom_7dp, "10th"),
                    new kotlin.Pair(R.drawable.legend_dash_line_bottom_4dp, "25th"),
                    new kotlin.Pair(R.drawable.legend_line_middle, "50th"),
                    new kotlin.Pair(R.drawable.legend_dash_line_top_4dp, "75th"),
                    new kotlin.Pair(R.drawable.legend_dash_line_top_7dp, "90th"),
                    new kotlin.Pair(R.drawable.legend_line_top, "97th")
                }));
                rightYLabel = null;
                xTickCount = 7;
                rightAxisMax = 0.0f;
                xAxisMax = 6.0f;
            } else {
                if (ageMonths < 72) {
                    yAxisMax = 25.0f;
                    yTickCount = 16;
                    xTickCount = 7;
                    xAxisMax = 6.0f;
                } else {
                    yAxisMax = 36.0f;
                    xAxisMax = 18.0f;
                    yTickCount = 14;
                    xTickCount = 10;
                }
                ChartCard.addLegendItems(ui, CollectionsKt.listOf(new kotlin.Pair[]{
                    new kotlin.Pair(R.drawable.legend_line_bottom, "3rd"),
                    new kotlin.Pair(R.drawable.legend_dash_line_bottom_7dp, "10th"),
                    new kotlin.Pair(R.drawable.legend_dash_line_bottom_4dp, "25th"),
                    new kotlin.Pair(R.drawable.legend_line_middle, "50th"),
                    new kotlin.Pair(R.drawable.legend_dash_line_top_4dp, "75th"),
                    new kotlin.Pair(R.drawable.legend_dash_line_top_7dp, "90th"),
                    new kotlin.Pair(R.drawable.legend_line_top, "97th")
                }));
                yAxisMin = 10.0f;
                rightAxisMax = 0.0f;
                rightYLabel = null;
            }
            ui.footerLabel.setText(bottomXAxisLabel);
            ui.chart.getXAxis().setAxisMinimum(0.0f);
            ui.chart.getXAxis().setAxisMaximum(xAxisMax);
            ui.chart.getXAxis().setLabelCount(xTickCount, true);
            ui.startLabel.setText(leftYLabel);
            ui.chart.getAxisLeft().setAxisMinimum(yAxisMin);
            ui.chart.getAxisLeft().setAxisMaximum(yAxisMax);
            ui.chart.getAxisLeft().setLabelCount(yTickCount, true);
            // Every type but 0 gets a null label and a disabled right axis, and rightAxisMax stays
            // 0 so the disabled axis is collapsed.
            ui.endLabel.setText(rightYLabel);
            ui.chart.getAxisRight().setEnabled(rightYLabel != null);
            ui.chart.getAxisRight().setAxisMinimum(0.0f);
            ui.chart.getAxisRight().setAxisMaximum(rightAxisMax);
            // The right axis uses the same label count as the left, so the labels on both axes sit
            // at the same heights.
            ui.chart.getAxisRight().setLabelCount(yTickCount, true);
        } else {
            // WHO scheme: no right axis, and a fixed X axis from 0 to 5 years with 6 labels, one
            // per year. Only the Y range depends on chartType and unit.
            ui.chart.getAxisRight().setEnabled(false);
            ui.chart.getAxisRight().setAxisMinimum(0.0f);
            ui.chart.getAxisRight().setAxisMaximum(0.0f);
            String bottomXAxisLabel = StringResources.getString(ui.getContext(), R.string.age_year, "resources.getString(stringResId)");
            String leftYLabel = UnitFormatter.getMeasurementLabel(UnitHolder.INSTANCE, ui.chartType);
            float yAxisMin;
            float yAxisMax;
            int yTickCount;
            // For chartType 0, centimetres give 40–125 with 18 labels, a step of 85/17 = 5. The
            // other unit gives 15–51 with 19 labels, a step of 36/18 = 2.
            if (ui.chartType == 0) {
                if (UnitFormatter.getStatureUnit(UnitHolder.INSTANCE) == heightUnit) {
                    yAxisMin = 40.0f;
                    yAxisMax = 125.0f;
                    yTickCount = 18;
                } else {
                    yAxisMin = 15.0f;
                    yAxisMax = 51.0f;
                    yTickCount = 19;
                }
            } else if (ui.chartType == 1) {
                if (UnitFormatter.getWeightUnit(UnitHolder.INSTANCE) == weightUnit) {
                    yTickCount = 14;
                    yAxisMax = 26.0f;
                } else {
                    yTickCount = 18;
                    yAxisMax = 918.0f;
                }
                yAxisMin = 0.0f;
            } else if (ui.chartType == 2) {
                if (UnitFormatter.getHeadCircumferenceUnit(UnitHolder.INSTANCE) == LengthUnit.Cm) {
                    yAxisMin = 32.0f;
                    yAxisMax = 56.0f;
                    yTickCount = 13;
                } else {
                    yAxisMin = 12.0f;
                    yAxisMax = 23.0f;
                    yTickCount = 12;
                }
            } else {
                yAxisMin = 8.0f;
                yAxisMax = 23.0f;
                yTickCount = 16;
            }
            ui.footerLabel.setText(bottomXAxisLabel);
            ui.chart.getXAxis().setAxisMinimum(0.0f);
            ui.chart.getXAxis().setAxisMaximum(5.0f);
            ui.chart.getXAxis().setLabelCount(6, true);
            ui.startLabel.setText(leftYLabel);
            ui.chart.getAxisLeft().setAxisMinimum(yAxisMin);
            ui.chart.getAxisLeft().setAxisMaximum(yAxisMax);
            ui.chart.getAxisLeft().setLabelCount(yTickCount, true);
            // Five items, one per curve that buildSparseSet keeps.
            ChartCard.addLegendItems(ui, CollectionsKt.listOf(new kotlin.Pair[]{
                new kotlin.Pair(R.drawable.legend_line_bottom, "3rd"),
                new kotlin.Pair(R.drawable.legend_dash_line_bottom_4dp, "15th"),
                new kotlin.Pair(R.drawable.legend_line_middle, "50th"),
                new kotlin.Pair(R.drawable.legend_dash_line_top_4dp, "85th"),
                new kotlin.Pair(R.drawable.legend_line_top, "97th")
            }));
        }
        // Collects each legend item's text from the second child of every LinearLayout in
        // legendFlow. Items that are not LinearLayouts, or have no TextView there, are skipped.
        ArrayList<CharSequence> labels = new ArrayList<>();
        Iterator indices = ((Iterable) kotlin.ranges.RangesKt.until(0, ui.legendFlow.getChildCount())).iterator();
        while (indices.hasNext()) {
            int index = ((IntIterator) indices).nextInt();
            View childAt = ViewGroupKt.get(ui.legendFlow, index);
            LinearLayout linearLayout = childAt instanceof LinearLayout ? (LinearLayout) childAt : null;
            CharSequence cs = null;
            if (linearLayout != null) {
                TextView textView;
                try {
                    // core-ktx ViewGroup.get throws IndexOutOfBoundsException when an item has
                    // fewer than two children. The catch turns that into a missing label.
                    View childAt2 = ViewGroupKt.get(linearLayout, 1);
                    textView = childAt2 instanceof TextView ? (TextView) childAt2 : null;
                } catch (Exception unused) {
                    textView = null;
                }
                if (textView != null) {
                    cs = textView.getText();
                }
            }
            if (cs != null) {
                labels.add(cs);
            }
        }
        // The widest legend label sets a common width for all labels
        CharSequence maxText = null;
        Iterator<CharSequence> labelIterator = labels.iterator();
        // Only a strictly wider label replaces the current one, so ties keep the earlier label. A
        // single label is taken without being measured.
        if (labelIterator.hasNext()) {
            maxText = labelIterator.next();
            if (labelIterator.hasNext()) {
                float maxWidth = TextMeasurer.measure(maxText.toString(), 0, 0, 0, false, 15).width;
                do {
                    CharSequence label = labelIterator.next();
                    float width = TextMeasurer.measure(label.toString(), 0, 0, 0, false, 15).width;
                    if (Float.compare(maxWidth, width) < 0) {
                        maxText = label;
                        maxWidth = width;
                    }
                } while (labelIterator.hasNext());
            }
        }
        if (maxText != null) {
            // The widest label is measured again with a second set of TextMeasurer arguments, and
            // 8 dp is added. For example, a 40 px measurement at density 2.0 gives 40 + 16 = 56 px
            // for every label.
            int targetWidthPx = (int) TextMeasurer.measure(maxText.toString(), 12, 2, 0, false, 12).width
                    + (int) (DisplayMetricsUtils.getDisplayMetrics(ui.getContext(), "resources").density * 8);
            Iterator indices2 = ((Iterable) kotlin.ranges.RangesKt.until(0, ui.legendFlow.getChildCount())).iterator();
            while (indices2.hasNext()) {
                int index = ((IntIterator) indices2).nextInt();
                View labelView = ViewGroupKt.get(ui.legendFlow, index);
                LinearLayout linearLayout = labelView instanceof LinearLayout ? (LinearLayout) labelView : null;
                if (linearLayout == null) {
                    continue;
                }
                TextView text;
                try {
                    View labelTextEl = ViewGroupKt.get(linearLayout, 1);
                    text = labelTextEl instanceof TextView ? (TextView) labelTextEl : null;
                } catch (Exception unused) {
                    text = null;
                }
                if (text == null) {
                    continue;
                }
                ViewGroup.LayoutParams layoutParams = text.getLayoutParams();
                // All labels get the same width so the legend columns line up; setLayoutParams
                // requests a new layout.
                layoutParams.width = targetWidthPx;
                text.setLayoutParams(layoutParams);
            }
            ui.legendFlow.invalidate();
        }
        // Replacing the LineData drops every curve, record and rate set. Clearing the highlight
        // and marker removes any boundary marker, so later setCharts and setRecords calls start
        // from an empty chart.
        ui.chart.setData(new LineData());
        ui.chart.highlightValue(null);
        ui.chart.setMarker(null);
    }

    /**
     * Draws the reference curves for chartType into the LineData installed by setChartProperties.
     * It picks the Korean, Japanese or WHO builder from the device language, with WHO covering
     * every language other than ja and ko. No existing set is removed, so calling it twice without
     * setChartProperties in between adds the curves twice.
     */
    public final void setCharts(List<? extends StandardGrowthChart> chartList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chartList, "results");
        String locale = Locale.getDefault().getLanguage();
        if (kotlin.jvm.internal.Intrinsics.areEqual(locale, "ja")) {
            locale = "JP";
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(locale, "ko")) {
            locale = "KR";
        } else {
            locale = "WHO";
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(locale, Locale.KOREA.getCountry())) {
            setKoreaCharts(chartList);
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(locale, Locale.JAPAN.getCountry())) {
            setWhoCharts(chartList);
        } else {
            setJapanCharts(chartList);
        }
        // notifyDataSetChanged recomputes the data bounds after the new sets, and invalidate
        // schedules the redraw.
        getUi().chart.notifyDataSetChanged();
        getUi().chart.invalidate();
    }

    /**
     * Replaces the measurement line labelled "records" with points from the given list, in list
     * order. For the Japanese chartType 0 it also replaces a right-axis "rate" line. An empty list
     * removes the old records set and adds nothing.
     */
    public final void setRecords(List<SelteRex> baseRecordList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRecordList, "records");
        // The lookup matches the exact label (ignoreCase false), so repeated calls replace the
        // records line instead of stacking it.
        ILineDataSet oldRecordSet = ((LineData) getUi().chart.getData()).getDataSetByLabel("records", false);
        if (oldRecordSet != null) {
            ((LineData) getUi().chart.getData()).removeDataSet(oldRecordSet);
        }
        // Sized to the list; collectionSizeOrDefault falls back to 10 only for iterables that are
        // not collections.
        ArrayList<Entry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(baseRecordList, 10));
        for (SelteRex record : baseRecordList) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(record, "record");
            String locale = Locale.getDefault().getLanguage();
            if (kotlin.jvm.internal.Intrinsics.areEqual(locale, "ja")) {
                locale = "JP";
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(locale, "ko")) {
                locale = "KR";
            } else {
                locale = "WHO";
            }

            if (!kotlin.jvm.internal.Intrinsics.areEqual(locale, Locale.KOREA.getCountry())) {
                Double rawValue = record.getValue(this.chartType);
                // A record with no value for this chartType is plotted at 0 after conversion.
                double value = rawValue != null ? rawValue : 0.0;
                // Japanese and WHO X axes are in years, so these records use the age in years at
                // each record's date.
                float years = record.getYears(this.account.getBirthday());
                entries.add(new Entry(
                    years,
                    (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, value)
                ));
            } else {
                // Current age in whole months, recomputed for every record, chooses the same month
                // or year X unit as the Korean curves and axes.
                int ageMonths = new Period(
                    app.ui.DateConverter.toDateTime(this.account.getBirthday()),
                    new org.joda.time.DateTime(),
                    PeriodType.months()
                ).getMonths();
                Double rawValue = record.getValue(this.chartType);
                if (rawValue == null) {
                    rawValue = 0.0;
                }
                double value = rawValue;
                // The X value is in months when chartType is 2, or when chartType is not 3 and the
                // account is under 36 months; otherwise it is in years. For example, a
                // 40-month-old on chartType 1 plots in years, matching the 3–18.916 year axis.
                float xVal = (this.chartType != 3 && (this.chartType == 2 || ageMonths < 36))
                        ? record.getMonths(this.account.getBirthday())
                        : record.getYears(this.account.getBirthday());
                entries.add(new Entry(
                    xVal,
                    (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, this.chartType, value)
                ));
            }
        }

        if (!entries.isEmpty()) {
            LineDataSet recordSet = new LineDataSet(entries, "records");
            Context context = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            recordSet.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));
            recordSet.setLineWidth(2.0f);
            Context context2 = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
            recordSet.setCircleColor(androidx.core.content.ContextCompat.getColor(context2, R.color.colorPrimary));
            recordSet.setDrawCircleHole(false);
            recordSet.setCircleRadius(2.5f);
            // Circles are drawn only for a single entry, since one point draws no line segment.
            recordSet.setDrawCircles(entries.size() == 1);
            recordSet.setDrawFilled(false);
            recordSet.setDrawHighlightIndicators(false);
            recordSet.setDrawValues(false);
            recordSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            ((LineData) getUi().chart.getData()).addDataSet(recordSet);

            // The rate line is built only for chartType 0, only under the Japanese scheme and only
            // with at least two records.
            if (this.chartType == 0) {
                String locale = Locale.getDefault().getLanguage();
                if (kotlin.jvm.internal.Intrinsics.areEqual(locale, "ja")) {
                    locale = "JP";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(locale, "ko")) {
                    locale = "KR";
                } else {
                    locale = "WHO";
                }
                // Yearly stature growth rate between consecutive records
                if (kotlin.jvm.internal.Intrinsics.areEqual(locale, Locale.JAPAN.getCountry()) && baseRecordList.size() > 1) {
                    // The old rate set is removed first so repeated calls don't stack rate lines.
                    ILineDataSet oldRateSet = ((LineData) getUi().chart.getData()).getDataSetByLabel("rate", false);
                    if (oldRateSet != null) {
                        ((LineData) getUi().chart.getData()).removeDataSet(oldRateSet);
                    }
                    SelteRex prevRecord = null;
                    org.joda.time.DateTime birthDate = t_2.h(app.ui.DateConverter.toDateTime(this.account.getBirthday()));
                    ArrayList<Entry> rateEntries = new ArrayList<>();
                    for (SelteRex record : baseRecordList) {
                        // Each record after the first is paired with the one before it in list
                        // order.
                        if (prevRecord != null) {
                            org.joda.time.DateTime prevDate = t_2.h(app.ui.DateConverter.toDateTime(prevRecord.getDate()));
                            org.joda.time.DateTime currDate = t_2.h(app.ui.DateConverter.toDateTime(record.getDate()));
                            double statureDiff = record.getStature() - prevRecord.getStature();
                            // Yearly rate = stature change divided by the day gap times 365.25;
                            // e.g. a 3 cm gain over 146 days gives 3 / 146 * 365.25 ≈ 7.5 per
                            // year. Two records on the same date have no day gap and give no
                            // rate point.
                            int dayGap = new Period(prevDate, currDate, PeriodType.days()).getDays();
                            if (dayGap == 0) {
                                prevRecord = record;
                                continue;
                            }
                            double statureRate = statureDiff / dayGap * 365.25d;
                            // Ages are days since birth divided by 365.25, and the point sits
                            // midway between the two records. For example, days 730 and 876 give
                            // ages ≈1.999 and ≈2.398, so x ≈ 2.198.
                            double prevAge = new Period(birthDate, prevDate, PeriodType.days()).getDays() / 365.25d;
                            double midAge = (new Period(birthDate, currDate, PeriodType.days()).getDays() / 365.25d + prevAge) / 2.0d;
                            // Converted with chartType 4's unit, the same one used for the
                            // right-axis rate curves and label.
                            double rateValue = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, 4, statureRate);
                            rateEntries.add(new Entry((float) midAge, (float) rateValue));
                        }
                        prevRecord = record;
                    }
                    LineDataSet rateSet = new LineDataSet(rateEntries, "rate");
                    rateSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

                    Context context3 = getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "context");
                    rateSet.setColor(androidx.core.content.ContextCompat.getColor(context3, R.color.blue_500));
                    rateSet.setLineWidth(2.0f);
                    Context context4 = getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "context");
                    rateSet.setCircleColor(androidx.core.content.ContextCompat.getColor(context4, R.color.blue_500));
                    rateSet.setDrawCircleHole(false);
                    rateSet.setCircleRadius(2.5f);
                    rateSet.setDrawCircles(rateEntries.size() == 1);
                    rateSet.setDrawFilled(false);
                    rateSet.setDrawHighlightIndicators(false);
                    rateSet.setDrawValues(false);
                    // STEPPED mode holds each rate flat until the next point instead of curving
                    // between points.
                    rateSet.setMode(LineDataSet.Mode.STEPPED);
                    ((LineData) getUi().chart.getData()).addDataSet(rateSet);
                }
            }

            // Recomputes bounds and redraws so the new records and rate sets appear.
            getUi().chart.notifyDataSetChanged();
            getUi().chart.invalidate();
        }
    }
}
