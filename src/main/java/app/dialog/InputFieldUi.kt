/*
 * Builds a vertical input block made of a label, a value text and an outlined text field, and
 * exposes the finished container as root for a Screen host. Kotlin runs property initializers and
 * the init block in the order they are written. So the three child views and the edit-text setup
 * all exist before root is built, and root adds them from top to bottom.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.R
import app.firestore.callbacks.LinearLayoutFactory
import ui3.Screen
import app.dalnenor.createIdentifiedView

/**
 * A reusable class to systematically get input from a user. Get a reference to the UI via
 * [root].
 */
internal class InputFieldUi(override val context: Context) : Screen {

    @JvmField
    val labelView : TextView = context.createIdentifiedView(
        0, p_2.y(context), TextView::class.java, View.NO_ID).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2)
        setTextColor(p_2.p(this))
    }

    @JvmField
    val valueView : TextView = context.createIdentifiedView(
        0, p_2.y(context), TextView::class.java, View.NO_ID).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2)
        setTextColor(p_2.p(this))
    }

    /**
     * The field is inflated with no parent and is not attached, so it only gets layout parameters
     * when root adds it below.
     */
    @JvmField
    val inputLayout = (p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater).inflate(com.briberix.www.parentingdiary.R.layout.__outlined_text_field, null, false)
            as TextInputLayout

    /**
     * If the inflated layout has no edit text, the safe call skips this step; otherwise the field
     * stays on one line and the keyboard offers a done action instead of a new line.
     */
    init {
        inputLayout.editText?.apply {
            setSingleLine(true)
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    /**
     * Each setPadding call changes some sides and reads the rest back from the current padding, so
     * the calls must run in this order to keep earlier values. At density 2.625 this gives 42px
     * top, 31px left and right (31.5 truncated by toInt) and 63px bottom.
     */
    override val root: View = LinearLayoutFactory.create(p_2.C(context, 0), View.NO_ID, LinearLayout.VERTICAL).apply {
        // 16dp top, 12dp horizontal and 24dp bottom padding.
        setPadding(paddingLeft, (16 * context.resources.displayMetrics.density).toInt(),
            paddingRight, paddingBottom)
        val horizontalPadding = (12 * context.resources.displayMetrics.density).toInt()
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        setPadding(paddingLeft, paddingTop, paddingRight,
            (24 * context.resources.displayMetrics.density).toInt())

        // Add the label view first.
        addView(labelView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT))

        // Then add the value view.
        addView(valueView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = (16 * context.resources.displayMetrics.density).toInt()
        })

        // Then add the input layout last.
        addView(inputLayout, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = (24 * context.resources.displayMetrics.density).toInt()
        })
    }

}
