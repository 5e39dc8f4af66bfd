/*
 * Dialog around a TimeOfDayPickerDialog that turns its pickers into a (day offset, hour, minute)
 * Triple; the negative button is hidden at creation.
 */
package app.ui2

import android.content.Context
import ui.datetime.BaseDialog

/**
 * Asks for the day and time of the recommended-day reminder. The result is the day offset (0 for
 * the day itself down to -3 for three days before), the hour of day and the minute.
 */
class TimeOfDayDialog(context: Context) :
    BaseDialog<Triple<Int, Int, Int>, TimeOfDayPickerDialog>(context, TimeOfDayPickerDialog(context), 0, 4) {

    init {
        setNegativeVisible(false)
    }

    /**
     * Example: days-ago value 1, hour value 7 and AM/PM value 1 in a pattern containing 'a' give
     * Triple(-2, 19, minute); without 'a' the AM/PM column is ignored and the hour stays 7.
     */
    override fun getResult(): Triple<Int, Int, Int> {
        val ui = getUi()
        // The days-ago column runs from 3 days before (0) to the day itself (3).
        val timing = ui.daysAgoPicker.value - 3
        // A 12-hour locale has an AM/PM column; its value 1 adds 12 hours.
        val hour = ui.hourNumberPicker.value +
            if ('a' in ui.getPatternChars()) ui.amPmNumberPicker.value * 12 else 0
        return Triple(timing, hour, ui.minuteNumberPicker.value)
    }
}
