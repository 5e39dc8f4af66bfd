/*
 * Handles a chosen date range for the temperature export. The second argument is a Pair of two
 * DateTimes; it becomes the fragment's from and to dates, the formatted range is written into the
 * day picker, and the records are reloaded. A null pair changes nothing, and the first argument is
 * never read.
 */
package app.diary.ui;

import android.text.format.DateUtils;

import androidx.fragment.app.FragmentActivity;

import org.joda.time.DateTime;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DateRangeUpdater extends Lambda implements Function2 {
    public final TemperatureExportFragment viewModel;
    public final FragmentActivity activity;

    public DateRangeUpdater(TemperatureExportFragment viewModel, FragmentActivity activity) {
        super(2);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result, Object value) {
        Pair pair = (Pair) value;
        if (pair != null) {
            DateTime first = (DateTime) pair.getFirst();
            DateTime second = (DateTime) pair.getSecond();
            viewModel.fromDate = first;
            viewModel.toDate = second;
            TemperatureEntryView ui = viewModel.ui;
            // formatDateRange treats its end as exclusive, so one millisecond is added to keep the
            // chosen end instant inside the shown range; the flags value is passed through as it
            // stands.
            ui.dayPicker.setText(DateUtils.formatDateRange(activity, first.getMillis(), 1L + second.getMillis(), 131092));
            viewModel.loadRecords();
        }
        return Unit.INSTANCE;
    }
}
