/*
 * Builds a screen whose root is a padded container holding one outlined text field inflated from a
 * layout resource. The field is kept in a public field so callers can set its hint or read its
 * text after construction. Everything is built in init, so root and textInputLayout are both ready
 * once the constructor returns.
 */
package app.report.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.ActivityColors
import app.firestore.callbacks.LinearLayoutFactory
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import ui3.Screen

class OutlinedTextFieldHolder(override val context: Context) : Screen {
    override val root: View
    @JvmField
    val textInputLayout: TextInputLayout

    init {
        val inflater = ActivityColors.wrapContext(context, 0)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent and attachToRoot false returns the TextInputLayout itself.
        // It can then be added below with explicit layout params, because the XML root's own
        // params are not applied without a parent.
        textInputLayout = inflater.inflate(
            R.layout.__outlined_text_field,
            null,
            false
        ) as TextInputLayout
        // Each setPadding call replaces all four sides, so every call passes the current values
        // through for the sides it does not change. At density 2.0 the result is top 32px, left
        // and right 24px, bottom 48px.
        root = LinearLayoutFactory.create(ActivityColors.wrapContext(context, 0), -1, 1).apply {
            // top 16dp, horizontal 12dp, bottom 24dp
            setPadding(
                paddingLeft,
                (16 * this.context.resources.displayMetrics.density).toInt(),
                paddingRight,
                paddingBottom
            )
            // The dp value is multiplied by the density and truncated by toInt, so at density 1.5
            // this gives 18px.
            val horizontalPadding = (12 * this.context.resources.displayMetrics.density).toInt()
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                (24 * this.context.resources.displayMetrics.density).toInt()
            )
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the field spans the
            // container and takes its natural height.
            addView(
                textInputLayout,
                LinearLayout.LayoutParams(
                    -1,
                    -2
                )
            )
        }
    }
}
