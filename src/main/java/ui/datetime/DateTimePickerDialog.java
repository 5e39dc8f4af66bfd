/*
 * Dialog for choosing a date, a date and time, or a year and month through the NumberPickers of a
 * DateTimePicker screen, kept within minDate and maxDate. Each picker's change listener calls
 * onPickerValueChanged, which rebuilds a value from the mode's pickers and calls setDate only when
 * that value must be corrected. setDate clamps the value, stores it in selectedDate and writes it
 * back into the pickers, while getResult rebuilds the value from the pickers. getHourOfDay merges
 * the hour and AM/PM pickers for both paths. In DateTime mode the day picker holds days counted
 * from 0001-01-01, not a day of month.
 */
package ui.datetime;

import android.content.Context;
import android.widget.NumberPicker;

import app.calendar.CalendarDayFactory;
import org.joda.time.IllegalFieldValueException;
import ui3.Screen;

public final class DateTimePickerDialog extends BaseDialog {

    /**
     * Fixed at construction; it decides which pickers are read and written in every method below.
     */
    public final PickerMode mode;
    public org.joda.time.DateTime minDate;
    public org.joda.time.DateTime maxDate;
    /**
     * Changed only by setDate, so it can lag behind picker values that the listener accepted
     * without correction.
     */
    public org.joda.time.DateTime selectedDate;

    public enum PickerMode {
        Date,
        DateTime,
        YearMonth
    }

    public DateTimePickerDialog(Context context, PickerMode pickerMode) {
        // The screen is built for the same mode that is stored next, so the pickers present match
        // the mode branches used later.
        super(context, new DateTimePicker(context, pickerMode), 0, 4);
        this.mode = pickerMode;
        this.minDate = CalendarDayFactory.create(1, 1, 1);
        // One millisecond before 10000-01-01 at the start of the day, which is the last instant of
        // year 9999 in the default zone.
        this.maxDate = new org.joda.time.LocalDate(10000, 1, 1).toDateTimeAtStartOfDay().minusMillis(1);
        this.selectedDate = new org.joda.time.DateTime();
        this.setNegativeVisible(false);
        // Each listener is attached only when the screen has that picker, and every listener
        // routes to the same handler.
        NumberPicker ypicker = this.getUi().yearPicker;
        if (ypicker != null) {
            ypicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                onPickerValueChanged(DateTimePickerDialog.this, picker, oldVal, newVal);
            });
        }

        NumberPicker mpicker = this.getUi().monthPicker;
        if (mpicker != null) {
            mpicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                onPickerValueChanged(DateTimePickerDialog.this, picker, oldVal, newVal);
            });
        }

        NumberPicker dpicker = this.getUi().dayPicker;
        if (dpicker != null) {
            dpicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                onPickerValueChanged(DateTimePickerDialog.this, picker, oldVal, newVal);
            });
        }

        NumberPicker amPicker = this.getUi().amPmPicker;
        if (amPicker != null) {
            amPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                onPickerValueChanged(DateTimePickerDialog.this, picker, oldVal, newVal);
            });
        }

        NumberPicker hpicker = this.getUi().hourPicker;
        if (hpicker != null) {
            hpicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                onPickerValueChanged(DateTimePickerDialog.this, picker, oldVal, newVal);
            });
        }

        NumberPicker minutePicker = this.getUi().minutePicker;
        if (minutePicker != null) {
            minutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                onPickerValueChanged(DateTimePickerDialog.this, picker, oldVal, newVal);
            });
        }

        // Runs after the listeners are attached, so the pickers start at the current time, clamped
        // to the default limits.
        this.setDate(new org.joda.time.DateTime());
    }

    /**
     * Rebuilds the candidate value from all pickers of the mode. It rewrites the pickers through
     * setDate only when the value is past the month end, out of range, or could not be converted.
     * Otherwise the user's picker values stand.
     */
    public static final void onPickerValueChanged(DateTimePickerDialog dialog, NumberPicker picker, int oldVal, int newVal) {
        switch (dialog.mode) {
            case Date: {
                NumberPicker ypicker = dialog.getUi().yearPicker;
                int year = ypicker.getValue();
                NumberPicker mpicker = dialog.getUi().monthPicker;
                int month = mpicker.getValue();
                NumberPicker dpicker = dialog.getUi().dayPicker;
                int day = dpicker.getValue();

                // For example, February 2023 with day 31 has daysInMonth 28. An oldVal of 1 gives
                // Feb 28 and any other oldVal gives Feb 1, and setDate is always called for this
                // case.
                org.joda.time.LocalDate firstOfMonth = new org.joda.time.LocalDate(year, month, 1);
                int daysInMonth = firstOfMonth.dayOfMonth().getMaximumValue();
                // a day past the month's end becomes the last day if the previous value was 1, else the first day
                org.joda.time.DateTime date = (daysInMonth < day
                        ? oldVal == 1 ? firstOfMonth.withDayOfMonth(daysInMonth) : firstOfMonth.withDayOfMonth(1)
                        : firstOfMonth.withDayOfMonth(day)).toDateTimeAtStartOfDay();
                if (daysInMonth < day || date.isBefore(dialog.minDate) || date.isAfter(dialog.maxDate)) {
                    dialog.setDate(date);
                }
                break;
            }
            // The day picker is ignored here; the candidate is always the first of the chosen
            // month.
            case YearMonth: {
                NumberPicker ypicker = dialog.getUi().yearPicker;
                int year = ypicker.getValue();
                NumberPicker mpicker = dialog.getUi().monthPicker;
                org.joda.time.DateTime date = CalendarDayFactory.create(year, mpicker.getValue(), 1);
                if (date.isBefore(dialog.minDate) || date.isAfter(dialog.maxDate)) {
                    dialog.setDate(date);
                }
                break;
            }
            default: {
                // Here the day picker value is a day count after 0001-01-01, so it selects year,
                // month and day together.
                NumberPicker dpicker = dialog.getUi().dayPicker;
                int day = dpicker.getValue();
                int hour = dialog.getHourOfDay();

                NumberPicker mpicker = dialog.getUi().minutePicker;
                Integer nullableMinute = mpicker.getValue();
                // Any minute outside 0..59 falls back to 0.
                if (!(nullableMinute >= 0 && nullableMinute < 60)) {
                    nullableMinute = null;
                }
                int minute = 0;
                if (nullableMinute != null) {
                    minute = nullableMinute;
                }

                // The hour comes from getHourOfDay and is always 0..23, so withHourOfDay cannot
                // reject it.
                org.joda.time.LocalDateTime localDateTime = new org.joda.time.LocalDateTime(1, 1, 1, 0, 0)
                        .plusDays(day).withMinuteOfHour(minute).withHourOfDay(hour);
                org.joda.time.DateTime date;
                boolean invalid = true;
                try {
                    // Joda throws when this local time does not exist in the default zone, for
                    // example inside a daylight-saving gap.
                    date = localDateTime.toDateTime();
                    invalid = false;
                } catch (Exception ex) {
                    // the chosen time could not be converted; use the start of the day plus the minutes
                    date = new org.joda.time.LocalDate(1, 1, 1)
                            .plusDays(day)
                            .toDateTimeAtStartOfDay()
                            .withMinuteOfHour(minute);
                }
                // The invalid flag forces setDate, so the pickers show the fallback time that was
                // actually used.
                if (date.isBefore(dialog.minDate) || date.isAfter(dialog.maxDate) || invalid) {
                    dialog.setDate(date);
                }
            }
        }
    }

    /**
     * Clamps the date to [minDate, maxDate], stores it, then pushes its fields into the pickers of
     * the current mode. A null date fails at the first comparison.
     */
    public final void setDate(org.joda.time.DateTime date) {
        if (date.isBefore(this.minDate)) {
            date = this.minDate;
        } else if (date.isAfter(this.maxDate)) {
            date = this.maxDate;
        }

        this.selectedDate = date;

        switch (mode) {
            case Date:
            case YearMonth: {
                // Each missing picker is skipped, so the same write-back serves both Date and
                // YearMonth screens.
                NumberPicker ypicker = this.getUi().yearPicker;
                if (ypicker != null) {
                    ypicker.setValue(selectedDate.getYear());
                }

                NumberPicker mpicker = this.getUi().monthPicker;
                if (mpicker != null) {
                    mpicker.setValue(selectedDate.getMonthOfYear());
                }

                NumberPicker dpicker = this.getUi().dayPicker;
                if (dpicker != null) {
                    dpicker.setValue(selectedDate.getDayOfMonth());
                }
                break;
            }
            default: {
                // The day picker receives the whole days between 0001-01-01 and the selected date;
                // for example 0001-02-01 gives 31.
                org.joda.time.DateTime min = CalendarDayFactory.create(1, 1, 1);
                org.joda.time.base.AbstractDateTime sel = selectedDate;

                NumberPicker dpicker = this.getUi().dayPicker;
                if (dpicker != null) {
                    int elapsedDays = org.joda.time.Days.daysBetween(min, sel).getDays();
                    dpicker.setValue(elapsedDays);
                }

                NumberPicker minutesPicker = this.getUi().minutePicker;
                if (minutesPicker != null) {
                    minutesPicker.setValue(sel.getMinuteOfHour());
                }

                NumberPicker amPicker = this.getUi().amPmPicker;
                if (amPicker != null) {
                    // For example 15:xx gives AM/PM value 1 and hour 3, and midnight gives 0 and
                    // 0, which Hour12Formatter shows as 12.
                    amPicker.setValue(sel.getHourOfDay() / 12);

                    NumberPicker hourPicker = this.getUi().hourPicker;
                    if (hourPicker != null) {
                        hourPicker.setValue(sel.getHourOfDay() % 12);
                    }
                } else {
                    NumberPicker hourPicker = this.getUi().hourPicker;
                    if (hourPicker != null) {
                        // With no AM/PM picker, the hour picker holds the 24-hour value 0..23
                        // directly.
                        hourPicker.setValue(sel.getHourOfDay());
                    }
                }
            }
        }
    }

    @Override
    public Object getResult() {
        switch (mode) {
            case Date:
            case YearMonth: {
                NumberPicker ypicker = this.getUi().yearPicker;
                int year = ypicker.getValue();
                NumberPicker mpicker = this.getUi().monthPicker;
                int month = mpicker.getValue();
                NumberPicker dpicker = this.getUi().dayPicker;
                // Without a day picker the result is the first of the month.
                int day = dpicker != null ? dpicker.getValue() : 1;

                return CalendarDayFactory.create(year, month, day);
            }
            default: {
                NumberPicker dpicker = this.getUi().dayPicker;
                int day = dpicker.getValue();
                int hour = getHourOfDay();

                NumberPicker mpicker = this.getUi().minutePicker;
                Integer nullableMinute = mpicker.getValue();
                int minute = 0;
                // The same minute rule and conversion fallback as in onPickerValueChanged apply,
                // so the result matches what the pickers were corrected to.
                if (!(nullableMinute >= 0 && nullableMinute < 60)) {
                    nullableMinute = null;
                }
                if (nullableMinute != null) {
                    minute = nullableMinute.intValue();
                }

                org.joda.time.LocalDateTime localDateTime = new org.joda.time.LocalDateTime(1, 1, 1, 0, 0)
                        .plusDays(day).withMinuteOfHour(minute).withHourOfDay(hour);
                org.joda.time.DateTime zdt = null;
                try {
                    zdt = localDateTime.toDateTime();
                } catch (Exception ex) {
                    // the chosen time could not be converted; use the start of the day plus the minutes
                    zdt = new org.joda.time.LocalDate(1, 1, 1)
                            .plusDays(day)
                            .toDateTimeAtStartOfDay()
                            .withMinuteOfHour(minute);
                }

                return zdt;
            }
        }
    }

    /**
     * Gives amPm * 12 + hour when there is an AM/PM picker and the raw hour otherwise. For example
     * amPm 1 with hour 3 gives 15. With no hour picker it returns 0.
     */
    public final int getHourOfDay() {
        NumberPicker apPicker = getUi().amPmPicker;
        Integer amPm = apPicker != null ? apPicker.getValue() : null;

        NumberPicker picker = getUi().hourPicker;
        int hourOfDay = 0;
        if (picker != null) {
            int hour = picker.getValue();

            hourOfDay = amPm != null ? amPm * 12 + hour : hour;
            // An out-of-range value is reported to Crashlytics with amPm (-1 when absent) and hour
            // as custom keys. It is then replaced by 0, so building the date never fails on the
            // hour.
            if (hourOfDay < 0 || hourOfDay > 23) {
                com.google.firebase.crashlytics.FirebaseCrashlytics clrep = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
                int amPmValue = amPm != null ? amPm : -1;
                clrep.core.setCustomKey("amPm", Integer.toString(amPmValue));
                clrep.core.setCustomKey("hour", Integer.toString(hour));

                clrep.recordException(
                        new IllegalFieldValueException(
                                "hourOfDay",
                                Integer.valueOf(hourOfDay),
                                Integer.valueOf(0),
                                Integer.valueOf(23)));
                hourOfDay = 0;
            }
        }
        return hourOfDay;
    }

    /**
     * A null min or max keeps the current limit. The limits are stored before setDate, so current
     * is clamped to the new range; current must not be null. The dialog is then shown.
     */
    public final void setLimits(org.joda.time.DateTime min, org.joda.time.DateTime max, org.joda.time.DateTime current) {
        if (min != null) {
            this.minDate = min;
        }

        if (max != null) {
            this.maxDate = max;
        }

        this.setDate(current);
        show();
    }

    @Override
    public DateTimePicker getUi() {
        // The base ui field holds the DateTimePicker passed to the constructor, so this cast
        // matches it.
        Screen ui = this.ui;
        return (DateTimePicker) ui;
    }
}
