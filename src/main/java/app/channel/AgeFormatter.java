/*
 * Turns an account's birthday, moved forward by its birthday offset in days, into an age text
 * measured up to a given date. Each method builds a Joda-Time period from that start to the target
 * date and picks its counts from it. It then formats them with a string resource taken from the
 * current application context. The instance field holds the shared singleton, and the $default
 * variants fill in left-out arguments from a bit mask; the months form exists only as such a
 * variant.
 */
package app.channel;

import android.content.Context;
import android.content.res.Resources;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.Arrays;
import java.util.Date;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.DateTime;
import tasks.ResourceStrings;
import app.ui.DateConverter;
import app.util2.MiscUtilsKt;

public final class AgeFormatter {

    public final static AgeFormatter instance = new AgeFormatter();

    public final String formatAgeInDays(Account account, Date to) {
        // The start point is the birthday plus birthdayOffset days, so a positive offset shortens
        // the age shown.
        DateTime from = androidx.activity.t_2.h(DateConverter.toDateTime(account.getBirthday())).plusDays(account.getBirthdayOffset());
        // A days-only period gives the whole day count; for example, a start ten days before the
        // target date gives 10.
        Object[] args = {new Period(from, DateConverter.toDateTime(to), PeriodType.days()).getDays()};
        Context context = MiscUtilsKt.getCurrentApplication();
        Object[] formatArgs = Arrays.copyOf(args, 1);
        Resources resources = context.getResources();
        return ResourceStrings.getFormattedString(formatArgs, formatArgs.length, resources, R.string.format_age_day,
                "resources.getString(stringResId, *formatArgs)");
    }

    // Bit 2 of the mask replaces the date with the current date
    public static String formatAgeInDays$default(AgeFormatter ageFormatter, Account account, Date date, int i) {
        return ageFormatter.formatAgeInDays(account, (i & 2) != 0 ? new Date() : null);
    }

    public final String formatAgeInWeeks(Account account, Date to) {
        DateTime from = androidx.activity.t_2.h(DateConverter.toDateTime(account.getBirthday())).plusDays(account.getBirthdayOffset());
        int days = new Period(from, DateConverter.toDateTime(to), PeriodType.days()).getDays();
        // Example: 17 days gives 2 weeks and 3 days, since 17 / 7 = 2 and 17 % 7 = 3.
        Object[] args = {days / 7, days % 7};
        Context context = MiscUtilsKt.getCurrentApplication();
        Object[] formatArgs = Arrays.copyOf(args, 2);
        Resources resources = context.getResources();
        return ResourceStrings.getFormattedString(formatArgs, formatArgs.length, resources, R.string.format_age_week,
                "resources.getString(stringResId, *formatArgs)");
    }

    // Bit 2 of the mask replaces the date with the current date
    public static String formatAgeInWeeks$default(AgeFormatter ageFormatter, Account account, Date date, int i) {
        return ageFormatter.formatAgeInWeeks(account, (i & 2) != 0 ? new Date() : null);
    }

    // Bit 2 of the mask defaults the date to now, bit 4 defaults the flag to false
    public static String formatAgeInMonths$default(AgeFormatter ageFormatter, Account account, Date date, boolean flag, int i) {
        if ((i & 2) != 0) {
            date = new Date();
        }
        if ((i & 4) != 0) {
            flag = false;
        }
        DateTime from = androidx.activity.t_2.h(DateConverter.toDateTime(account.getBirthday())).plusDays(account.getBirthdayOffset());
        // A year-month-day period splits the span into whole years, then leftover months, then
        // leftover days.
        Period period = new Period(from, DateConverter.toDateTime(date), PeriodType.yearMonthDay());
        String result;

        // From three years on, the age is shown in years and months unless months are forced
        if ((period.getYears() < 3) || flag) {
            // Years fold into months here; for example, 2 years, 5 months and 10 days gives 29
            // months and 10 days.
            Object[] args = {period.getYears() * 12 + period.getMonths(), period.getDays()};
            Context context = MiscUtilsKt.getCurrentApplication();
            Object[] formatArgs = Arrays.copyOf(args, 2);
            Resources resources = context.getResources();
            result = ResourceStrings.getFormattedString(formatArgs, formatArgs.length, resources, R.string.format_age_month_under_36,
                    "resources.getString(stringResId, *formatArgs)");
        } else {
            // Example: 4 years, 2 months and 10 days shows as 4 and 2, and the leftover days are
            // dropped.
            Object[] args = {period.getYears(), period.getMonths()};
            Context context = MiscUtilsKt.getCurrentApplication();
            Object[] formatArgs = Arrays.copyOf(args, 2);
            Resources resources = context.getResources();
            result = ResourceStrings.getFormattedString(formatArgs, formatArgs.length, resources, R.string.format_age_month_over_36,
                    "resources.getString(stringResId, *formatArgs)");
        }
        return result;
    }
}
