/*
 * Labels a picker value that counts days after 0001-01-01, the encoding DateTimePicker2 uses for
 * its DateTime-mode day picker. When the check on that date passes, the today string resource is
 * shown. Otherwise a localized short date is tidied by turning parentheses and commas into spaces,
 * collapsing runs of spaces and trimming.
 */
package ui.datetime;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.NumberPicker;

import app.calendar.EditableNumberPicker;
import com.briberix.www.parentingdiary.R;
import org.joda.time.DateTime;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

public final class TodayLabelFormatter implements NumberPicker.Formatter {
    public final EditableNumberPicker view;

    public TodayLabelFormatter(EditableNumberPicker view) {
        this.view = view;
    }

    @Override
    public String format(int value) {
        String result;

        org.joda.time.LocalDate date = new org.joda.time.LocalDate(1, 1, 1);
        // Midnight of that day in the default zone, so a value of 0 is 0001-01-01.
        DateTime localDate = date.plusDays(value).toDateTimeAtStartOfDay();

        if (androidx.activity.o_2.f(localDate)) {
            Context context = this.view.getContext();
            result = context.getResources().getString(R.string.today);
        } else {
            Context context = this.view.getContext();
            // abbreviated weekday and date, without the year
            String formattedDate = DateUtils.formatDateTime(context, localDate.getMillis(), 524314);
            // For example, a formatted "Tue, Mar 5" becomes "Tue  Mar 5" here and "Tue Mar 5"
            // after the next two steps.
            Pattern pattern = Pattern.compile("[(),]");
            String cleanedDate = pattern.matcher(formattedDate).replaceAll(" ");
            pattern = Pattern.compile(" +");
            String singleSpaceDate = pattern.matcher(cleanedDate).replaceAll(" ");
            result = StringsKt.trim(singleSpaceDate).toString();
        }

        return result;
    }
}
