/*
 * Builds the timeline screen as a vertical list: an all-caps heading, a sideways-scrollable row of
 * three tab buttons, a caption about feeding records under 10 minutes, and a record list. The
 * constructor creates the row, caption and list first, then adds them to the root in that order.
 * tabButtons reads the row's children back so callers can handle selection. The createButton
 * extension gives each tab white text while it is selected.
 */
package app.records

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.recyclerview.widget.RecyclerView
import app.dalnenor.createIdentifiedView
import app.auth.LayoutFactory
import app.extensions.createMaterialButton
import app.firestore.callbacks.LinearLayoutFactory
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.LinearLayoutManagerWrapper
import material.TextAppearanceHelper
import ui3.Screen

class RecordTabsUi(ctx: Context) : Screen {
    override val context = ctx
    override val root: LinearLayout
    /**
     * Holds only the buttons made by createButton, which tabButtons relies on when it casts each
     * child to MaterialButton.
     */
    val buttonRow: LinearLayout
    /** Text view telling that feeding records shorter than 10 minutes are
     * not displayed. */
    @JvmField
    val durationHeader: TextView
    @JvmField
    val recyclerView: RecyclerView

    init {
        // Each tab gets 10dp on both sides, so adjacent tabs are 20dp apart and the outer tabs sit
        // 10dp in from the row's ends.
        buttonRow = LayoutFactory.createLinearLayout(p_2.C(context, 0), -1, 16).apply {
            addView(createButton(R.string.feeding), LinearLayout.LayoutParams(-2, -2).apply {
                leftMargin = (context.resources.displayMetrics.density * 10).toInt()
                rightMargin = leftMargin
            })
            addView(createButton(R.string.breast_pumping), LinearLayout.LayoutParams(-2, -2).apply {
                leftMargin = (context.resources.displayMetrics.density * 10).toInt()
                rightMargin = leftMargin
            })
            addView(createButton(com.karumi.dexter.R.string.app_name), LinearLayout.LayoutParams(-2, -2).apply {
                leftMargin = (10 * context.resources.displayMetrics.density).toInt()
                rightMargin = leftMargin
            })
        }
        durationHeader = (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).apply {
            TextAppearanceHelper.setTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
            setTextColor(p_2.m(this))
            setText(R.string.msg_feeding_term_less_than_10_minutes_are_not_displayed)
        }
        // Inflated from a layout, so it keeps the scrollbars defined there, then given the wrapper
        // layout manager.
        recyclerView = ((p_2.C(context, 0).getSystemService("layout_inflater") as LayoutInflater)
                .inflate(R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView).apply {
            layoutManager = LinearLayoutManagerWrapper(ctx)
            isNestedScrollingEnabled = false
            // Adds 8dp at the bottom and keeps the other padding. With clipToPadding off, items
            // still draw into that padding.
            setPadding(paddingLeft, paddingTop, paddingRight,
                    (context.resources.displayMetrics.density * 8).toInt())
            clipToPadding = false
            clipChildren = false
        }

        root = LinearLayoutFactory.createLinearLayout(p_2.C(context, 0), -1, 1).apply {
            setBackgroundColor(p_2.i(this))

            addView((createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).apply {
                TextAppearanceHelper.setTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body1)
                setText(R.string.timeline)
                isAllCaps = true
            }, LinearLayout.LayoutParams(-1, -2).apply {
                topMargin = (24 * context.resources.displayMetrics.density).toInt()
                leftMargin = (context.resources.displayMetrics.density * 12).toInt()
                rightMargin = leftMargin
            })
            // Lets the tab row scroll sideways when the tabs are wider than the screen, with the
            // scroll bar hidden.
            addView(HorizontalScrollView(p_2.C(buttonRow.context, 0)).apply {
                id = -1
                addView(buttonRow, FrameLayout.LayoutParams(-1, -2).apply {
                    gravity = -1
                })

                // 2dp side padding with clipping off lets button edges draw into the padding
                // instead of being cut at the scroll view's bounds.
                val horizontalPadding = (2 * context.resources.displayMetrics.density).toInt()
                setPadding(horizontalPadding, paddingTop, horizontalPadding,
                        paddingBottom)
                clipToPadding = false
                clipChildren = false
                // Stretches the row to the scroll view's width when the tabs are narrower than it.
                isFillViewport = true
                isHorizontalScrollBarEnabled = false
            }, LinearLayout.LayoutParams(-1, -2).apply {
                topMargin = (context.resources.displayMetrics.density * 12).toInt()
            })

            addView(durationHeader, LinearLayout.LayoutParams(-1, -2).apply {
                topMargin = (8 * context.resources.displayMetrics.density).toInt()
                leftMargin = (12 * context.resources.displayMetrics.density).toInt()
                rightMargin = leftMargin
            })
            addView(recyclerView, LinearLayout.LayoutParams(-1, -2))
        }
    }

    /**
     * The buttons of [buttonRow].
     */
    fun tabButtons(): List<MaterialButton> =
            (0 until buttonRow.childCount).map { i -> buttonRow.getChildAt(i) as MaterialButton }

    companion object {
        /**
         * Makes a compact tab button with no stroke, zero minimum height, trimmed padding and a
         * text color chosen by state. In the color list the empty state set matches every state,
         * so it must come after the selected entry as the fallback.
         */
        fun RecordTabsUi.createButton(text: Int): MaterialButton =
                createMaterialButton().apply {
                    strokeWidth = 0
                    setText(text)
                    // Both the view's minHeight and its minimum height are zeroed, so text and
                    // padding alone set the button's height.
                    minHeight = 0
                    setMinimumHeight(0)
                    // Reduce the left and right padding to minimize the width
                    // of the button.
                    val horizontalPadding = (12 * context.resources.displayMetrics.density).toInt()
                    setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
                    // Reduce the top and bottom padding to minimize the height
                    // of the button.
                    val verticalPadding = (4 * context.resources.displayMetrics.density).toInt()
                    // Reads back the side padding set just before, so both padding changes
                    // survive; at density 2 the button gets 24 px sides and 8 px top and bottom.
                    setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
                    // White text while selected.
                    setTextColor(ColorStateList(
                            arrayOf(
                                    intArrayOf(android.R.attr.state_selected),
                                    intArrayOf()
                            ),
                            intArrayOf(
                                    Color.WHITE,
                                    p_2.p(this)
                            )
                    ))
                }
    }
}
