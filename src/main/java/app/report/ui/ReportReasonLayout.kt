/*
 * Assembles a report-reason form: a padded container holding, in order, a warning text, a caption,
 * a single-line title view and an outlined text field. The title view and the field are public
 * fields, so callers can fill the title and read the typed reason after construction. All children
 * are built in init, so both fields are ready once the constructor returns. Sizes given in dp are
 * multiplied by the display density and truncated to whole pixels.
 */
package app.report.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ActivityColors
import app.dalnenor.createIdentifiedView
import app.dalnenor.setHintAndGetEditText
import app.firestore.callbacks.LinearLayoutFactory
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.R
import material.TextAppearanceHelper
import ui3.Screen

class ReportReasonLayout(override val context: Context) : Screen {
    override val root: View
    @JvmField
    val inputLayout: TextInputLayout
    @JvmField
    val titleView: TextView

    init {
        // The title view is created here but added to the root only later, as the third child. It
        // is a field so callers can set its text.
        titleView = (createIdentifiedView(
            context,
            0,
            ActivityColors.viewFactory(context),
            TextView::class.java,
            -1
        ) as TextView).apply {
            TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body1)
            setTextColor(ActivityColors.textColorSecondary(this))
            // isSingleLine keeps a long title to one line instead of letting it wrap and push the
            // input down.
            isSingleLine = true
        }
        val inflater = ActivityColors.wrapContext(context, 0)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A null parent with attachToRoot false returns the TextInputLayout itself, so it can be
        // added below with its own layout params.
        val layout = inflater.inflate(
            com.briberix.www.parentingdiary.R.layout.__outlined_text_field,
            null,
            false
        ) as TextInputLayout
        // The hint is set in every case, but the four-line cap is applied only when an edit text
        // comes back, because of the safe call.
        layout.setHintAndGetEditText(com.briberix.www.parentingdiary.R.string.report_reason)?.maxLines = 4
        inputLayout = layout
        // Each setPadding call keeps the values of the sides it does not change. At density 3.0
        // the result is top 48px, left and right 36px, bottom 72px.
        root = LinearLayoutFactory.create(ActivityColors.wrapContext(context, 0), -1, 1).apply {
            // top 16dp, horizontal 12dp, bottom 24dp
            setPadding(
                paddingLeft,
                (16 * this.context.resources.displayMetrics.density).toInt(),
                paddingRight,
                paddingBottom
            )
            val horizontalPadding = (12 * this.context.resources.displayMetrics.density).toInt()
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                (24 * this.context.resources.displayMetrics.density).toInt()
            )
            // Children stack in the order they are added: warning, caption, title, input.
            addView(
                (createIdentifiedView(
                    this.context,
                    0,
                    ActivityColors.viewFactory(this.context),
                    TextView::class.java,
                    -1
                ) as TextView).apply {
                    TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2)
                    setTextColor(ActivityColors.textColorSecondary(this))
                    setText(com.briberix.www.parentingdiary.R.string.msg_warning_report)
                },
                LinearLayout.LayoutParams(
                    -1,
                    -2
                )
            )
            addView(
                (createIdentifiedView(
                    this.context,
                    0,
                    ActivityColors.viewFactory(this.context),
                    TextView::class.java,
                    -1
                ) as TextView).apply {
                    setText(com.briberix.www.parentingdiary.R.string.what_to_report)
                    TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
                    setTextColor(ActivityColors.textColorPrimary(this))
                    // Only the bottom padding changes, and it comes from a dimension resource
                    // rather than a dp calculation.
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        this.context.resources.getDimensionPixelSize(
                            com.briberix.www.parentingdiary.R.dimen.segmented_group_margin_top
                        )
                    )
                    // Turning off font padding removes the extra space above and below the glyphs,
                    // so the caption's spacing comes only from its padding and margin.
                    includeFontPadding = false
                },
                LinearLayout.LayoutParams(
                    -1,
                    -2
                ).apply {
                    // LayoutParams has no resources, so this resolves to the container's
                    // resources. At density 2.0 it gives a 48px gap above the caption.
                    topMargin = (24 * resources.displayMetrics.density).toInt()
                }
            )
            addView(
                titleView,
                LinearLayout.LayoutParams(
                    -1,
                    -2
                )
            )
            addView(
                inputLayout,
                LinearLayout.LayoutParams(
                    -1,
                    -2
                ).apply {
                    // The 16dp top margin separates the input from the title view above it. At
                    // density 2.0 this is 32px.
                    topMargin = (16 * resources.displayMetrics.density).toInt()
                }
            )
        }
    }
}
