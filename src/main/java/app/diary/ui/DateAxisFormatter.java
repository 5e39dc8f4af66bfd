/*
 * Labels a line chart's x-axis with dates from the TemperatureRecord attached to each entry of the
 * chart's first data set, reading the axis value as an entry index. Each label holds the entry's
 * day and time, and a year-and-month line is placed above it when the entry's month differs from
 * the previous entry's month.
 */
package app.diary.ui;

import app.ui.DateConverter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateAxisFormatter extends ValueFormatter {
    /**
     * The chart's current data is read on every call, so labels follow data that is replaced after
     * construction.
     */
    public final LineChart chart;

    public DateAxisFormatter(LineChart chart) {
        this.chart = chart;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float f10) {
        // Only data set 0 is consulted, and a chart without that set gets blank labels.
        ILineDataSet iLineDataSet = (ILineDataSet) ((LineData) this.chart.getData()).getDataSetByIndex(0);
        if (iLineDataSet == null) {
            return "";
        }
        // The cast truncates toward zero, so 2.9 reads entry 2 and -0.5 reads entry 0; values of
        // -1 or less, or at least the entry count, give an empty label.
        int i7 = (int) f10;
        if (i7 < 0 || i7 >= iLineDataSet.getEntryCount()) {
            return "";
        }
        Object data = iLineDataSet.getEntryForIndex(i7).getData();
        TemperatureRecord temperatureRecord = data instanceof TemperatureRecord ? (TemperatureRecord) data : null;
        if (temperatureRecord == null) {
            return "";
        }
        TemperatureRecord temperatureRecord2 = null;
        if (iLineDataSet.getEntryCount() != 0) {
            int entryCount = iLineDataSet.getEntryCount();
            // This holds the previous entry's record, which stays null for index 0 or when that
            // entry's data is not a TemperatureRecord, and a null record forces the two-line
            // label.
            int i10 = i7 - 1;
            if (i10 >= 0 && i10 < entryCount) {
                BaseEntry entryForIndex = iLineDataSet.getEntryForIndex(i10);
                Object data2 = entryForIndex != null ? entryForIndex.getData() : null;
                if (data2 instanceof TemperatureRecord) {
                    temperatureRecord2 = (TemperatureRecord) data2;
                }
            }
        }
        Locale locale = Locale.getDefault();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Both patterns come from getBestDateTimePattern for the current default locale and are
        // rebuilt on each call, so a locale change applies to the next label.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yMMM"), Locale.getDefault());
        Locale locale2 = Locale.getDefault();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale2, "dHHmm"), Locale.getDefault());
        // the first line is only shown when the month changes from the previous entry
        if (temperatureRecord2 == null || DateConverter.toDateTime(temperatureRecord2.getDate()).getYear() != DateConverter.toDateTime(temperatureRecord.getDate()).getYear() || DateConverter.toDateTime(temperatureRecord2.getDate()).getMonthOfYear() != DateConverter.toDateTime(temperatureRecord.getDate()).getMonthOfYear()) {
            return simpleDateFormat.format(temperatureRecord.getDate()) + "\n" + simpleDateFormat2.format(temperatureRecord.getDate());
        }
        // For example, with entries on 3 and 4 March, the second entry gets only this day-and-time
        // line.
        String format = simpleDateFormat2.format(temperatureRecord.getDate());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "");
        return format;
    }
}
