package ui.datetime

import android.content.Context
import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.p_2
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import app.auth.LayoutFactory
import app.calendar.CalendarDayFactory
import app.calendar.EditableNumberPicker
import app.calendar.generatePicker
import app.extensions.TextMeasurer
import app.firestore.callbacks.LinearLayoutFactory
import app.util.AppUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.briberix.www.parentingdiary.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import ui3.Screen
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView

/**
 * mode is not stored; only the property initializers read it. They run top to bottom, so locale
 * and the ids must stay declared above pickerConfig, and pickerConfig above rootLayout, or they
 * would be read before they are assigned.
 */
class DateTimePickerView(override val context: Context, mode: DateTimePicker2.PickerMode): Screen {

    /**
     * Captured once at construction, so a later change of the default locale does not reach this
     * view.
     */
    @JvmField val locale: Locale = Locale.getDefault()

    /**
     * Column kinds returned by fieldIdOf; noWrapId is the fallback for any other pattern letter,
     * which in the time layout is only 'a' (am/pm).
     */
    val yearId = 1
    val monthId = 2
    val dayId = 3
    val hourId = 4
    val minuteId = 5
    val noWrapId = 6

    // Modes with ordinal 0 or 2 pick dates, the others pick day and time.
    // The builder gets the widest text each picker can show.
    val pickerConfig: EditableNumberPicker.Builder = when (mode.ordinal) {
        0, 2 -> {
            val empty = emptyList<String>()
            val max = ArrayList<String>()
            // Holds only 'd', 'M' and 'y' in the locale's order, for example M, d, y.
            val pattern = DateFormat.getDateFormatOrder(context)
            pattern.forEach {
                // rootLayout repeats this skip, so both walks see the same columns.
                if (mode == DateTimePicker2.PickerMode.YearMonth && it == 'd') return@forEach
                val fieldId = fieldIdOf(it)
                when (fieldId) {
                    yearId -> {
                        val yearPattern = DateFormat.getBestDateTimePattern(locale, "y")
                        // 9999 is the year picker's maxValue, so its text in the locale's best "y"
                        // pattern is the widest year the column can show.
                        val maxDt = org.joda.time.LocalDate(9999, 1, 1)
                        val maxStr = SimpleDateFormat(yearPattern, locale).format(maxDt.toDateTimeAtStartOfDay().toDate())
                        max.add(maxStr)
                    }
                    monthId -> {
                        // Keeps the month name with the greatest measured width. The `!!` relies
                        // on the months array being non-empty, and the trailing empty entry in
                        // Java's months array never wins.
                        max.add(DateFormatSymbols.getInstance(locale).months.maxByOrNull {
                            TextMeasurer.measure(it, 0, 0, 0, false, 15).width }!!)
                    }
                    else -> {
                        val dayPattern = DateFormat.getBestDateTimePattern(locale, "d")
                        // Day 31 is the day picker's maxValue, so December 31 of the current year
                        // gives a two-digit day in the locale's "d" pattern.
                        val maxDt = org.joda.time.LocalDate.now().withMonthOfYear(12).withDayOfMonth(31)
                        val maxStr = SimpleDateFormat(dayPattern, locale).format(maxDt.toDateTimeAtStartOfDay().toDate())
                        max.add(maxStr)
                    }
                }
            }
            EditableNumberPicker.Builder(context, 0f, max, empty, 0)
        }
        else -> {
            val empty = emptyList<String>()
            val max = ArrayList<String>()
            // Only day and time letters pass this filter; 'y', 'M', 's' and 'E' from formatChars
            // are skipped.
            val pattern = listOf('d', 'h', 'a', 'k', 'm', 'H', 'K')
            formatChars().forEach {
                if (it !in pattern) return@forEach
                val fieldId = fieldIdOf(it)
                if (fieldId == dayId) {
                    val midnight = CalendarDayFactory.create(1, 1, 1)
                    // Counts the days from the factory's day to 9999-12-31 and adds them to
                    // 0001-01-01 to get the sample date whose milliseconds are formatted below.
                    val days = org.joda.time.Days.daysBetween(midnight, org.joda.time.LocalDate(9999, 12, 31).toDateTimeAtStartOfDay()).days
                    val calendar = org.joda.time.LocalDate(1, 1, 1).plusDays(days).toDateTimeAtStartOfDay()
                    val ms = calendar.millis
                    // Abbreviated weekday plus date without year, matching the kind of label the
                    // day column shows.
                    val maxDt = DateUtils.formatDateTime(context, ms,
                        DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_NO_YEAR or
                                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL)
                    // Turns parentheses and commas into spaces, collapses runs of spaces and
                    // trims. For example, "Fri, Dec 31" becomes "Fri  Dec 31" and then "Fri Dec
                    // 31".
                    max.add(Pattern.compile("[(),]").matcher(maxDt)
                        .replaceAll(" ").let { res ->
                        Pattern.compile(" +").matcher(res).replaceAll(" ")
                    }.trim())
                } else if (fieldId == hourId) {
                    // These are the largest hour and minute values any hour letter or the minute
                    // column allows.
                    max.add("23")
                } else if (fieldId == minuteId) {
                    max.add("59")
                } else {
                    // Only 'a' reaches this branch after the filter, so the widest am/pm marker is
                    // used.
                    max.add(DateFormatSymbols.getInstance(locale).amPmStrings.maxByOrNull {
                        TextMeasurer.measure(it, 0, 0, 0, false, 15).width }!!)
                }
            }
            EditableNumberPicker.Builder(context, 0f, max, empty, 0)
        }
    }
    /**
     * Filled while rootLayout is built. The date layout sets year, month and day, and the time
     * layout sets day, hour, minute and am/pm. Any picker the mode does not show stays null.
     */
    @JvmField var startYearPicker: NumberPicker? = null
    @JvmField var startMonthPicker: NumberPicker? = null
    @JvmField var startDayPicker: NumberPicker? = null
    @JvmField var startAmPmPicker: NumberPicker? = null
    @JvmField var startHourPicker: NumberPicker? = null
    @JvmField var startMinutePicker: NumberPicker? = null

    /**
     * Same as the start fields, for the second group (index 1).
     */
    @JvmField var endYearPicker: NumberPicker? = null
    @JvmField var endMonthPicker: NumberPicker? = null
    @JvmField var endDayPicker: NumberPicker? = null
    @JvmField var endAmPmPicker: NumberPicker? = null
    @JvmField var endHourPicker: NumberPicker? = null
    @JvmField var endMinutePicker: NumberPicker? = null

    val rootLayout: LinearLayout = run {

        // Index 0 builds the start group and index 1 the end group.
        val window = 0..1
        val layout = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1)
        // 16dp converted to pixels with the screen density, applied to left and right only.
        val pad = 16 * layout.context.resources.displayMetrics.density
        layout.setPadding(pad.toInt(), layout.paddingTop, pad.toInt(), layout.paddingBottom)
        // Last editable picker of the start group; it moves on to the first one of the end group
        var lastStartPicker: EditableNumberPicker? = null
        window.forEach { index ->
            val groupTextView: TextView = createIdentifiedView(layout.context, 0,
                p_2.y(layout.context), TextView::class.java, -1)
            groupTextView.text = if (index == 0) {
                layout.context.resources.getString(R.string.start) } else {
                layout.context.resources.getString(R.string.end) }
            TextViewCompat.setTextAppearance(groupTextView,
                com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
            groupTextView.setTextColor(p_2.w(groupTextView))
            // The dimension is used as bottom padding on the label, putting space between it and
            // the pickers.
            val vMargin = groupTextView.context.resources
                .getDimensionPixelSize(R.dimen.segmented_group_margin_top)
            groupTextView.setPadding(groupTextView.paddingLeft, groupTextView.paddingTop,
                groupTextView.paddingRight, vMargin
            )
            groupTextView.includeFontPadding = false
            layout.addView(groupTextView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            val frame = createFrameLayout(p_2.C(layout.context, 0), -1)
            // Only the start frame gets 24dp of bottom padding, which separates it from the end
            // group below.
            if (index == 0) {
                val margin = 24 * frame.context.resources.displayMetrics.density
                frame.setPadding(frame.paddingLeft, frame.paddingTop, frame.paddingRight, margin.toInt())
            }
            val valueLayout = LinearLayoutFactory.create(p_2.C(frame.context, 0), -1, 1)
            val valueTextView: TextView = createIdentifiedView(valueLayout.context, 0,
                p_2.y(valueLayout.context), TextView::class.java, -1)
            val vPadding = AppUtils.dpToPx(valueTextView.context, 6)
            valueTextView.setPadding(valueTextView.paddingLeft, vPadding, valueTextView.paddingRight, vPadding)
            // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX.
            valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                valueTextView.resources.getDimensionPixelSize(R.dimen.number_picker_text_size).toFloat())
            valueTextView.background = MaterialShapeDrawable().apply {
                fillColor = ColorStateList.valueOf(p_2.j(valueTextView))
                strokeWidth = 0f
                // 8dp corner radius in pixels.
                setCornerSize(8 * valueTextView.context.resources.displayMetrics.density)
            }
            valueLayout.addView(valueTextView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // Added before pickerLayout in the same FrameLayout, so the pickers are drawn on top
            // of this rounded box.
            frame.addView(valueLayout, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).also {
                it.gravity = Gravity.CENTER
            })
            val pickerLayout = LayoutFactory.createLayout(p_2.C(frame.context, 0), -1, 1)
            // Same mode split and field order as pickerConfig.
            when (mode.ordinal) {
                0, 2 -> {
                    val pattern = DateFormat.getDateFormatOrder(context)
                    pattern.forEach { c ->
                        if (mode == DateTimePicker2.PickerMode.YearMonth && c == 'd') return@forEach
                        val fieldId = fieldIdOf(c)
                        val picker = pickerConfig.generatePicker {
                            when (fieldId) {
                                yearId -> {
                                    minValue = 1
                                    maxValue = 9999
                                    setFormatter(YearFormatter2(this@DateTimePickerView))
                                }
                                monthId -> {
                                    minValue = 1
                                    maxValue = 12
                                    // NumberPicker shows displayedValues[value - minValue], so
                                    // value 1 shows months[0] and 12 shows months[11]. The
                                    // 13-entry array is at least as long as the 12-value range.
                                    displayedValues =
                                        DateFormatSymbols.getInstance(locale).months
                                }
                                else -> {
                                    // Fixed range of 1 to 31 whatever the month.
                                    minValue = 1
                                    maxValue = 31
                                    setFormatter(DayFormatter2(this@DateTimePickerView))
                                }
                            }
                        }
                        if (fieldId == yearId) {
                            if (index == 0) {
                                startYearPicker = picker
                            } else {
                                endYearPicker = picker
                            }
                        } else if (fieldId == monthId) {
                            if (index == 0) {
                                startMonthPicker = picker
                            } else {
                                endMonthPicker = picker
                            }
                        } else {
                            if (index == 0) {
                                startDayPicker = picker
                            } else {
                                endDayPicker = picker
                            }
                        }
                        pickerLayout.addView(picker)
                    }
                }
                else -> {
                    val pattern = listOf('d', 'h', 'a', 'k', 'm', 'H', 'K')
                    formatChars().forEach { c ->
                        if (c !in pattern) return@forEach
                        val fieldId = fieldIdOf(c)
                        val picker = pickerConfig.generatePicker {
                            when (fieldId) {
                                dayId -> {
                                    minValue = 1
                                    // The range is the number of days between 0001-01-01 and
                                    // 9999-12-31, so each value is a day offset rather than a day
                                    // of month.
                                    maxValue = org.joda.time.Days.daysBetween(
                                        org.joda.time.LocalDate(1, 1, 1).toDateTimeAtStartOfDay(),
                                        org.joda.time.LocalDate(9999, 12, 31).toDateTimeAtStartOfDay()).days
                                    setFormatter(TodayLabelFormatter(this))
                                    // The day cannot be typed. Only hour and minute set editable
                                    // here, so they are the pickers the chain below links.
                                    _inputEditText?.isFocusable = false
                                }
                                hourId -> {
                                    // 'H' and 'k' use 0 to 23 and 'h' and 'K' use 0 to 11. Only
                                    // 'h' and 'k' get a formatter, each a different one.
                                    when (c) {
                                        'H' -> {
                                            minValue = 0
                                            maxValue = 23
                                        }
                                        'h' -> {
                                            minValue = 0
                                            maxValue = 11
                                            setFormatter(NumberPickerFormatter2(this@DateTimePickerView))
                                        }
                                        'k' -> {
                                            minValue = 0
                                            maxValue = 23
                                            setFormatter(NumberPickerFormatter(this@DateTimePickerView))
                                        }
                                        else -> {
                                            minValue = 0
                                            maxValue = 11
                                        }
                                    }
                                    editable = true
                                }
                                minuteId -> {
                                    minValue = 0
                                    maxValue = 59
                                    editable = true
                                }
                                else -> {
                                    // Two values: 0 shows amPmStrings[0] and 1 shows
                                    // amPmStrings[1].
                                    minValue = 0
                                    maxValue = 1
                                    displayedValues = DateFormatSymbols.getInstance(locale).amPmStrings
                                }
                            }
                            wrapSelectorWheel = id != noWrapId
                        }

                        if (fieldId == dayId) {
                            if (index == 0) {
                                startDayPicker = picker
                            } else {
                                endDayPicker = picker
                            }
                        } else if (fieldId == hourId) {
                            if (index == 0) {
                                startHourPicker = picker
                            } else {
                                endHourPicker = picker
                            }
                        } else if (fieldId == minuteId) {
                            if (index == 0) {
                                startMinutePicker = picker
                            } else {
                                endMinutePicker = picker
                            }
                        } else {
                            if (index == 0) {
                                startAmPmPicker = picker
                            } else {
                                endAmPmPicker = picker
                            }
                        }
                        pickerLayout.addView(picker)
                    }
                    // Chain the editable pickers so input moves on to the next one
                    pickerLayout.children.mapNotNull { it as? EditableNumberPicker }
                        .filter { it.editable }.toList().let { values ->
                        var i = 0
                        // Worked trace with hour and minute editable in both groups. In the start
                        // group, hour links to minute and start minute is saved as
                        // lastStartPicker. In the end group, start minute links to end hour, end
                        // hour links to end minute, and end minute gets no next picker. If the end
                        // group has only one editable picker, it is also the last, so the start
                        // group is not linked to it.
                        values.forEach { picker ->
                            if (picker != values.last()) {
                                if (index == 1 && picker == values.first()) {
                                    lastStartPicker?.setNextNumberPicker(picker)
                                }
                                picker.setNextNumberPicker(values.getOrNull(i + 1))
                            } else if (index == 0) {
                                lastStartPicker = picker
                            }
                            i++
                        }
                    }
                }
            }
            frame.addView(pickerLayout, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).also {
                it.gravity = -1
            })
            layout.addView(frame, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        // Returned as rootLayout after both groups are added.
        layout
    }

    /**
     * Screen's root is the layout built once at construction.
     */
    override val root: View
        get() = rootLayout


    /**
     * Takes the locale's pattern for a FULL date (0) with a SHORT time (3), which this code
     * requires to be a SimpleDateFormat. Quoted literals are removed first, then every character
     * other than yMdhakmsEHK is dropped. buildSet keeps first-seen order and drops repeats. For
     * example, "EEEE, MMMM d, y 'at' h:mm a" yields E, M, d, y, h, m, a.
     */
    fun formatChars(): CharArray {
        return buildSet {
            addAll(java.text.DateFormat.getDateTimeInstance(0, 3, locale)
                .let { (it as SimpleDateFormat).toPattern() }.let { segs ->
                    Pattern.compile("[^yMdhakmsEHK]").matcher(segs.replace(Regex("'[^']*'"), ""))
                        .replaceAll("").toList()
                })
        }.toCharArray()
    }

    /**
     * Every hour letter maps to hourId. Any letter not listed, such as 'a', 'E' or 's', maps to
     * noWrapId.
     */
    fun fieldIdOf(it: Char): Int {
        return when (it) {
            'y' -> yearId
            'M' -> monthId
            'd' -> dayId
            'h', 'H', 'k', 'K' -> hourId
            'm' -> minuteId
            else -> noWrapId
        }
    }

}
