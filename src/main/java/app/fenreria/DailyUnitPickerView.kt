/*
 * Builds a vertical screen entirely in code, with a header row above a scrolling list. The today
 * button, unit selector and list are exposed as fields so other code can bind data and listeners
 * to them. The header splits its width evenly between two parts: a column holding a caption and
 * the today button, and a three-option segmented selector. All sizes are written in dp and
 * multiplied by the display density once, at construction, so they are fixed for that context's
 * density.
 */
package app.fenreria

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.R
import com.briberix.www.parentingdiary.customViews.LinearLayoutManagerWrapper
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup
import app.calendar.MaxLineWidthEditText
import ui3.Screen
import app.dalnenor.ViewBuilderKt

/**
 * The whole view tree is built in init, so every field is assigned and final by the time the
 * constructor returns.
 */
class DailyUnitPickerView(override val context: Context) : Screen {
    override val root: View
    @JvmField val todayButton: MaxLineWidthEditText
    @JvmField val unitSelector: SegmentedButtonGroup
    @JvmField val recyclerView: RecyclerView

    init {
        todayButton = MaxLineWidthEditText(p_2.C(context, 0)).apply {
            id = View.NO_ID
            setTextAppearance(R.style.TextAppearance_MaterialComponents_Body2)
            // Both the TextView minimum and the View minimum are set to 36dp, so neither limit
            // lets the button shrink below that height; at density 2.75 this gives 99 px.
            minHeight = (36 * context.resources.displayMetrics.density).toInt()
            minimumHeight = (36 * context.resources.displayMetrics.density).toInt()
            gravity = Gravity.CENTER_VERTICAL
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setTypeface(null, Typeface.BOLD)
            // The theme attribute is resolved against context.theme, and its resourceId is loaded
            // as the background, so pressed-state feedback follows the current theme.
            background = context.getDrawable(p_2.c(context.theme, R.attr.selectableItemBackground).resourceId)
            compoundDrawablePadding = (8 * context.resources.displayMetrics.density).toInt()
            // The four arguments are left, top, right, bottom, with 0 meaning none, so only the
            // right slot gets the picker indicator.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, com.briberix.www.parentingdiary.R.drawable.ic_picker_indicator_20, 0)
            // ColorStateList.valueOf gives one colour for every state, so the indicator tint does
            // not change when the button is pressed or disabled.
            compoundDrawableTintList = ColorStateList.valueOf(p_2.p(this))
            setText(com.briberix.www.parentingdiary.R.string.today)
        }
        unitSelector = SegmentedButtonGroup(context).also {
            it.setTitle(com.briberix.www.parentingdiary.R.string.unit)
            // The labels are passed in the order daily, weekly, monthly.
            it.populateButtons(
                0,
                listOf(
                    com.briberix.www.parentingdiary.R.string.daily,
                    com.briberix.www.parentingdiary.R.string.weekly,
                    com.briberix.www.parentingdiary.R.string.monthly
                ),
                SegmentedButtonGroup.SelectionMode.FIX
            )
            // Every button but the first gets a 7dp left margin, which spaces neighbours apart
            // without adding a leading gap. The cast assumes each button already carries
            // LinearLayout params. Assigning the same params object back through layoutParams
            // makes the button request a new layout, which editing the fields alone would not do.
            it.buttons.forEachIndexed { index, button ->
                if (index != 0) button.layoutParams =
                    (button.layoutParams as LinearLayout.LayoutParams).also { params ->
                        params.leftMargin = (7 * it.context.resources.displayMetrics.density).toInt()
                    }
            }
        }
        // The layout is inflated with no parent and is not attached, so its XML root must be a
        // RecyclerView for the cast to succeed. Its layout params are replaced when it is added to
        // root below.
        recyclerView =
            ((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(com.briberix.www.parentingdiary.R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView).apply {
                layoutManager = LinearLayoutManagerWrapper(this@DailyUnitPickerView.context)
                // The top and bottom edges fade while more items lie beyond them.
                isVerticalFadingEdgeEnabled = true
            }
        root = LinearLayout(p_2.C(context, 0)).apply {
            id = View.NO_ID
            orientation = LinearLayout.VERTICAL
            // This is a horizontal row, the LinearLayout default orientation. Because clipping is
            // turned off for both children and padding, children may draw into the 12dp and 16dp
            // padding.
            val header = LinearLayout(p_2.C(context, 0)).apply {
                id = View.NO_ID
                clipChildren = false
                clipToPadding = false
                setPadding(
                    (12 * context.resources.displayMetrics.density).toInt(),
                    (12 * context.resources.displayMetrics.density).toInt(),
                    (12 * context.resources.displayMetrics.density).toInt(),
                    (16 * context.resources.displayMetrics.density).toInt()
                )
                setBackgroundColor(p_2.i(this))

                val dayColumn = LinearLayout(p_2.C(context, 0)).apply {
                    id = View.NO_ID
                    orientation = LinearLayout.VERTICAL
                }
                // The caption sits above the today button. Only its bottom padding is replaced,
                // using a dimension resource, and font padding is dropped so that dimension alone
                // sets the gap.
                dayColumn.addView(
                    (ViewBuilderKt.createIdentifiedView(dayColumn.context, 0, p_2.y(dayColumn.context), TextView::class.java, View.NO_ID) as TextView).apply {
                        setText(com.briberix.www.parentingdiary.R.string.day)
                        setTextAppearance(R.style.TextAppearance_MaterialComponents_Caption)
                        setTextColor(p_2.w(this))
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            context.resources.getDimensionPixelSize(com.briberix.www.parentingdiary.R.dimen.segmented_group_margin_top)
                        )
                        includeFontPadding = false
                    },
                    LinearLayout.LayoutParams(-1, -2)
                )
                dayColumn.addView(todayButton, LinearLayout.LayoutParams(-2, -2))
                // Both header children use width 0 with weight 1, so the remaining width is split
                // evenly; on a 360dp screen each gets (360 − 12 − 12 − 12) / 2 = 162dp.
                addView(dayColumn, LinearLayout.LayoutParams(0, -2).apply {
                    // -1 leaves the gravity unspecified
                    gravity = -1
                    weight = 1f
                })
                addView(unitSelector, LinearLayout.LayoutParams(0, -2).apply {
                    gravity = -1
                    weight = 1f
                    leftMargin = (12 * context.resources.displayMetrics.density).toInt()
                })
            }
            addView(header, LinearLayout.LayoutParams(-1, -2))
            // The header wraps its height, and the list below it is given the full remaining
            // height of the vertical root.
            addView(recyclerView, LinearLayout.LayoutParams(-1, -1))
        }
    }
}
