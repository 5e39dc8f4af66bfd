/*
 * Builds a vertical form in code, with a tab strip, a non-swipeable ViewPager2, a read-only
 * outlined day field and a checkbox stacked in a LinearLayout. The views are created or inflated
 * without a parent and get LinearLayout params as they are added. Each one is exposed as a field
 * so the caller can fill the tabs and pager and handle the field and checkbox. Every spacing value
 * is a dp constant multiplied by display density and truncated to pixels.
 */
package app.growth.picker

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.p_2
import androidx.viewpager2.widget.ViewPager2
import app.dalnenor.setHintAndGetEditText
import app.firestore.callbacks.LinearLayoutFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.R as DexterR
import com.briberix.www.parentingdiary.R
import ui3.Screen

class DayPickerTabsView: Screen {

    override val context: Context
    val tabLayout: TabLayout
    val pager: ViewPager2
    val inputLayout: TextInputLayout
    val button: com.google.android.material.checkbox.MaterialCheckBox

    override val root: View

    constructor(ctx: Context) {
        this.context = ctx

        tabLayout = ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.__material_tab_layout, null, false) as TabLayout).apply {
            // 14 dp of top and bottom padding, for example 42 px at density 3.0. The left and
            // right padding stay as inflated.
            val padding = (PADDING_VERTICAL * context.resources.displayMetrics.density).toInt()
            setPadding(paddingLeft, padding, paddingRight, padding)
        }
        pager = ViewPager2(p_2.C(ctx, 0)).apply {
            id = View.NO_ID
            // Keeps one page on each side of the current page created and laid out.
            offscreenPageLimit = 1
            // Swiping is off, so pages change only through calls made in code.
            isUserInputEnabled = false
        }
        inputLayout = ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.__outlined_spinner, null, false) as TextInputLayout).apply {
            // setHintAndGetEditText may return null, and the safe call then skips setSingleLine.
            setHintAndGetEditText(R.string.input_day)?.setSingleLine()
            // TYPE_NULL stops the soft keyboard from opening, so the day text cannot be typed and
            // has to be set in code.
            editText?.inputType = InputType.TYPE_NULL
            editText?.setSingleLine(false)
        }
        button = com.google.android.material.checkbox.MaterialCheckBox(p_2.C(ctx, R.style.ColorSecondaryToPrimary), null).apply {
            id = View.NO_ID
            setUseMaterialThemeColors(true)
            // TextView's minWidth and minHeight and View's minimumWidth and minimumHeight are
            // separate limits. All four are zeroed so the checkbox shrinks to its content.
            minWidth = 0
            minHeight = 0
            minimumWidth = 0
            minimumHeight = 0
            setText(R.string.msg_enter_information)
            setTextColor(p_2.l(this))
        }

        root = LinearLayoutFactory.create(p_2.C(ctx, 0), View.NO_ID, LinearLayout.VERTICAL).apply {
            // Only the bottom padding changes, to 24 dp, for example 48 px at density 2.0.
            setPadding(paddingLeft, paddingTop, paddingRight,
                    (BOTTOM_PADDING * context.resources.displayMetrics.density).toInt())

            // Turning off clipping lets children draw into the padding and past their own bounds.
            clipChildren = false
            clipToPadding = false

            val tabParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    p_2.g(context, DexterR.attr.actionBarSize))
            // A 10 dp gap above the tab strip.
            tabParams.topMargin = (TAB_VERTICAL_MARGIN * context.resources.displayMetrics.density).toInt()
            addView(tabLayout, tabParams)

            val pagerParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            clipChildren = false
            clipToPadding = false
            addView(pager, pagerParams)

            val inputParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // A 12 dp inset on each side of the day field, for example 36 px at density 3.0.
            inputParams.leftMargin = (MATERIAL_SIDE_MARGIN * context.resources.displayMetrics.density).toInt()
            inputParams.rightMargin = inputParams.leftMargin
            addView(inputLayout, inputParams)

            val buttonParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // A 16 dp gap above the checkbox and a 6 dp inset on each side.
            buttonParams.topMargin = (MATERIAL_VERTICAL_MARGIN * context.resources.displayMetrics.density).toInt()
            buttonParams.leftMargin = (BUTTON_SIDE_MARGIN * context.resources.displayMetrics.density).toInt()
            buttonParams.rightMargin = buttonParams.leftMargin
            addView(button, buttonParams)
        }
    }

    /** Constants */
    companion object {
        const val PADDING_VERTICAL = 14
        const val BOTTOM_PADDING = 24
        const val MATERIAL_SIDE_MARGIN = 12
        const val MATERIAL_VERTICAL_MARGIN = 16
        const val BUTTON_SIDE_MARGIN = 6
        const val TAB_VERTICAL_MARGIN = 10
    }
}
