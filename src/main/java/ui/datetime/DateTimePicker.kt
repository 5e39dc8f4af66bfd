/*
 * Builds a screen of number pickers for choosing either a date or a time, laid out in the order
 * the device locale uses. The mode picks the branch: its first and third values give year, month
 * and day pickers from the system date order (YearMonth drops the day), and any other value gives
 * day, hour, minute and am/pm pickers from the letters of the locale's date-time pattern.
 * pickerModel is built first from the widest sample text of each field. root then makes one picker
 * per field from it and keeps each in its nullable field.
 */
package ui.datetime

import android.content.Context
import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.p_2
import androidx.core.view.children
import app.calendar.CalendarDayFactory
import app.calendar.EditableNumberPicker
import app.calendar.generatePicker
import com.briberix.www.parentingdiary.R
import com.google.android.material.shape.MaterialShapeDrawable
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import app.firestore.callbacks.LinearLayoutFactory
import org.joda.time.Days
import org.joda.time.LocalDate
import app.extensions.TextMeasurer
import app.extensions.measureText
import ui3.Screen
import app.auth.LayoutFactory
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView

class DateTimePicker(override val ctx: Context, mode: DateTimePickerDialog.PickerMode) : Screen {
    override val context: Context get() = ctx

    @JvmField val locale: Locale = Locale.getDefault()

    /**
     * Kind codes returned by fieldKindOf. They and locale sit above pickerModel because its
     * initializer calls fieldKindOf and patternFieldLetters, and Kotlin runs property initializers
     * from top to bottom.
     */
    val yearKind = 1
    val monthKind = 2
    val dayKind = 3
    val hourKind = 4
    val minuteKind = 5
    val otherKind = 6

    // The first and third modes show date fields, all others show time fields
    val pickerModel: EditableNumberPicker.Builder = if (mode.ordinal != 0 && mode.ordinal != 2) {
        // Holds one sample string per shown field. They are added by the same letter loop and
        // filter that root uses, so the samples line up one-to-one with the pickers in the row.
        val values = ArrayList<String>()
        patternFieldLetters().forEach { char ->
            if (listOf('d', 'h', 'a', 'k', 'm', 'H', 'K').contains(char)) {
                val fieldKind = fieldKindOf(char)
                if (fieldKind == dayKind) {
                    // A date far into the range is formatted with weekday and abbreviated month,
                    // without a year, as the sample text for the day field.
                    val createCalendarDay = CalendarDayFactory.create(1, 1, 1)
                    val secondDate = LocalDate(9999, 12, 31)
                    val daysBetween = Days.daysBetween(createCalendarDay, secondDate.toDateTimeAtStartOfDay())
                    val firstDate = LocalDate(1, 1, 1)
                    val lastDate = firstDate.plusDays(daysBetween.days)
                    val time = lastDate.toDateTimeAtStartOfDay()

                    val maxDayName = DateUtils.formatDateTime(
                        ctx,
                        time.millis,
                        DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_NO_YEAR or
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
                    )
                    // Brackets and commas become spaces and runs of spaces collapse to one, so
                    // "Fri, Dec 31" becomes "Fri Dec 31".
                    values.add(
                        Pattern.compile("[(),]").matcher(maxDayName).replaceAll(" ")
                            .run { Pattern.compile(" +").matcher(this).replaceAll(" ").trim() }
                    )
                } else if (fieldKind == hourKind) {
                    // Hours and minutes use their largest two-digit values as samples.
                    val hourFormat = "23"
                    values.add(hourFormat)
                } else if (fieldKind == minuteKind) {
                    val minuteFormat = "59"
                    values.add(minuteFormat)
                } else {
                    // Only 'a' reaches this branch, since every hour letter maps to hourKind. The
                    // am/pm string that measures widest at size 15 becomes the sample.
                    val symbols = DateFormatSymbols.getInstance(locale).amPmStrings
                    values.add(symbols.maxByOrNull { TextMeasurer.measureText(it, 0, 0, 0, false, 15).width }!!)
                }
            }
        }
        EditableNumberPicker.Builder(ctx, 0f, values, emptyList(), 2)
    } else {
        val values = ArrayList<String>()
        // Gives the letters 'd', 'M' and 'y' in the locale's order, such as M, d, y.
        val dateFormatOrder = DateFormat.getDateFormatOrder(ctx)
        for (char in dateFormatOrder) {
            if (mode == DateTimePickerDialog.PickerMode.YearMonth && char == 'd') {
                continue
            }
            val fieldKind = fieldKindOf(char)
            if (fieldKind == yearKind) {
                val pattern = DateFormat.getBestDateTimePattern(locale, "y")
                // Year 9999, formatted with the locale's year pattern, is the sample for the year
                // field.
                val yearText = SimpleDateFormat(pattern, locale).format(LocalDate(9999, 1, 1).toDateTimeAtStartOfDay().toDate())
                values.add(yearText)
            } else if (fieldKind == monthKind) {
                val monthNames = DateFormatSymbols.getInstance(locale).months
                // The month name with the greatest measured width is the sample.
                values.add(monthNames.maxByOrNull { TextMeasurer.measureText(it, 0, 0, 0, false, 15).width }!!)
            } else {
                val pattern = DateFormat.getBestDateTimePattern(locale, "d")
                val sdf = SimpleDateFormat(pattern, locale)
                // Day 31, formatted with the locale's day pattern, is the sample; it is taken from
                // 31 December of the current year.
                val lastDayOfYear = LocalDate.now().withMonthOfYear(12).withDayOfMonth(31).toDateTimeAtStartOfDay()
                values.add(sdf.format(lastDayOfYear.toDate()))
            }
        }
        EditableNumberPicker.Builder(ctx, 0f, values, emptyList(), 2)
    }

    /**
     * Filled in while root is built. They are declared before root so their null initializers run
     * first and do not wipe those assignments. A field stays null when its kind is not shown, e.g.
     * yearPicker in time modes or dayPicker in YearMonth.
     */
    @JvmField var yearPicker: NumberPicker? = null
    @JvmField var monthPicker: NumberPicker? = null
    @JvmField var dayPicker: NumberPicker? = null
    @JvmField var amPmPicker: NumberPicker? = null
    @JvmField var hourPicker: NumberPicker? = null
    @JvmField var minutePicker: NumberPicker? = null

    override val root: View = createFrameLayout(p_2.C(ctx, 0), View.NO_ID).apply {
        // Converts 16 dp to pixels, so a density of 2.0 gives 32 px; the top and bottom padding
        // keep their existing values.
        val horizontalPadding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

        val header = LinearLayoutFactory.create(p_2.C(context, 0), View.NO_ID, 1).apply {
            val textView = createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, View.NO_ID) as TextView
            textView.apply {
                // Converts 6 dp of top and bottom padding to pixels, with the sides left as they
                // are.
                val verticalPadding = (6 * context.resources.displayMetrics.density).toInt()
                setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.number_picker_text_size).toFloat()
                )

                // Rounded background filled with the colour taken from the view
                background = MaterialShapeDrawable().apply {
                    setFillColor(ColorStateList.valueOf(p_2.j(textView)))
                    setStrokeWidth(0f)
                    setCornerSize(8 * textView.context.resources.displayMetrics.density)
                }
            }
            addView(
                textView,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        addView(
            header,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = -1
                gravity = Gravity.CENTER
            }
        )

        val pickerRow = LayoutFactory.createLayout(p_2.C(context, 0), View.NO_ID, 1).apply {
            // This is the same mode test that pickerModel uses, so both branches must change
            // together to keep the sample values and the pickers in step.
            if (mode.ordinal != 0 && mode.ordinal != 2) {
                patternFieldLetters().forEach { char ->
                    if (listOf('d', 'h', 'a', 'k', 'm', 'H', 'K').contains(char)) {
                        val fieldKind = fieldKindOf(char)

                        val picker = pickerModel.generatePicker {
                            if (fieldKind == dayKind) {
                                setMinValue(1)
                                // Values run from 1 to the number of days between 0001-01-01 and
                                // 9999-12-31, about 3.65 million, and DateLabelFormatter shows
                                // each one.
                                setMaxValue(
                                    Days.daysBetween(
                                        LocalDate(1, 1, 1).toDateTimeAtStartOfDay(),
                                        LocalDate(9999, 12, 31).toDateTimeAtStartOfDay()
                                    ).days
                                )
                                setFormatter(DateLabelFormatter(this))
                            } else if (fieldKind == hourKind) {
                                // 'H' and 'k' both cover 0 to 23, and 'h' and the final branch
                                // ('K') cover 0 to 11. Only 'h' and 'k' get a formatter; the
                                // others show the plain number.
                                if (char == 'H') {
                                    setMinValue(0)
                                    setMaxValue(23)

                                } else if (char == 'h') {
                                    setMinValue(0)
                                    setMaxValue(11)
                                    setFormatter(Hour12Formatter(this@DateTimePicker))
                                } else if (char == 'k') {
                                    setMinValue(0)
                                    setMaxValue(23)
                                    setFormatter(Hour24Formatter(this@DateTimePicker))
                                }
                                else {
                                    setMinValue(0)
                                    setMaxValue(11)
                                }
                                // Hour and minute pickers are marked editable, so they join the
                                // focus chain built below. The day and am/pm pickers are not set
                                // editable here.
                                editable = true
                            } else if (fieldKind == minuteKind) {
                                setMinValue(0)
                                setMaxValue(59)
                                editable = true
                            } else {
                                // Two values, 0 and 1, labelled with the locale's am/pm strings.
                                setMinValue(0)
                                setMaxValue(1)
                                displayedValues = DateFormatSymbols.getInstance(locale).amPmStrings
                            }
                            wrapSelectorWheel = id != otherKind
                        }

                        // Each picker is stored by its kind. The final branch is reached only for
                        // 'a', so amPmPicker gets it.
                        if (fieldKind == dayKind) {
                            dayPicker = picker
                        } else if (fieldKind == hourKind) {
                            hourPicker = picker
                        } else if (fieldKind == minuteKind) {
                            minutePicker = picker
                        } else {
                            amPmPicker = picker
                        }
                        addView(picker)
                    }

                }

                // Chain the editable pickers so each one hands focus to the next
                val elements =
                    children.mapNotNull { it as? EditableNumberPicker }
                        .filter { it.editable }
                        .toList()
                // Each editable picker points to the next one in row order, and the last gets
                // null. With hour and minute shown, hour hands on to minute and minute to nothing.
                elements.forEachIndexed { index, element ->
                    element.setNextNumberPicker(elements.getOrNull(index + 1))
                }
            } else {
                val dateFormatOrder = DateFormat.getDateFormatOrder(ctx)
                for (char in dateFormatOrder) {
                    // In YearMonth the day is skipped, so only year and month pickers are created
                    // and dayPicker stays null.
                    if (mode == DateTimePickerDialog.PickerMode.YearMonth && char == 'd') {
                        continue
                    }
                    val fieldKind = fieldKindOf(char)
                    val picker = pickerModel.generatePicker {
                        if (fieldKind == yearKind) {
                            // Years are limited to 1 to 9999, the same bounds as the sample value
                            // above.
                            minValue = 1
                            maxValue = 9999
                            setFormatter(YearFormatter(this@DateTimePicker))
                        } else if (fieldKind == monthKind) {
                            minValue = 1
                            maxValue = 12
                            // Values 1 to 12 are labelled by the month names in order, so 1 shows
                            // the first name.
                            displayedValues = DateFormatSymbols.getInstance(locale).months
                        } else {
                            minValue = 1
                            maxValue = 31
                            // Days always allow 1 to 31, whatever the month.
                            setFormatter(DayFormatter(this@DateTimePicker))
                        }
                    }
                    if (fieldKind == yearKind) {
                        yearPicker = picker
                    } else if (fieldKind == monthKind) {
                        monthPicker = picker
                    } else {
                        dayPicker = picker
                    }
                    addView(picker)
                }
            }
        }
        addView(
            pickerRow,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = -1
            }
        )
    }

    // Returns the distinct field letters of the locale's full date and short time pattern, in order of appearance
    fun patternFieldLetters(): CharArray {
        // An insertion-ordered set keeps each letter once, at its first position.
        val fieldLetters = LinkedHashSet<Char>()
        val pattern = java.text.DateFormat.getDateTimeInstance(
            java.text.DateFormat.FULL,
            java.text.DateFormat.SHORT,
            locale
        ).let {
            (it as SimpleDateFormat).toPattern()
        }
        // Quoted text is removed first, then only pattern letters for year, month, day, hour,
        // minute, second, weekday and am/pm are kept; the set drops repeats, so "EEEE" or "dd"
        // each add one letter, in first-seen order.
        fieldLetters.addAll(
            Pattern.compile("[^yMdhakmsEHK]").matcher(pattern.replace(Regex("'[^']*'"), "")).replaceAll("").toList()
        )
        return fieldLetters.toCharArray()
    }

    /**
     * Maps a pattern letter to a kind code. Every hour letter gives hourKind, and 'a', 's', 'E' or
     * any other letter gives otherKind.
     */
    fun fieldKindOf(it: Char): Int = when (it) {
        'y' -> yearKind
        'M' -> monthKind
        'd' -> dayKind
        'h', 'k', 'H', 'K' -> hourKind
        'm' -> minuteKind
        else -> otherKind
    }
}
