/*
 * Turns a picker value, read as a count of days after 0001-01-01, into a label for that day. When
 * the o_2.f check on the date passes, the label is the today string resource. Otherwise it is a
 * short localized date with parentheses and commas replaced by spaces, runs of spaces collapsed
 * and the ends trimmed.
 */
package ui.datetime;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.widget.NumberPicker;

import app.calendar.EditableNumberPicker;
import com.briberix.www.parentingdiary.R;

import java.util.regex.Pattern;

public final class DateLabelFormatter implements NumberPicker.Formatter {

    public final EditableNumberPicker view;

    public DateLabelFormatter(EditableNumberPicker view) {
        this.view = view;
    }

    @Override
    public String format(int value) {
        // Value 0 is 0001-01-01 and value 31 is 0001-02-01, each taken at the start of that day.
        org.joda.time.DateTime date = (new org.joda.time.LocalDate(1, 1, 1)).plusDays(value).toDateTimeAtStartOfDay();
        String result;
        if (androidx.activity.o_2.f(date)) {
            Context context = this.view.getContext();
            Resources resources = context.getResources();
            int resId = R.string.today;
            result = resources.getString(resId);
        } else {
            // abbreviated weekday and date without the year
            result = DateUtils.formatDateTime(this.view.getContext(), date.getMillis(), 524314);

            // For example "Tue, Mar 5" becomes "Tue  Mar 5" here, and then "Tue Mar 5" once the
            // spaces are collapsed and trimmed below.
            String withoutPunctuation = Pattern.compile("[(),]").matcher(result).replaceAll(" ");

            String multipleSpaces = " +";
            result = kotlin.text.StringsKt.trim(Pattern.compile(multipleSpaces).matcher(withoutPunctuation).replaceAll(" ")).toString();
        }

        return result;
    }

}
