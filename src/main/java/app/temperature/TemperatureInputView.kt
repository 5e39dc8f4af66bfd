/*
 * Builds a form screen for entering a body temperature together with an antipyretic type, a time
 * and a memo. The temperature is picked with two editable number pickers made from one shared
 * builder: one for the whole degrees and one for the tenths. Their ranges and widths follow the
 * body temperature unit read from UnitHolder when the view is constructed. All views are created
 * eagerly in the property initializers, in declaration order, so the pickers and text fields
 * already exist when root assembles them into one vertical column. The public fields let callers
 * read and fill the inputs after construction.
 */
package app.temperature

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.colorOf
import androidx.activity.themed
import androidx.activity.viewFactory
import app.calendar.EditableNumberPicker
import app.firestore.callbacks.createLinearLayout
import app.locale.UnitHolder
import app.prefs.UnitFormatter
import splitties.dimensions.dip
import app.util2.getCurrentApplication
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import java.text.DecimalFormatSymbols
import ui3.Screen
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import app.dalnenor.setHintAndGetEditText

class TemperatureInputView(override val context: Context) : Screen {

    /**
     * The unit is read once here, and again for the ranges and the unit label below, so changing
     * the setting later does not update a view that already exists. The string lists line up with
     * the widest values of the two pickers.
     */
    private val pickerBuilder =
        if (UnitFormatter.getBodyTemperatureUnit(UnitHolder.INSTANCE) == UnitHolder.TemperatureUnit.Celsius) {
            EditableNumberPicker.Builder(
                context,
                0.0f,
                listOf("41", "9"),
                listOf(
                    getCurrentApplication().resources.getString(R.string.celsius),
                    DecimalFormatSymbols.getInstance().decimalSeparator.toString()
                ),
                2
            )
        } else {
            EditableNumberPicker.Builder(
                context,
                0.0f,
                listOf("106", "9"),
                listOf(
                    getCurrentApplication().resources.getString(R.string.celsius),
                    DecimalFormatSymbols.getInstance().decimalSeparator.toString()
                ),
                2
            )
        }

    /**
     * Holds the whole-degree part of the reading; a value of 37.5 is shown as 37 here and 5 in
     * decimalPicker.
     */
    @JvmField val integerPicker = pickerBuilder.build {}.apply {
        if (UnitFormatter.getBodyTemperatureUnit(UnitHolder.INSTANCE) == UnitHolder.TemperatureUnit.Celsius) {
            minValue = 34
            maxValue = 41

            // Measuring against the widest value keeps the picker from changing width as the
            // number scrolls.
            setMeasuredWidth("41")

        } else {
            minValue = 93
            maxValue = 106

            setMeasuredWidth("106")
        }
        // Without wrapping, scrolling stops at 34/41 or 93/106 instead of jumping from the top of
        // the range back to the bottom.
        wrapSelectorWheel = false
        setEditable(true)
    }

    /**
     * Built from the same builder as integerPicker, so both share its settings; this picker only
     * covers the tenths digit 0 to 9.
     */
    @JvmField val decimalPicker = pickerBuilder.build {}.apply {
        minValue = 0
        maxValue = 9

        setMeasuredWidth("9")

        setEditable(true)
    }

    /**
     * The layout is inflated with no parent and without attaching, so its XML layout params are
     * dropped and the addView calls in root supply them.
     */
    @JvmField val typeLayout = ((context.themed(0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.__outlined_spinner, null, false) as TextInputLayout).apply {
        // TYPE_NULL keeps the soft keyboard from opening, so the field shows text but cannot be
        // typed into.
        setHintAndGetEditText(R.string.type_of_antipyretics)?.inputType = InputType.TYPE_NULL
        // Turning single-line mode off lets a long choice wrap instead of being cut off.
        editText?.setSingleLine(false)
    }

    @JvmField val timeLayout = ((context.themed(0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.__outlined_spinner, null, false) as TextInputLayout).apply {
        setHintAndGetEditText(R.string.input_time)?.inputType = InputType.TYPE_NULL
        editText?.setSingleLine(false)
    }

    @JvmField val memoLayout = ((context.themed(0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout).apply {
        // The memo field can grow up to four lines, and its hint is turned off on the next line.
        setHintAndGetEditText(R.string.memo)?.maxLines = 4
        isHintEnabled = false
    }

    override val root: View =
        createLinearLayout(context.themed(0), View.NO_ID, LinearLayout.VERTICAL).apply {

            // top 16dp, horizontal 12dp, bottom 24dp
            setPadding(paddingLeft, context.dip(16), paddingRight, paddingBottom)
            val horizontalPadding = context.dip(12)
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            setPadding(paddingLeft, paddingTop, paddingRight, context.dip(24))

            // The frame stacks its two children in the same area: a rounded background column, and
            // the picker row drawn over it.
            addView(createFrameLayout(context.themed(0), View.NO_ID).apply {

                addView(createLinearLayout(context.themed(0), View.NO_ID, LinearLayout.VERTICAL).apply {

                    addView(
                        (createIdentifiedView(
                            context,
                            0,
                            context.viewFactory(),
                            TextView::class.java,
                            View.NO_ID
                        ) as TextView).apply {

                            val verticalPadding = context.dip(6)
                            setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)

                            // The size is read in pixels from the same dimension used for picker
                            // text, so the backdrop is as tall as one picker line plus the 6dp
                            // vertical padding.
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimensionPixelSize(R.dimen.number_picker_text_size).toFloat()
                            )

                            background = MaterialShapeDrawable().apply {
                                fillColor = ColorStateList.valueOf(colorOf())
                                strokeWidth = 0F
                                // Converts 8dp to pixels by hand; at a density of 2.75 this gives
                                // 22 px corners.
                                setCornerSize(8 * context.resources.displayMetrics.density)
                            }

                        },
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )

                }, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = -1
                    gravity = Gravity.CENTER
                })

                // Children are added left to right as whole degrees, decimal separator, tenths and
                // unit label, and CENTER_HORIZONTAL centres the group inside the full-width row.
                addView(LinearLayout(context.themed(0)).apply {
                    id = View.NO_ID
                    gravity = Gravity.CENTER_HORIZONTAL

                    addView(integerPicker)

                    addView(pickerBuilder.createDecimalSeparatorView())

                    addView(decimalPicker)

                    addView(
                        pickerBuilder.createTextViewFromResource(
                            if (UnitFormatter.getBodyTemperatureUnit(UnitHolder.INSTANCE) == UnitHolder.TemperatureUnit.Celsius) {
                                R.string.celsius
                            } else {
                                R.string.fahrenheit
                            }
                        )
                    )

                    // Chains the integer picker to the decimal one; it runs only after both
                    // pickers are in the row.
                    integerPicker.setNextNumberPicker(decimalPicker)

                }, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // -1 is FrameLayout's unspecified gravity, so this row sits at the default
                    // top-start position and fills the width.
                    gravity = -1
                })

            }, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))

            // The antipyretic type, time and memo fields follow below the picker frame, each with
            // a 16dp gap above it.
            addView(typeLayout, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.dip(16)
            })

            addView(timeLayout, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.dip(16)
            })

            addView(memoLayout, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.dip(16)
            })
        }
}
