/*
 * Runs a dialog with a start row and an end row of number pickers in one of three modes. setDate
 * clamps the start to [minLimit, maxLimit] and shows it on the start pickers. It then derives
 * minValue by adding zeroTime and, when maxTime is set, maxValue by adding maxTime, and re-applies
 * the end through setTime, which clamps to [minValue, maxValue]. Each picker change goes to
 * onPickerValueChanged, which rebuilds a date from the side that moved. In DateTime mode the day
 * picker counts days after year 1, January 1, and the hour is split over hour and AM/PM pickers.
 * getResult reads both sides back as a pair.
 */
package ui.datetime;

import android.content.Context;
import android.widget.NumberPicker;

import app.calendar.CalendarDayFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import org.joda.time.Period;
import org.joda.time.DateTime;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import ui3.Screen;

import java.util.List;
import java.util.Locale;

import org.joda.time.IllegalFieldValueException;

/**
 * After a start-picker change, the start pickers end up showing the clamped value that setDate
 * writes back, not the raw scroll position.
 */
public final class DateTimePicker2 extends BaseDialog {
    /**
     * Chooses which pickers are read and how the day picker's value is interpreted; it is fixed at
     * construction.
     */
    public final PickerMode mode;
    /**
     * Lazily built list of the six start pickers; onPickerValueChanged tests membership in it to
     * tell a start change from an end change.
     */
    public final Lazy pickers;

    /**
     * Bounds for the start value, applied in setDate; by default they run from the
     * CalendarDayFactory year-1 date to the last millisecond before year 10000.
     */
    public DateTime minLimit;
    public DateTime maxLimit;
    /**
     * Maximum span of the end value after minValue; while it is null, setDate leaves maxValue
     * unchanged.
     */
    public Period maxTime;

    /**
     * Bounds for the end value, applied in setTime; setDate recomputes minValue as the start plus
     * zeroTime each time it runs.
     */
    public DateTime minValue;
    public DateTime maxValue;

    /**
     * Last start value written by setDate, after clamping.
     */
    public DateTime selectedDateTime;
    /**
     * Last end value written by setTime, after clamping.
     */
    public DateTime selectedValue;
    /**
     * Offset added to the start to get minValue; at zero the end may equal the start but not
     * precede it.
     */
    public Period zeroTime;

    public DateTimePicker2(Context context, PickerMode mode) {
        super(context, new DateTimePickerView(context, mode), 0, 4);
        this.pickers = LazyKt.lazy(new PickersSupplier());
        this.minLimit = CalendarDayFactory.create(1, 1, 1);
        // Midnight of 10000-01-01 minus one millisecond, which is 9999-12-31 23:59:59.999 in the
        // default zone.
        this.maxLimit = new org.joda.time.LocalDate(10000, 1, 1).toDateTimeAtStartOfDay().minusMillis(1);
        // Initial lower bound for the end is the current instant; the setDate call at the end of
        // the constructor replaces it.
        this.minValue = new DateTime();
        this.maxValue = new org.joda.time.LocalDate(10000, 1, 1).toDateTimeAtStartOfDay().minusMillis(1);
        this.selectedDateTime = new DateTime();
        this.selectedValue = new DateTime();
        Period period = Period.ZERO;
        this.zeroTime = period;
        this.mode = mode;

        setNegativeVisible(false);
        // Each existing picker forwards its changes to onPickerValueChanged; the null checks let a
        // layout leave out pickers, as setDate also allows for a missing AM/PM picker.
        NumberPicker numberPicker = getUi().startYearPicker;
        if (numberPicker != null) {
            numberPicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker2 = getUi().startYearPicker;
        if (numberPicker2 != null) {
            numberPicker2.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker3 = getUi().startMonthPicker;
        if (numberPicker3 != null) {
            numberPicker3.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker4 = getUi().startDayPicker;
        if (numberPicker4 != null) {
            numberPicker4.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker5 = getUi().startAmPmPicker;
        if (numberPicker5 != null) {
            numberPicker5.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker6 = getUi().startHourPicker;
        if (numberPicker6 != null) {
            numberPicker6.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker7 = getUi().startMinutePicker;
        if (numberPicker7 != null) {
            numberPicker7.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker8 = getUi().endYearPicker;
        if (numberPicker8 != null) {
            numberPicker8.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker9 = getUi().endMonthPicker;
        if (numberPicker9 != null) {
            numberPicker9.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker10 = getUi().endDayPicker;
        if (numberPicker10 != null) {
            numberPicker10.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker11 = getUi().endAmPmPicker;
        if (numberPicker11 != null) {
            numberPicker11.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker12 = getUi().endHourPicker;
        if (numberPicker12 != null) {
            numberPicker12.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        NumberPicker numberPicker13 = getUi().endMinutePicker;
        if (numberPicker13 != null) {
            numberPicker13.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    DateTimePicker2.onPickerValueChanged(DateTimePicker2.this, numberPicker, oldVal, newVal);
                }
            });
        }
        // Starts at the current instant, which also sets minValue, sets maxValue when maxTime is
        // set, and fills the end pickers.
        setDate(new DateTime());
    }

    // Supplies the pickers that belong to the start value.
    final class PickersSupplier extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return CollectionsKt.listOf(new NumberPicker[]{getUi().startYearPicker, getUi().startMonthPicker,
                    getUi().startDayPicker, getUi().startAmPmPicker, getUi().startHourPicker,
                    getUi().startMinutePicker});
        }

        public PickersSupplier() {
            super(0);
        }
    }

    /**
     * Rebuilds the value of the side whose picker moved. A start change always goes through
     * setDate, which re-clamps the end. An end change calls setTime only when the rebuilt value
     * needs correcting, so in-range scrolling leaves the end pickers as the user set them. oldVal
     * belongs to whichever picker moved, which is not necessarily the day picker.
     */
    public static final void onPickerValueChanged(DateTimePicker2 dialog, NumberPicker picker, int oldVal, int newVal) {
        boolean isStartPicker = CollectionsKt.contains((List) dialog.pickers.getValue(), picker);
        if (isStartPicker) {
            if (dialog.mode == PickerMode.Date) {
                int year = dialog.getUi().startYearPicker.getValue();
                int month = dialog.getUi().startMonthPicker.getValue();
                int day = dialog.getUi().startDayPicker.getValue();
                org.joda.time.LocalDate firstOfMonth = new org.joda.time.LocalDate(year, month, 1);
                int maxDay = firstOfMonth.dayOfMonth().getMaximumValue();
                // a day beyond the month's end wraps to its last or first day
                dialog.setDate((maxDay < day ? oldVal == 1 ? firstOfMonth.withDayOfMonth(maxDay) : firstOfMonth.withDayOfMonth(1)
                        : firstOfMonth.withDayOfMonth(day)).toDateTimeAtStartOfDay());
            } else if (dialog.mode == PickerMode.YearMonth) {
                // No day is read in this mode; the start snaps to the first of the month.
                int year = dialog.getUi().startYearPicker.getValue();
                int month = dialog.getUi().startMonthPicker.getValue();
                dialog.setDate(new org.joda.time.LocalDate(year, month, 1).toDateTimeAtStartOfDay());
            } else {
                int day = dialog.getUi().startDayPicker.getValue();
                // Hour 0..23 built from the hour and AM/PM pickers; out-of-range combinations come
                // back as 0.
                int hour = dialog.getHourOfDay();
                Integer minutePickerValue = dialog.getUi().startMinutePicker.getValue();
                // Guards withMinuteOfHour, which rejects values outside 0..59.
                if (minutePickerValue < 0 || minutePickerValue >= 60) {
                    minutePickerValue = 0;
                }
                // The day value counts from 0001-01-01, so day 1, minute 30, hour 14 gives
                // 0001-01-02T14:30.
                org.joda.time.LocalDateTime localDate = new org.joda.time.LocalDateTime(1, 1, 1, 0, 0)
                        .plusDays(day)
                        .withMinuteOfHour(minutePickerValue)
                        .withHourOfDay(hour);
                DateTime result;
                try {
                    // Conversion to the default zone can throw for a local time that does not
                    // exist there; the fallback keeps the day and minute but drops the hour to
                    // midnight.
                    result = localDate.toDateTime();
                } catch (Exception e) {
                    result = new org.joda.time.LocalDate(1, 1, 1)
                            .plusDays(day)
                            .toDateTimeAtStartOfDay()
                            .withMinuteOfHour(minutePickerValue);
                }
                dialog.setDate(result);
            }
        } else {
            // the end value is only applied again when it has to be corrected
            if (dialog.mode == PickerMode.Date) {
                int year = dialog.getUi().endYearPicker.getValue();
                int month = dialog.getUi().endMonthPicker.getValue();
                int day = dialog.getUi().endDayPicker.getValue();
                org.joda.time.LocalDate firstOfMonth = new org.joda.time.LocalDate(year, month, 1);
                int maxDay = firstOfMonth.dayOfMonth().getMaximumValue();
                // Same wrap rule as the start side; a wrap also counts as needing correction, so
                // the end day picker is rewritten to the wrapped day.
                DateTime result = (maxDay < day ? oldVal == 1 ? firstOfMonth.withDayOfMonth(maxDay) : firstOfMonth.withDayOfMonth(1)
                        : firstOfMonth.withDayOfMonth(day)).toDateTimeAtStartOfDay();
                if (maxDay < day || result.isBefore(dialog.minValue) || result.isAfter(dialog.maxValue)) {
                    dialog.setTime(result);
                }
            } else if (dialog.mode == PickerMode.YearMonth) {
                int year = dialog.getUi().endYearPicker.getValue();
                int month = dialog.getUi().endMonthPicker.getValue();
                DateTime result = CalendarDayFactory.create(year, month, 1);
                // Out-of-range months are clamped by setTime; an in-range month needs no rewrite
                // because no day is involved.
                if (result.isBefore(dialog.minValue) || result.isAfter(dialog.maxValue)) {
                    dialog.setTime(result);
                }
            } else {
                int day = dialog.getUi().endDayPicker.getValue();
                int hour = dialog.getEndHourOfDay();
                Integer minutePickerValue = dialog.getUi().endMinutePicker.getValue();
                if (minutePickerValue < 0 || minutePickerValue >= 60) {
                    minutePickerValue = 0;
                }
                org.joda.time.LocalDateTime localDate = new org.joda.time.LocalDateTime(1, 1, 1, 0, 0)
                        .plusDays(day)
                        .withMinuteOfHour(minutePickerValue)
                        .withHourOfDay(hour);
                DateTime result;
                // Stays true when the conversion throws, which forces a rewrite so the pickers
                // show the fallback time without the hour.
                boolean usedFallback = true;
                try {
                    result = localDate.toDateTime();
                    usedFallback = false;
                } catch (Exception e) {
                    result = new org.joda.time.LocalDate(1, 1, 1)
                            .plusDays(day)
                            .toDateTimeAtStartOfDay()
                            .withMinuteOfHour(minutePickerValue);
                }
                if (result.isBefore(dialog.minValue) || result.isAfter(dialog.maxValue) || usedFallback) {
                    dialog.setTime(result);
                }
            }
        }
    }

    @Override
    public Object getResult() {
        // Start comes from the start pickers and end from the end pickers, both read fresh rather
        // than taken from selectedDateTime and selectedValue.
        return new Pair<>(getDateFromPickers(), getTimeFromPickers());
    }

    /**
     * Reads the start value back from the start pickers. In Date and YearMonth modes a missing day
     * picker means day 1. In DateTime mode it mirrors the rebuild in onPickerValueChanged, but
     * first reports a failed conversion to Crashlytics with the device's display country and the
     * local date-time text.
     */
    public final DateTime getDateFromPickers() {
        boolean isYearMonth = this.mode == PickerMode.YearMonth;
        boolean isDateOnly = this.mode == PickerMode.Date;

        if (isYearMonth || isDateOnly) {
            int year = getUi().startYearPicker.getValue();
            int month = getUi().startMonthPicker.getValue();
            NumberPicker numberPicker = getUi().startDayPicker;
            int day = numberPicker != null ? numberPicker.getValue() : 1;
            return CalendarDayFactory.create(year, month, day);
        } else {
            int day = getUi().startDayPicker.getValue();
            int hour = getHourOfDay();
            Integer minutePickerValue = getUi().startMinutePicker.getValue();
            if (minutePickerValue < 0 || minutePickerValue >= 60) {
                minutePickerValue = 0;
            }

            org.joda.time.LocalDateTime localDate = new org.joda.time.LocalDateTime(1, 1, 1, 0, 0)
                    .plusDays(day)
                    .withMinuteOfHour(minutePickerValue)
                    .withHourOfDay(hour);

            DateTime result;
            try {
                result = localDate.toDateTime();
            } catch (Exception e) {
                // The failure is only reported; the method still returns the midnight fallback
                // rather than throwing.
                FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                String displayCountry = Locale.getDefault().getDisplayCountry();
                reporter.core.setCustomKey("locale", displayCountry);
                String localDateString = localDate.toString();
                reporter.core.setCustomKey("localDateTime", localDateString);
                reporter.recordException(e);

                result = new org.joda.time.LocalDate(1, 1, 1)
                        .plusDays(day)
                        .toDateTimeAtStartOfDay()
                        .withMinuteOfHour(minutePickerValue);
            }

            return result;
        }
    }

    /**
     * Combines the start AM/PM and hour pickers as AM/PM times 12 plus hour, so 1 and 3 give 15;
     * without an AM/PM picker the hour picker is read directly. A result outside 0..23 is reported
     * to Crashlytics with both picker values and the hour picker's range, and 0 is returned. A
     * missing hour picker also gives 0.
     */
    public final int getHourOfDay() {
        NumberPicker numberPicker = getUi().startAmPmPicker;
        Integer amPmValue = null;
        if (numberPicker != null) {
            amPmValue = numberPicker.getValue();
        }

        int resultHour;

        NumberPicker hourPicker = getUi().startHourPicker;
        if (hourPicker != null) {
            int currentHour = hourPicker.getValue();
            resultHour = amPmValue != null ? amPmValue * 12 + currentHour : currentHour;

            if (resultHour < 0 || resultHour > 23) {
                FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                String displayCountry = Locale.getDefault().getDisplayCountry();
                reporter.core.setCustomKey("locale", displayCountry);
                int amPmForLog = amPmValue != null ? amPmValue : -1;
                reporter.core.setCustomKey("amPm", Integer.toString(amPmForLog));
                reporter.core.setCustomKey("hour", Integer.toString(currentHour));
                NumberPicker minHourPicker = getUi().startHourPicker;
                int minHour = minHourPicker != null ? minHourPicker.getMinValue() : -1;
                reporter.core.setCustomKey("hour min value", Integer.toString(minHour));
                NumberPicker maxHourPicker = getUi().startHourPicker;
                int maxHour = maxHourPicker != null ? maxHourPicker.getMaxValue() : -1;
                reporter.core.setCustomKey("hour max value", Integer.toString(maxHour));
                // Recorded, not thrown, so the caller still gets an hour it can pass to
                // withHourOfDay.
                reporter.recordException(new IllegalFieldValueException("hourOfDay", Integer.valueOf(resultHour), 0, 23));
                resultHour = 0; // coerce to 0
            }
        } else {
            resultHour = 0; // default if no hour picker
        }

        return resultHour;
    }

    /**
     * End-side counterpart of getDateFromPickers, reading the end pickers and getEndHourOfDay;
     * setDate and setDateRange call it to re-clamp whatever the end currently shows.
     */
    public final DateTime getTimeFromPickers() {
        boolean isYearMonth = this.mode == PickerMode.YearMonth;
        boolean isDateOnly = this.mode == PickerMode.Date;

        if (isYearMonth || isDateOnly) {
            int year = getUi().endYearPicker.getValue();
            int month = getUi().endMonthPicker.getValue();
            NumberPicker numberPicker = getUi().endDayPicker;
            int day = numberPicker != null ? numberPicker.getValue() : 1;
            return CalendarDayFactory.create(year, month, day);
        } else {
            int day = getUi().endDayPicker.getValue();
            int hour = getEndHourOfDay();
            Integer minutePickerValue = getUi().endMinutePicker.getValue();
            if (minutePickerValue < 0 || minutePickerValue >= 60) {
                minutePickerValue = 0;
            }

            org.joda.time.LocalDateTime localDate = new org.joda.time.LocalDateTime(1, 1, 1, 0, 0)
                    .plusDays(day)
                    .withMinuteOfHour(minutePickerValue)
                    .withHourOfDay(hour);

            DateTime result;
            try {
                result = localDate.toDateTime();
            } catch (Exception e) {
                FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                String displayCountry = Locale.getDefault().getDisplayCountry();
                reporter.core.setCustomKey("locale", displayCountry);
                String localDateString = localDate.toString();
                reporter.core.setCustomKey("localDateTime", localDateString);
                reporter.recordException(e);

                result = new org.joda.time.LocalDate(1, 1, 1)
                        .plusDays(day)
                        .toDateTimeAtStartOfDay()
                        .withMinuteOfHour(minutePickerValue);
            }

            return result;
        }
    }

    /**
     * End-side counterpart of getHourOfDay, with the same AM/PM arithmetic, the same Crashlytics
     * keys and the same fallback to 0.
     */
    public final int getEndHourOfDay() {
        NumberPicker numberPicker = getUi().endAmPmPicker;
        Integer amPmValue = null;
        if (numberPicker != null) {
            amPmValue = numberPicker.getValue();
        }

        int resultHour;

        NumberPicker hourPicker = getUi().endHourPicker;
        if (hourPicker != null) {
            int currentHour = hourPicker.getValue();
            resultHour = amPmValue != null ? amPmValue * 12 + currentHour : currentHour;

            if (resultHour < 0 || resultHour > 23) {
                FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                String displayCountry = Locale.getDefault().getDisplayCountry();
                reporter.core.setCustomKey("locale", displayCountry);
                int amPmForLog = amPmValue != null ? amPmValue : -1;
                reporter.core.setCustomKey("amPm", Integer.toString(amPmForLog));
                reporter.core.setCustomKey("hour", Integer.toString(currentHour));
                NumberPicker minHourPicker = getUi().endHourPicker;
                int minHour = minHourPicker != null ? minHourPicker.getMinValue() : -1;
                reporter.core.setCustomKey("hour min value", Integer.toString(minHour));
                NumberPicker maxHourPicker = getUi().endHourPicker;
                int maxHour = maxHourPicker != null ? maxHourPicker.getMaxValue() : -1;
                reporter.core.setCustomKey("hour max value", Integer.toString(maxHour));
                reporter.recordException(new IllegalFieldValueException("hourOfDay", Integer.valueOf(resultHour), 0, 23));
                resultHour = 0; // coerce to 0
            }
        } else {
            resultHour = 0;
        }

        return resultHour;
    }

    @Override
    public DateTimePickerView getUi() {
        // Every picker access goes through this cast, so it assumes the base dialog's ui field
        // holds a DateTimePickerView.
        Screen screen = this.ui;
        return (DateTimePickerView) screen;
    }

    /**
     * Sets the start value and then the end bounds that depend on it, in this order: clamp and
     * show the start, recompute minValue, re-clamp the end against the new minValue, and, only if
     * maxTime is set, recompute maxValue and re-clamp again. Example: a start of 2024-03-10, zero
     * zeroTime and a maxTime of 7 days give an end range of 2024-03-10 to 2024-03-17. An end of
     * 2024-03-20 is then pulled back to 2024-03-17.
     */
    public final void setDate(DateTime date) {
        DateTime clampedDate = date.isBefore(this.minLimit) ? this.minLimit :
                date.isAfter(this.maxLimit) ? this.maxLimit : date;
        this.selectedDateTime = clampedDate;

        boolean isYearMonth = this.mode == PickerMode.YearMonth;
        boolean isDateOnly = this.mode == PickerMode.Date;

        if (isYearMonth || isDateOnly) {
            NumberPicker yearPicker = getUi().startYearPicker;
            if (yearPicker != null) {
                yearPicker.setValue(this.selectedDateTime.getYear());
            }

            NumberPicker monthPicker = getUi().startMonthPicker;
            if (monthPicker != null) {
                monthPicker.setValue(this.selectedDateTime.getMonthOfYear());
            }

            NumberPicker dayPicker = getUi().startDayPicker;
            if (dayPicker != null) {
                dayPicker.setValue(this.selectedDateTime.getDayOfMonth());
            }
        } else {
            // The day picker shows the days between the CalendarDayFactory year-1 date and the
            // start; readers add that count to LocalDate 0001-01-01.
            DateTime baseDate = CalendarDayFactory.create(1, 1, 1);
            DateTime diff = this.selectedDateTime;

            NumberPicker dayPicker = getUi().startDayPicker;
            if (dayPicker != null) {
                dayPicker.setValue(org.joda.time.Days.daysBetween(baseDate, diff).getDays());
            }

            NumberPicker minutePicker = getUi().startMinutePicker;
            if (minutePicker != null) {
                minutePicker.setValue(diff.getMinuteOfHour());
            }

            if (getUi().startAmPmPicker != null) {
                NumberPicker amPmPicker = getUi().startAmPmPicker;
                // Splits a 24-hour value, so 15 becomes AM/PM 1 and hour 3, which getHourOfDay
                // recombines as 1 * 12 + 3.
                amPmPicker.setValue(diff.getHourOfDay() / 12);
                NumberPicker hourPicker = getUi().startHourPicker;
                if (hourPicker != null) {
                    hourPicker.setValue(diff.getHourOfDay() % 12);
                }
            } else {
                NumberPicker hourPicker = getUi().startHourPicker;
                if (hourPicker != null) {
                    hourPicker.setValue(diff.getHourOfDay());
                }
            }
        }

        // Each zeroTime field from years down to seconds is added separately, so month steps
        // follow Joda's end-of-month rule: Jan 31 plus one month gives the last day of February.
        this.minValue = this.selectedDateTime.plusYears(this.zeroTime.getYears())
                .plusMonths(this.zeroTime.getMonths())
                .plusDays(this.zeroTime.getDays())
                .plusHours(this.zeroTime.getHours())
                .plusMinutes(this.zeroTime.getMinutes())
                .plusSeconds(this.zeroTime.getSeconds());

        // Re-clamps the end currently shown so it is not before the new minValue.
        setTime(getTimeFromPickers());

        Period maxTime = this.maxTime;
        if (maxTime == null) return;

        // Derived from minValue, not from the start directly, so the allowed end span is maxTime
        // counted after zeroTime.
        this.maxValue = this.minValue.plusYears(maxTime.getYears())
                .plusMonths(maxTime.getMonths())
                .plusDays(maxTime.getDays())
                .plusHours(maxTime.getHours())
                .plusMinutes(maxTime.getMinutes())
                .plusSeconds(maxTime.getSeconds());

        // A second re-clamp is needed because the first one ran against the old maxValue.
        setTime(getTimeFromPickers());
    }

    /**
     * Clamps the end to [minValue, maxValue], checking the lower bound first, then writes it to
     * the end pickers the mode uses, laid out the same way setDate lays out the start. Example:
     * with minValue 2024-03-10, an input of 2024-03-01 shows 2024-03-10.
     */
    public final void setTime(DateTime time) {
        DateTime clampedTime = time.isBefore(this.minValue) ? this.minValue :
                time.isAfter(this.maxValue) ? this.maxValue : time;
        this.selectedValue = clampedTime;

        boolean isYearMonth = this.mode == PickerMode.YearMonth;
        boolean isDateOnly = this.mode == PickerMode.Date;

        if (isYearMonth || isDateOnly) {
            NumberPicker yearPicker = getUi().endYearPicker;
            if (yearPicker != null) {
                yearPicker.setValue(this.selectedValue.getYear());
            }

            NumberPicker monthPicker = getUi().endMonthPicker;
            if (monthPicker != null) {
                monthPicker.setValue(this.selectedValue.getMonthOfYear());
            }

            NumberPicker dayPicker = getUi().endDayPicker;
            if (dayPicker != null) {
                dayPicker.setValue(this.selectedValue.getDayOfMonth());
            }
        } else {
            DateTime baseDate = CalendarDayFactory.create(1, 1, 1);
            DateTime diff = this.selectedValue;

            NumberPicker dayPicker = getUi().endDayPicker;
            if (dayPicker != null) {
                dayPicker.setValue(org.joda.time.Days.daysBetween(baseDate, diff).getDays());
            }

            NumberPicker minutePicker = getUi().endMinutePicker;
            if (minutePicker != null) {
                minutePicker.setValue(diff.getMinuteOfHour());
            }

            if (getUi().endAmPmPicker != null) {
                NumberPicker amPmPicker = getUi().endAmPmPicker;
                amPmPicker.setValue(diff.getHourOfDay() / 12);
                NumberPicker hourPicker = getUi().endHourPicker;
                if (hourPicker != null) {
                    hourPicker.setValue(diff.getHourOfDay() % 12);
                }
            } else {
                NumberPicker hourPicker = getUi().endHourPicker;
                if (hourPicker != null) {
                    hourPicker.setValue(diff.getHourOfDay());
                }
            }
        }
    }

    /**
     * Applies the new bounds in steps, re-clamping what the pickers currently show after each
     * step, then sets the start to minValue, sets the end to maxValue and shows the dialog.
     * setDate(minValue) recomputes this.minValue as the start plus zeroTime, replacing the value
     * assigned in between. The end's upper bound is taken from maxLimit and, when maxTime is set,
     * is replaced by the start plus zeroTime plus maxTime.
     */
    public final void setDateRange(
            DateTime minLimit,
            DateTime maxLimit,
            DateTime minValue,
            DateTime maxValue
    ) {
        this.minLimit = minLimit;
        // Re-applies the current start under the new minLimit, before maxLimit changes.
        DateTime currentDate = getDateFromPickers();
        setDate(currentDate);

        this.maxLimit = maxLimit;

        this.minValue = minValue;
        setTime(getTimeFromPickers());

        this.maxValue = maxLimit;
        setTime(getTimeFromPickers());

        setDate(minValue);
        setTime(maxValue);

        show();
    }

    /**
     * In DateTime the day picker holds a day count from year 1 and is used with the hour, AM/PM
     * and minute pickers; the other two modes use year, month and day-of-month, and YearMonth
     * start changes snap the day to 1.
     */
    public enum PickerMode {
        Date,
        DateTime,
        YearMonth;

        PickerMode() {
        }
    }
}
