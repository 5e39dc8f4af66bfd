/*
 * Builds a time-of-day picker as a row of wheels: first one for how many days back, then one per
 * hour, minute or am/pm letter in the locale's date-time pattern, in pattern order.
 * getPatternChars and getFieldIndex turn that pattern into field kinds. init walks them twice,
 * first to collect each column's widest text for EditableNumberPicker.Builder and then to build
 * the wheels in the same order. A rounded highlight strip sits behind the centred row in one
 * FrameLayout. The hour, minute and am/pm wheels are kept in fields for callers to read.
 */
package app.ui2

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.ActivityColors
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import app.auth.LayoutFactory
import app.calendar.EditableNumberPicker
import app.extensions.measureText
import app.firestore.callbacks.LinearLayoutFactory
import app.util.AppUtils
import com.briberix.www.parentingdiary.R
import com.google.android.material.shape.MaterialShapeDrawable
import ui3.Screen
import androidx.core.view.children
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

class TimeOfDayPickerDialog(override val context: Context) : Screen {

    val locale: Locale
    val rootView: View
    val pickerFactory: EditableNumberPicker.Builder
    /**
     * These are the field kind codes returned by getFieldIndex; in init, only the hour and minute
     * codes are tested, and every other code falls to the am/pm branches.
     */
    val yearField = 1
    val monthField = 2
    val dayField = 3
    val hourField = 4
    val minuteField = 5
    val amPmField = 6
    /**
     * These are set in init only when the pattern holds a matching letter; without an 'a',
     * amPmNumberPicker stays unset, and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var hourNumberPicker: NumberPicker
    lateinit var minuteNumberPicker: NumberPicker
    lateinit var amPmNumberPicker: NumberPicker
    val daysAgoPicker: NumberPicker

    init {
        // The locale is read once here, and both the pattern and the am/pm labels come from it.
        locale = Locale.getDefault()
        // Widest text of each column, used to size the pickers.
        val values = mutableListOf<String>()
        // Only the widest of the four day labels is kept, as the first entry, because the days-ago
        // wheel is the first one added.
        values += arrayOf(
            context.resources.getString(R.string.format_days_ago, 3),
            context.resources.getString(R.string.format_days_ago, 2),
            context.resources.getString(R.string.a_day_ago),
            context.resources.getString(R.string.the_day)
        ).maxBy { s ->
            s.measureText().width
        }!!
        // This uses the same filter and order as the wheel loop below, so the n-th value after the
        // first lines up with the n-th time wheel.
        getPatternChars().forEach { patternChar ->
            if (patternChar in "hamkHK") {
                val fieldIndex = getFieldIndex(patternChar)
                if (fieldIndex == hourField) {
                    values += "23"
                } else if (fieldIndex == minuteField) {
                    values += "59"
                } else {
                    values += DateFormatSymbols.getInstance(locale).amPmStrings
                        .maxBy { amPm ->
                            amPm.measureText().width
                        }!!
                }
            }
        }
        // One builder makes every wheel below, so all of them share the sizing derived from
        // values.
        pickerFactory = EditableNumberPicker.Builder(context, 0f, values, emptyList(), 2)

        val layout = createFrameLayout(ActivityColors.wrapContext(context, 0), View.NO_ID)
        val horizontalPadding = layout.context.resources
            .getDimensionPixelSize(com.algolia.instantsearch.R.dimen.dialog_padding)
        layout.setPadding(
            horizontalPadding,
            layout.paddingTop,
            horizontalPadding,
            layout.paddingBottom
        )

        val highlightLayout = LinearLayoutFactory.create(
            ActivityColors.wrapContext(layout.context, 0),
            View.NO_ID,
            LinearLayout.VERTICAL
        )
        val highlightView = createIdentifiedView(
            highlightLayout.context,
            0,
            ActivityColors.viewFactory(highlightLayout.context),
            TextView::class.java,
            View.NO_ID
        ) as TextView
        // The strip's height is the picker text size plus 6 dp of padding above and below; the
        // TextView has no text, so only its size and background show.
        val verticalPadding = AppUtils.dpToPx(highlightView.context, 6)
        highlightView.setPadding(highlightView.paddingLeft, verticalPadding, highlightView.paddingRight, verticalPadding)
        highlightView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            highlightView.resources
                .getDimensionPixelSize(R.dimen.number_picker_text_size).toFloat()
        )
        val highlightBackground = MaterialShapeDrawable()
        highlightBackground.setFillColor(ColorStateList.valueOf(ActivityColors.backgroundColor(highlightView)))
        highlightBackground.setStrokeWidth(0f)
        highlightBackground.setCornerSize(8 * highlightView.context.resources.displayMetrics.density)
        highlightView.setBackground(highlightBackground)
        highlightLayout.addView(highlightView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        val highlightParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        highlightParams.gravity = -1
        // The second assignment replaces the first, so the strip is centred in the frame.
        highlightParams.gravity = Gravity.CENTER
        // The strip is added before the picker row, so the FrameLayout draws it underneath the
        // wheels.
        layout.addView(highlightLayout, highlightParams)

        val pickerLayout = LayoutFactory.createLayout(
            ActivityColors.wrapContext(layout.context, 0),
            View.NO_ID,
            Gravity.CENTER
        )
        // Value 0 shows format_days_ago with 3, and value 3 shows the_day.
        daysAgoPicker = pickerFactory.build { it.apply {
            minValue = 0
            maxValue = 3
            displayedValues = arrayOf<String>(
                this.context.resources.getString(R.string.format_days_ago, 3),
                this.context.resources.getString(R.string.format_days_ago, 2),
                this.context.resources.getString(R.string.a_day_ago),
                this.context.resources.getString(R.string.the_day)
            )
            // Without wrapping, scrolling stops at the_day instead of cycling back to the first
            // label.
            wrapSelectorWheel = false
        } }
        pickerLayout.addView(daysAgoPicker)
        // For a pattern such as "EEEE, MMMM d, y h:mm a", the remaining chars are E, M, d, y, h,
        // m, a, so wheels are built for h, m and a in that order.
        getPatternChars().forEach { patternChar ->
            // Only consider those pattern characters that are part of the time format.
            if (patternChar in "hamkHK") {
                val field = getFieldIndex(patternChar)

                val view = pickerFactory.build { it.apply {
                    if (field == hourField) {
                        when (patternChar) {
                            'H' -> {
                                // Hours 0-23 on the 24-hour clock.
                                minValue = 0
                                maxValue = 23
                            }

                            'h' -> {
                                // Hours 1-12 on the 12-hour clock.
                                minValue = 0
                                maxValue = 11
                                // The stored value stays 0–11 while the label adds one, so value
                                // 11 shows "12"; code reading value must add one to get the shown
                                // hour.
                                setFormatter { value ->
                                    (value + 1).toString()
                                }
                            }

                            'k' -> {
                                // Hours 1-24 on the 24-hour clock.
                                minValue = 0
                                maxValue = 23
                                // Only value 0 is relabelled, so the wheel reads 24, 1, 2, …, 23
                                // while the value stays 0–23.
                                setFormatter { value ->
                                    if (value == 0) {
                                        "24"
                                    } else {
                                        value.toString()
                                    }
                                }
                            }

                            else -> {
                                // Hours 0-11 on the 12-hour clock.
                                minValue = 0
                                maxValue = 11
                            }
                        }
                        editable = true
                    } else if (field == minuteField) {
                        minValue = 0
                        maxValue = 59
                        editable = true
                    } else {
                        minValue = 0
                        maxValue = 1
                        // The two positions index the locale's amPmStrings, so 0 is AM and 1 is
                        // PM.
                        setDisplayedValues(DateFormatSymbols.getInstance(this@TimeOfDayPickerDialog.locale).amPmStrings)
                    }
                    wrapSelectorWheel = id != amPmField
                } }
                // Of the letters let through above, only 'a' reaches the else branch; if the
                // pattern has two hour letters, the later wheel is the one kept in
                // hourNumberPicker.
                when (field) {
                    hourField -> { hourNumberPicker = view }
                    minuteField -> { minuteNumberPicker = view }
                    else -> { amPmNumberPicker = view }
                }
                pickerLayout.addView(view)
            }
        }
        // Link each editable picker to the next editable one.
        val editablePickers = pickerLayout.children
            .mapNotNull { it as? EditableNumberPicker }
            .filter { it.editable }
            .toList()
        // Each wheel is linked to the next editable one, and the last gets null from getOrNull,
        // which ends the chain.
        editablePickers.forEachIndexed { index, editableNumberPicker ->
            editableNumberPicker.setNextNumberPicker(editablePickers.getOrNull(index + 1))
        }
        val pickerParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        pickerParams.gravity = -1
        layout.addView(pickerLayout, pickerParams)
        rootView = layout
    }

    /**
     * Returns the distinct pattern characters of the locale's date-time pattern.
     */
    fun getPatternChars(): CharArray {
        // mutableSetOf keeps first-occurrence order, so repeated letters such as "mm" collapse to
        // one char without changing the order.
        val fields = mutableSetOf<Char>()
        val pattern = (DateFormat.getDateTimeInstance(
            DateFormat.FULL,
            DateFormat.SHORT,
            locale
        ) as SimpleDateFormat).toPattern()
        // Quoted literals are removed first, so letters inside quotes (for example 'at' in "h:mm
        // 'at'") are not taken as fields; every char outside the listed letters is then dropped.
        Pattern.compile("[^yMdhakmsEHK]").matcher(pattern.replace(Regex("'[^']*'"), "")).replaceAll("").forEach {
            fields += it
        }
        return fields.toCharArray()
    }

    /**
     * Returns the index of the field represented by the pattern character. The field refers to
     * the identifying number of a particular unit of time, such as hour, minute, day, etc.
     */
    fun getFieldIndex(patternChar: Char) = when (patternChar) {
        'y' -> yearField
        'M' -> monthField
        'd' -> dayField
        'H', 'h', 'k', 'K' -> hourField
        'm' -> minuteField
        else -> amPmField
    }

    override val root: View
        get() = rootView
}
