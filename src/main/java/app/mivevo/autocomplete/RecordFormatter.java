/*
 * Turns diary records and their totals into display text: a name-and-amount summary with an
 * optional elapsed time, a start time or start-to-end range, count and duration totals for a day,
 * and a sentence describing an activity that is running or paused. Status codes from
 * MiveVo.Companion decide which amount formatter and which string template apply: feeding statuses
 * use the feeding-amount formatter and baby foods uses its own. Text comes from the resources of
 * the context returned by MiscUtilsKt.getCurrentApplication. formatDailySummary feeds
 * formatSummary, formatRecordTimeDefault feeds formatRecordTime, and the methods keep no state
 * between calls.
 */
package app.mivevo.autocomplete;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;

import app.growth.picker.ResourceStrings;
import app.mivevo.MiveVoEntry;
import app.mivevo.MiveVoStats;
import app.locale.UnitHolder;
import app.prefs.UnitFormatter;
import app.ui.ColorResolver;
import app.ui.DateConverter;
import app.util2.MiscUtilsKt;
import app.util3.AppUtils;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import kotlin.text.StringsKt;


public final class RecordFormatter {

    /**
     * Fills format_name_amount with the setting's name and an amount chosen by status, then trims
     * it. For a record of type 1 it also appends the start-to-end duration in parentheses via
     * format_single_string_parentheses.
     */
    public static final String formatRecordSummary(ChartContentListener listener, MiveVo record,
            MiveVoSetting setting) {
        String amount = "";
        String name;
        // A missing setting or a null name gives an empty name rather than a null template
        // argument.
        if (setting == null || (name = setting.getName()) == null) {
            name = "";
        }
        int status = record.getStatus();
        MiveVo.Companion companion = MiveVo.Companion;
        // Only the four bottle and pumping statuses and baby foods get an amount; every other
        // status keeps the empty string set above.
        if (status == companion.getBOTTLE_BREAST_MILK() || status == companion.getBOTTLE_POWDERED_MILK()
                || status == companion.getBREAST_PUMPING_LEFT() || status == companion.getBREAST_PUMPING_RIGHT()) {
            amount = UnitFormatter.formatFeedingAmount(UnitHolder.INSTANCE, record.getAmount());
        } else if (status == companion.getBABY_FOODS()) {
            amount = UnitFormatter.formatBabyFoodsAmount(UnitHolder.INSTANCE, record.getAmount());
        }
        Context context = MiscUtilsKt.getCurrentApplication();
        Object[] args = {name, amount};
        String string = context.getResources().getString(R.string.format_name_amount, Arrays.copyOf(args, 2));
        // Trimming removes whitespace left at either end, such as when the name or the amount is
        // empty.
        String summary = StringsKt.trim(string).toString();
        if (record.getRecordType() == 1) {
            // append the elapsed time of the record in parentheses
            StringBuilder builder = android.support.v4.media.BuilderOfText.of(summary);
            Context context1 = MiscUtilsKt.getCurrentApplication();
            Object[] args1 = new Object[1];
            Date startTime = record.getStartTime();
            Date endTime = record.getEndTime();
            // A type 1 record must have an end time; without one this throws NullPointerException
            // before anything is appended.
            Objects.requireNonNull(endTime);
            // Restricting the period to hours and minutes folds whole days into hours and drops
            // seconds. For example, 09:00 to 10:45:50 the next day gives hours 25 and minutes 45.
            Period period = new Period(DateConverter.toDateTime(startTime), DateConverter.toDateTime(endTime),
                    PeriodType.forFields(new DurationFieldType[]{DurationFieldType.hours(), DurationFieldType.minutes()}));
            int hours = period.getHours();
            int minutes = period.getMinutes();
            String duration;
            // Zero hours uses the minutes-only template even when minutes are also zero, so a
            // 40-second span reads as 0 minutes. Zero minutes uses hours only, and anything else
            // uses both.
            if (hours == 0) {
                Context context2 = MiscUtilsKt.getCurrentApplication();
                duration = tasks.ResourceStrings.getFormattedString(new Object[]{minutes}, 1, context2.getResources(),
                        R.string.format_minutes, "resources.getString(stringResId, *formatArgs)");
            } else if (minutes == 0) {
                Context context2 = MiscUtilsKt.getCurrentApplication();
                duration = tasks.ResourceStrings.getFormattedString(new Object[]{hours}, 1, context2.getResources(),
                        R.string.format_hours, "resources.getString(stringResId, *formatArgs)");
            } else {
                Context context2 = MiscUtilsKt.getCurrentApplication();
                duration = tasks.ResourceStrings.getFormattedString(new Object[]{hours, minutes}, 2, context2.getResources(),
                        R.string.format_hours_minutes, "resources.getString(stringResId, *formatArgs)");
            }
            args1[0] = duration;
            String string1 = context1.getResources()
                    .getString(R.string.format_single_string_parentheses, Arrays.copyOf(args1, 1));
            summary = builder.append(string1).toString();
        }
        return summary;
    }

    /**
     * Formats a start-to-end range when the record is type 1 and has an end time. In every other
     * case it formats the start time alone, including a type 1 record whose end is still null.
     */
    public static final String formatRecordTime(ChartContentListener listener, MiveVo record, int flags) {
        Date endTime = record.getEndTime();
        DateTime end;
        // A null end leaves end null, which sends the record to the single-time branch below.
        if (endTime != null) {
            end = DateConverter.toDateTime(endTime);
        } else {
            end = null;
        }
        String formatted;
        if (end != null && record.getRecordType() == 1) {
            // the range end is moved forward by one unit before formatting
            formatted = DateUtils.formatDateRange(MiscUtilsKt.getCurrentApplication(),
                    DateConverter.toDateTime(record.getStartTime()).getMillis(), end.plusMillis(1).getMillis(),
                    0x20000 | flags | 1 | 0x4000);
        } else {
            // Both branches OR the caller's flags with 1 and 0x4000, DateUtils' FORMAT_SHOW_TIME
            // and FORMAT_ABBREV_TIME, so a caller can add bits but cannot turn the time off. The
            // range branch also adds 0x20000, FORMAT_NUMERIC_DATE.
            formatted = DateUtils.formatDateTime(MiscUtilsKt.getCurrentApplication(),
                    DateConverter.toDateTime(record.getStartTime()).getMillis(), flags | 1 | 0x4000);
        }
        return formatted;
    }

    /**
     * Example: mask 2 with flags 64 calls formatRecordTime with flags 0, while mask 0 passes 64
     * through unchanged.
     */
    public static String formatRecordTimeDefault(ChartContentListener listener, MiveVo record, int flags,
            int mask) {
        // bit 2 of the mask means the flags were not given and default to 0
        return formatRecordTime(listener, record, (mask & 2) != 0 ? 0 : flags);
    }

    /**
     * Adapts a MiveVoEntry to the MiveVoStats that formatSummary reads, so daily totals share its
     * templates and arithmetic.
     */
    public static final String formatDailySummary(ChartContentListener listener, MiveVoEntry entry,
            MiveVoSetting setting) {
        // The entry counts the records in leftAmount, their time in createdAt and their amount in
        // rightAmount.
        MiveVoStats stats = new MiveVoStats();
        stats.status = entry.type;
        stats.count = entry.leftAmount;
        // formatSummary divides this value by 1000, so it must be in milliseconds.
        stats.duration = entry.createdAt;
        stats.amount = entry.rightAmount;
        return formatSummary(listener, stats, setting);
    }

    /**
     * Picks an amount by status, then uses either a count-only template or one that adds hours and
     * minutes. Each of these comes with or without the amount, depending on whether the amount is
     * blank.
     */
    public static final String formatSummary(ChartContentListener listener, MiveVoStats entry,
            MiveVoSetting setting) {
        int status = entry.status;
        MiveVo.Companion companion = MiveVo.Companion;
        String amount;
        if (status == companion.getBOTTLE_BREAST_MILK() || status == companion.getBOTTLE_POWDERED_MILK()
                || status == companion.getBREAST_PUMPING_LEFT() || status == companion.getBREAST_PUMPING_RIGHT()) {
            amount = UnitFormatter.formatFeedingAmount(UnitHolder.INSTANCE, entry.amount);
        } else if (status == companion.getBABY_FOODS()) {
            amount = UnitFormatter.formatBabyFoodsAmount(UnitHolder.INSTANCE, entry.amount);
        } else {
            amount = "";
        }
        // A setting with input type 1 always takes the time templates, even when the duration is
        // zero and reads as 0 hours 0 minutes. A null setting counts as not time input.
        boolean isTimeInput = setting != null && setting.getInputType() == 1;
        long minutes = 0L;
        // Otherwise a zero or negative duration means there is no time to show, so only the count
        // and the optional amount are formatted.
        if (!isTimeInput && entry.duration <= 0L) {
            String summary;
            if (!StringsKt.isBlank(amount)) {
                Context context = MiscUtilsKt.getCurrentApplication();
                summary = tasks.ResourceStrings.getFormattedString(new Object[]{entry.count, amount}, 2, context.getResources(),
                        R.string.format_summary_count_amount, "resources.getString(stringResId, *formatArgs)");
            } else {
                Context context = MiscUtilsKt.getCurrentApplication();
                summary = tasks.ResourceStrings.getFormattedString(new Object[]{entry.count}, 1, context.getResources(),
                        R.string.format_summary_count, "resources.getString(stringResId, *formatArgs)");
            }
            return summary;
        }
        // duration in milliseconds, converted to seconds
        long seconds = entry.duration;
        if (seconds != 0L) {
            seconds /= (long) 1000;
        }
        // Example: 5,430,000 ms becomes 5,430 s, giving hours 5430/60/60 = 1 and minutes 5430/60 %
        // 60 = 30; leftover seconds are dropped.
        long hours;
        if (seconds == 0L) {
            hours = 0L;
        } else {
            long sixty = 60;
            // Hours are not wrapped at 24: 90,000,000 ms gives 90,000 s and 25 hours.
            hours = seconds / sixty / sixty;
        }
        if (seconds != 0L) {
            long sixty = 60;
            minutes = seconds / sixty % sixty;
        }
        String summary;
        // The amount is empty for statuses other than the feeding and baby-food ones, which
        // selects the three-argument template.
        if (!StringsKt.isBlank(amount)) {
            Context context = MiscUtilsKt.getCurrentApplication();
            summary = tasks.ResourceStrings.getFormattedString(new Object[]{entry.count, amount, hours, minutes}, 4,
                    context.getResources(), R.string.format_summary_count_amount_time,
                    "resources.getString(stringResId, *formatArgs)");
        } else {
            Context context = MiscUtilsKt.getCurrentApplication();
            summary = tasks.ResourceStrings.getFormattedString(new Object[]{entry.count, hours, minutes}, 3, context.getResources(),
                    R.string.format_summary_count_time, "resources.getString(stringResId, *formatArgs)");
        }
        return summary;
    }

    /**
     * Looks up the record's setting by status to get its name, then builds a sentence from a
     * pausing template when pauseTime is set, or a during template otherwise. Bottle, pumping and
     * baby-food sentences come back as a SpannableStringBuilder with the amount highlighted in
     * colorPrimary; the rest come back as plain String.
     */
    public static final CharSequence formatActivityStatus(ChartContentListener listener, MiveVo record,
            List<MiveVoSetting> settings) {
        // Scans the list for the first setting whose status equals the record's. An empty list or
        // no match leaves found null, which yields an empty name below; the list itself must not
        // be null.
        Iterator<MiveVoSetting> iterator = settings.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((MiveVoSetting) found).getStatus() != record.getStatus());
        MiveVoSetting setting = (MiveVoSetting) found;
        String name;
        if (setting == null || (name = setting.getName()) == null) {
            name = "";
        }
        UnitHolder units = UnitHolder.INSTANCE;
        SpannableStringBuilder builder;
        SpannableStringBuilder foodBuilder;
        if (record.getPauseTime() != null) {
            // In the paused branch each status returns directly except baby foods, which falls
            // through to the shared return at the end.
            int status = record.getStatus();
            MiveVo.Companion companion = MiveVo.Companion;
            if (status == companion.getBREAST_MILK_LEFT() || status == companion.getBREAST_MILK_RIGHT()) {
                Object[] args = {name};
                Context context = MiscUtilsKt.getCurrentApplication();
                Object[] args1 = Arrays.copyOf(args, 1);
                Resources resources = context.getResources();
                return tasks.ResourceStrings.getFormattedString(args1, args1.length, resources, R.string.format_pausing_breast_feeding,
                        "resources.getString(stringResId, *formatArgs)");
            }
            // Bottle sentences take the name and the feeding amount; the paused and running
            // versions differ only in template.
            if (status == companion.getBOTTLE_BREAST_MILK() || status == companion.getBOTTLE_POWDERED_MILK()) {
                String amount = UnitFormatter.formatFeedingAmount(units, record.getAmount());
                Object[] args = {name, amount};
                Context context = MiscUtilsKt.getCurrentApplication();
                Object[] args1 = Arrays.copyOf(args, 2);
                Resources resources = context.getResources();
                String text = tasks.ResourceStrings.getFormattedString(args1, args1.length, resources,
                        R.string.format_pausing_feeding_bottle, "resources.getString(stringResId, *formatArgs)");
                builder = new SpannableStringBuilder(text);
                // indexOf searches from 0 and is case-sensitive, so the first occurrence of the
                // amount text is highlighted. If the name contains that same text earlier, the
                // highlight lands on the name instead.
                int start = StringsKt.indexOf(builder, amount, 0, false);
                AppUtils.highlightRange(builder, start, amount.length() + start,
                        ColorResolver.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorPrimary));
                return builder;
            }
            // Baby foods skips this block and is handled after it, using the baby-food amount
            // formatter and no name.
            if (status != companion.getBABY_FOODS()) {
                if (status == companion.getBREAST_PUMPING_LEFT() || status == companion.getBREAST_PUMPING_RIGHT()) {
                    // Pumping sentences name the side from string resources instead of the setting
                    // name.
                    String side = record.getStatus() == companion.getBREAST_PUMPING_LEFT()
                            ? ResourceStrings.getString(R.string.left_side, "resources.getString(stringResId)")
                            : ResourceStrings.getString(R.string.right_side, "resources.getString(stringResId)");
                    String amount = UnitFormatter.formatFeedingAmount(units, record.getAmount());
                    Object[] args = {side, amount};
                    Context context = MiscUtilsKt.getCurrentApplication();
                    Object[] args1 = Arrays.copyOf(args, 2);
                    Resources resources = context.getResources();
                    String text = tasks.ResourceStrings.getFormattedString(args1, args1.length, resources,
                            R.string.format_pausing_breast_pumping, "resources.getString(stringResId, *formatArgs)");
                    builder = new SpannableStringBuilder(text);
                    int start = StringsKt.indexOf(builder, amount, 0, false);
                    AppUtils.highlightRange(builder, start, amount.length() + start,
                            ColorResolver.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorPrimary));
                    return builder;
                }
                // Every other paused status, including defecation, urine and sleep, uses the
                // generic pausing template with the setting name.
                Object[] args = {name};
                Context context = MiscUtilsKt.getCurrentApplication();
                Object[] args1 = Arrays.copyOf(args, 1);
                Resources resources = context.getResources();
                return tasks.ResourceStrings.getFormattedString(args1, args1.length, resources, R.string.format_pausing,
                        "resources.getString(stringResId, *formatArgs)");
            }
            String amount = UnitFormatter.formatBabyFoodsAmount(units, record.getAmount());
            Object[] args = {amount};
            Context context = MiscUtilsKt.getCurrentApplication();
            Object[] args1 = Arrays.copyOf(args, 1);
            Resources resources = context.getResources();
            String text = tasks.ResourceStrings.getFormattedString(args1, args1.length, resources,
                    R.string.format_pausing_eating_baby_foods, "resources.getString(stringResId, *formatArgs)");
            foodBuilder = new SpannableStringBuilder(text);
            int start = StringsKt.indexOf(foodBuilder, amount, 0, false);
            AppUtils.highlightRange(foodBuilder, start, amount.length() + start,
                    ColorResolver.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorPrimary));
        } else {
            // The running branch mirrors the paused one, adding fixed strings for defecation,
            // urine and sleep that ignore the name.
            int status = record.getStatus();
            MiveVo.Companion companion = MiveVo.Companion;
            if (status == companion.getBREAST_MILK_LEFT() || status == companion.getBREAST_MILK_RIGHT()) {
                Object[] args = {name};
                Context context = MiscUtilsKt.getCurrentApplication();
                Object[] args1 = Arrays.copyOf(args, 1);
                String string = context.getResources()
                        .getString(R.string.format_during_breast_feeding, Arrays.copyOf(args1, args1.length));
                // Only this running breast-feeding text is capitalized; the paused breast-feeding
                // text is returned as the template produced it.
                return StringsKt.capitalize(string);
            }
            if (status == companion.getBOTTLE_BREAST_MILK() || status == companion.getBOTTLE_POWDERED_MILK()) {
                String amount = UnitFormatter.formatFeedingAmount(units, record.getAmount());
                Object[] args = {name, amount};
                Context context = MiscUtilsKt.getCurrentApplication();
                Object[] args1 = Arrays.copyOf(args, 2);
                Resources resources = context.getResources();
                String text = tasks.ResourceStrings.getFormattedString(args1, args1.length, resources,
                        R.string.format_during_feeding_bottle, "resources.getString(stringResId, *formatArgs)");
                builder = new SpannableStringBuilder(text);
                int start = StringsKt.indexOf(builder, amount, 0, false);
                AppUtils.highlightRange(builder, start, amount.length() + start,
                        ColorResolver.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorPrimary));
                return builder;
            }
            if (status != companion.getBABY_FOODS()) {
                if (status == companion.getBREAST_PUMPING_LEFT() || status == companion.getBREAST_PUMPING_RIGHT()) {
                    String side = record.getStatus() == companion.getBREAST_PUMPING_LEFT()
                            ? ResourceStrings.getString(R.string.left_side, "resources.getString(stringResId)")
                            : ResourceStrings.getString(R.string.right_side, "resources.getString(stringResId)");
                    String amount = UnitFormatter.formatFeedingAmount(units, record.getAmount());
                    Object[] args = {side, amount};
                    Context context = MiscUtilsKt.getCurrentApplication();
                    Object[] args1 = Arrays.copyOf(args, 2);
                    Resources resources = context.getResources();
                    String text = tasks.ResourceStrings.getFormattedString(args1, args1.length, resources,
                            R.string.format_during_breast_pumping, "resources.getString(stringResId, *formatArgs)");
                    builder = new SpannableStringBuilder(text);
                    int start = StringsKt.indexOf(builder, amount, 0, false);
                    AppUtils.highlightRange(builder, start, amount.length() + start,
                            ColorResolver.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorPrimary));
                    return builder;
                }
                if (status == companion.getDEFECATION()) {
                    return ResourceStrings.getString(R.string.format_during_defecation,
                            "resources.getString(stringResId)");
                }
                if (status == companion.getURINE()) {
                    return ResourceStrings.getString(R.string.format_during_urine, "resources.getString(stringResId)");
                }
                if (status == companion.getSLEEP()) {
                    return ResourceStrings.getString(R.string.format_during_sleeping,
                            "resources.getString(stringResId)");
                }
                // Any remaining status gets format_during with the setting name, which is empty
                // when no setting matched.
                Object[] args = {name};
                Context context = MiscUtilsKt.getCurrentApplication();
                Object[] args1 = Arrays.copyOf(args, 1);
                Resources resources = context.getResources();
                return tasks.ResourceStrings.getFormattedString(args1, args1.length, resources, R.string.format_during,
                        "resources.getString(stringResId, *formatArgs)");
            }
            // Running baby-food text takes only the amount, not the setting name.
            String amount = UnitFormatter.formatBabyFoodsAmount(units, record.getAmount());
            Object[] args = {amount};
            Context context = MiscUtilsKt.getCurrentApplication();
            Object[] args1 = Arrays.copyOf(args, 1);
            Resources resources = context.getResources();
            String text = tasks.ResourceStrings.getFormattedString(args1, args1.length, resources,
                    R.string.format_during_eating_baby_foods, "resources.getString(stringResId, *formatArgs)");
            foodBuilder = new SpannableStringBuilder(text);
            int start = StringsKt.indexOf(foodBuilder, amount, 0, false);
            AppUtils.highlightRange(foodBuilder, start, amount.length() + start,
                    ColorResolver.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorPrimary));
        }
        // Reached only from the two baby-food paths, both of which assign foodBuilder; every other
        // path has already returned.
        return foodBuilder;
    }
}
