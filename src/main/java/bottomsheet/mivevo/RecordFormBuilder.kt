/*
 * Builds the input widgets of a record bottom sheet: a numeric amount field with plus and minus
 * buttons, two segmented pickers, and time and memo fields. Calling buildInputField fills the
 * inputLayout, plusButton and minusButton fields, and those fields stay null until it has run.
 * getOrCreateDialog stores the first group it builds in pickerDialog and returns that same group
 * on every later call. The lazy properties each inflate or build their view once, on first access,
 * and then return the same instance.
 */
package bottomsheet.mivevo

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.p_2
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup
import ui3.Screen

abstract class RecordFormBuilder(override val context: Context) : Screen {
    /**
     * Inflates the outlined text field and limits it to unsigned digits, at most 4 characters (so
     * 0 to 9999), on a single line with a Done action. It then attaches the plus and minus buttons
     * at the field's trailing edge.
     */
    fun buildInputField(stringResId: String): TextInputLayout {
        return ((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout)
            .apply {
                hint = stringResId

                // If the layout has no EditText, this whole block is skipped, and that includes
                // the end icon setting.
                editText?.also { editText ->
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    editText.filters = arrayOf(
                        InputFilter.LengthFilter(
                            4
                        )
                    )
                    editText.setSingleLine()
                    editText.imeOptions = EditorInfo.IME_ACTION_DONE
                    endIconMode = TextInputLayout.END_ICON_NONE
                }
                // This must be stored before the also block, because the loop that attaches the
                // buttons reads inputLayout with !!.
                inputLayout = this
            }
            .also {
                // The plus and minus buttons are built the same way and differ only in their icon.
                // The 40 dp minimum is converted to pixels, so a density of 2.0 gives 80 px.
                plusButton = FrameLayout(context).apply {
                    isClickable = true
                    isFocusable = true
                    foreground = context.getDrawable(p_2.c(context.theme,
                        com.karumi.dexter.R.attr.selectableItemBackgroundBorderless).resourceId)
                    clipChildren = false
                    addView(ImageView(context).apply {
                        minimumWidth = (context.resources.displayMetrics.density * 40).toInt()
                        minimumHeight = (context.resources.displayMetrics.density * 40).toInt()
                        setImageResource(R.drawable.ic_add_circle_white_24dp)
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setColorFilter(p_2.v(this))
                    })
                }

                minusButton = FrameLayout(context).apply {
                    isClickable = true
                    isFocusable = true
                    foreground = context.getDrawable(p_2.c(context.theme,
                        com.karumi.dexter.R.attr.selectableItemBackgroundBorderless).resourceId)
                    clipChildren = false
                    addView(ImageView(context).apply {
                        minimumWidth = (context.resources.displayMetrics.density * 40).toInt()
                        minimumHeight = (context.resources.displayMetrics.density * 40).toInt()
                        setImageResource(R.drawable.ic_remove_circle_white_24dp)
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setColorFilter(p_2.v(this))
                    })
                }

                // Buttons are added in order, so plus sits to the left of minus.
                val buttons = LinearLayout(context).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    clipChildren = false
                    addView(this@RecordFormBuilder.plusButton!!)
                    addView(this@RecordFormBuilder.minusButton!!)
                }

                // Attach the +/- buttons to the first FrameLayout inside the text field
                for (child in this@RecordFormBuilder.inputLayout!!.children) {
                    // Only the first FrameLayout child gets the buttons, because of the break. If
                    // the field has no FrameLayout child, the buttons are never attached.
                    if (child is FrameLayout) {
                        // Clipping is switched off so the borderless ripple of the buttons can
                        // draw outside the frame's bounds.
                        child.clipChildren = false
                        // The buttons wrap their width, fill the frame's height and sit at the end
                        // edge, over the text area.
                        child.addView(buttons, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            Gravity.END))
                        break
                    }
                }
            }
    }
    /**
     * All three fields are null until buildInputField has run.
     */
    @JvmField var inputLayout: TextInputLayout? = null
    @JvmField var plusButton: FrameLayout? = null
    @JvmField var minusButton: FrameLayout? = null

    /**
     * This caches the group that getOrCreateDialog returns.
     */
    @JvmField var pickerDialog: SegmentedButtonGroup? = null

    /**
     * Once pickerDialog is set, both arguments are ignored and the cached group is returned.
     */
    fun getOrCreateDialog(historyType: String, stringArrayResId: List<String>): LinearLayout {
        return pickerDialog
            ?: SegmentedButtonGroup(context).apply {
                populateButtons(0, stringArrayResId, SegmentedButtonGroup.SelectionMode.SCROLL)
                setTitle(historyType)
                pickerDialog = this
            }
    }

    /**
     * This is separate from pickerDialog: a fixed two-option group (time graph, icon) that is
     * built once.
     */
    val dialog by lazy {
        SegmentedButtonGroup(context).apply {
            populateButtons(
                0,
                listOf(R.string.time_graph, R.string.icon),
                SegmentedButtonGroup.SelectionMode.SCROLL
            )
            setTitle(R.string.history_type)
        }
    }

    val timeLayout by lazy {
        ((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__outlined_spinner, null, false) as TextInputLayout).apply {
            hint = context.resources.getString(R.string.record_time)
            // TYPE_NULL stops the soft keyboard from editing the text, so the field works like a
            // spinner, and multiple lines are allowed.
            editText?.inputType = InputType.TYPE_NULL
            editText?.setSingleLine(false)
        }
    }

    /**
     * This is the same as timeLayout, but it starts GONE and takes its resources from the layout
     * itself.
     */
    val hiddenTimeLayout by lazy {
        ((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__outlined_spinner, null, false) as TextInputLayout).apply {
            hint = resources.getString(R.string.record_time)
            visibility = View.GONE
            editText?.inputType = InputType.TYPE_NULL
            editText?.setSingleLine(false)
        }
    }

    /**
     * The memo can grow to four lines, and the floating hint is switched off after its text is
     * set.
     */
    val memoLayout by lazy {
        ((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout).apply {
            hint = context.resources.getString(R.string.memo)
            editText?.setMaxLines(4)
            isHintEnabled = false
        }
    }
}
