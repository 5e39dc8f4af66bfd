/*
 * Builds a form screen in code as one padded vertical column. The column holds a caption label, a
 * single-line subtitle, a row of four image buttons with captions, a date field that takes no
 * typing and a four-line memo field. The label, subtitle, fields and button/caption pairs are
 * exposed as fields so other code can set text, selection and listeners; the label starts empty.
 * Button widths are computed once from the screen width at construction and assume the column's
 * 12dp side padding. The buttons list keeps the pairs in on-screen order.
 */
package solrivia.sheet

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.bodyTextColor
import androidx.activity.labelTextColor
import androidx.activity.viewFactoryOf
import androidx.activity.wrapContextIfNeeded
import androidx.constraintlayout.widget.ConstraintLayout
import app.dalnenor.createIdentifiedView
import app.ui.ColorResolver
import app.util.AppUtils
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import ids.ConstraintIdFactory
import androidx.core.widget.ImageViewCompat
import material.TextAppearanceHelper
import me.grantland.widget.AutofitTextView
import kotlin.Pair
import ui3.Screen

class SolriViaFormView(context: Context) : Screen {
    override val context: Context
    @JvmField val labelView: TextView
    @JvmField val subtitleView: TextView
    @JvmField val dateField: TextInputLayout
    @JvmField val memoField: TextInputLayout
    /**
     * Each pair holds an image button and its caption, in the order of the drawable/text list in
     * init; index 0 is the leftmost.
     */
    @JvmField val buttons: ArrayList<Pair<ImageButton, TextView>>
    override val root: View

    init {
        this.context = context
        this.labelView = createIdentifiedView(
            context,
            0,
            viewFactoryOf(context),
            TextView::class.java,
            -1
        ) as TextView
        this.labelView.text = ""
        TextAppearanceHelper.setTextAppearance(
            this.labelView,
            com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption
        )
        this.labelView.setTextColor(labelTextColor(this.labelView))
        // This dimension is applied as the label's bottom padding, not a margin. The top, left and
        // right padding stay unchanged.
        val labelTopMargin: Int =
            this.labelView.context.resources.getDimensionPixelSize(R.dimen.segmented_group_margin_top)
        this.labelView.setPadding(
            this.labelView.paddingLeft,
            this.labelView.paddingTop,
            this.labelView.paddingRight,
            labelTopMargin
        )
        // Font padding is off so the text box hugs the glyphs, and the space under the label comes
        // only from that bottom padding.
        this.labelView.includeFontPadding = false
        this.labelView.setSingleLine()
        val subtitle: TextView = createIdentifiedView(
            context,
            0,
            viewFactoryOf(context),
            TextView::class.java,
            -1
        ) as TextView
        TextAppearanceHelper.setTextAppearance(
            subtitle,
            com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body1
        )
        subtitle.setSingleLine()
        this.subtitleView = subtitle
        val spinnerInflater =
            wrapContextIfNeeded(context, 0).getSystemService("layout_inflater") as LayoutInflater
        val text2: TextInputLayout =
            spinnerInflater.inflate(R.layout.__outlined_spinner, null, false) as TextInputLayout
        text2.hint = text2.context.resources.getString(R.string.health_checkup_day)
        // inputType 0 is InputType.TYPE_NULL, so the edit text accepts no typed input.
        // setSingleLine(false) still lets the value wrap onto several lines.
        text2.editText?.inputType = 0
        text2.editText?.setSingleLine(false)
        this.dateField = text2
        val memoInflater =
            wrapContextIfNeeded(context, 0).getSystemService("layout_inflater") as LayoutInflater
        val childView: TextInputLayout =
            memoInflater.inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout
        // The hint text is set but the hint is then disabled, so the memo field shows no floating
        // hint label.
        childView.setHint(childView.context.resources.getString(R.string.memo))
        childView.isHintEnabled = false
        // Equal min and max lines fix the box at four lines tall. Gravity 48 is Gravity.TOP, so
        // text starts at the top.
        childView.editText?.minLines = 4
        childView.editText?.maxLines = 4
        childView.editText?.setGravity(48)
        this.memoField = childView
        this.buttons = ArrayList<Pair<ImageButton, TextView>>()

        val buttonsLayout = LinearLayout(wrapContextIfNeeded(context, 0))
        buttonsLayout.id = View.NO_ID
        // Gravity 49 is TOP | CENTER_HORIZONTAL, so the buttons are centered as a group along the
        // top.
        buttonsLayout.gravity = 49
        // Four buttons share the screen width minus the side padding and three gaps
        val screenWidth: Float = app.util3.AppUtils.getScreenSize(context).x.toFloat()
        val availableWidth: Float = screenWidth - 24 * buttonsLayout.context.resources.displayMetrics.density
        val buttonSpacing: Int = AppUtils.dpToPx(buttonsLayout.context, 12)
        // Example: on a 360dp-wide screen at density 2, 720 - 48 = 672px are available and the
        // spacing is 24px, giving (672 - 72) / 4 = 150px per button, truncated by toInt. The 24dp
        // subtracted matches the content column's 12dp padding on each side.
        val pixelsPerDiobButton: Int = ((availableWidth - buttonSpacing * 3) / 4).toInt()
        // Each entry pairs a drawable with caption text. Its index becomes the pair's index in
        // buttons and decides whether the cell gets a left margin.
        listOf(
            Pair(
                R.drawable.bt_health_checkup_not_yet,
                context.getString(R.string.not_yet_health_checkup)
            ),
            Pair(
                R.drawable.bt_health_checkup_done,
                context.getString(R.string.done_health_checkup)
            ),
            Pair(
                R.drawable.bt_health_checkup_reservation,
                context.getString(R.string.notification_reservation)
            ),
            Pair(
                R.drawable.bt_health_checkup_will_not,
                context.getString(R.string.will_not_health_checkup)
            )
        ).forEachIndexed { i, value ->
            val image: Int = value.first
            val text3: String = value.second
            val viewLayout = ConstraintLayout(wrapContextIfNeeded(buttonsLayout.context, 0))
            viewLayout.id = View.NO_ID
            val ivImage: ImageButton = createIdentifiedView(
                viewLayout.context,
                0,
                viewFactoryOf(viewLayout.context),
                ImageButton::class.java,
                -1
            ) as ImageButton
            ivImage.setClickable(true)
            ivImage.setBackground(
                ivImage.getContext()
                    .getDrawable(R.drawable.oval_ripple)
            )
            // The drawable is stored under the empty state set, which matches every state. Only
            // the tint list applied below reacts to selection and other states.
            val pair: StateListDrawable = StateListDrawable()
            pair.addState(
                intArrayOf(),
                ivImage.context.getDrawable(image)
            )
            ivImage.setImageDrawable(pair)
            ImageViewCompat.setImageTintList(
                ivImage, ColorResolver.getColorStateList(
                    ivImage.context,
                    R.color.ih_status_button_color
                )
            )
            // The button starts unselected, so the tint list's unselected colors apply first.
            ivImage.isSelected = false
            // FIT_XY with zero padding stretches the image over the whole square button.
            ivImage.scaleType = ImageView.ScaleType.FIT_XY
            ivImage.adjustViewBounds = true
            ivImage.setPadding(0, 0, 0, 0)
            val tvImage: AutofitTextView = AutofitTextView(wrapContextIfNeeded(viewLayout.context, 0))
            tvImage.id = View.NO_ID
            TextAppearanceHelper.setTextAppearance(
                tvImage,
                com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2
            )
            // The caption autofits between 8dp and 14sp, is centered (gravity 17 is CENTER) and
            // wraps onto at most three lines.
            tvImage.autofitHelper.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvImage.setTextColor(bodyTextColor(tvImage))
            tvImage.gravity = 17
            tvImage.maxLines = 3
            tvImage.isSelected = false
            tvImage.text = text3
            tvImage.autofitHelper.setMinTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                8f
            )
            buttons.add(
                Pair(
                    ivImage,
                    tvImage
                )
            )
            // The button is square, pixelsPerDiobButton on each side. Left and right parent
            // constraints center it at the top of its cell.
            val ivParam = ConstraintLayout.LayoutParams(
                pixelsPerDiobButton,
                pixelsPerDiobButton
            )
            ivParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            ivParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            ivParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            ivParam.validate()
            viewLayout.addView(ivImage, ivParam)
            // Caption below the button, aligned to its left and right edges
            val tvParams = ConstraintLayout.LayoutParams(
                0,
                -2
            )
            // Width 0 with left and right tied to the button makes the caption exactly as wide as
            // the button. The bottom-to-parent constraint makes the cell's height end at the
            // caption.
            tvParams.leftToLeft = ConstraintIdFactory.idOf(ivImage)
            tvParams.topToBottom = ConstraintIdFactory.idOf(ivImage)
            tvParams.topMargin = AppUtils.dpToPx(viewLayout.context, 4)
            tvParams.rightToRight = ConstraintIdFactory.idOf(ivImage)
            tvParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            tvParams.validate()
            viewLayout.addView(tvImage, tvParams)
            val LayoutParam0: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(-2, -2)
            // Only cells after the first get the gap, giving three gaps for four cells, which
            // matches the width calculation.
            if (i != 0) LayoutParam0.leftMargin = buttonSpacing
            buttonsLayout.addView(viewLayout, LayoutParam0)
        }

        val contentLayout = LinearLayout(wrapContextIfNeeded(this.context, 0))
        contentLayout.id = View.NO_ID
        contentLayout.orientation = LinearLayout.VERTICAL
        val padding: Int =
            AppUtils.dpToPx(contentLayout.context, 12)
        // Padding is first 12dp all round. The top and bottom are then overridden to 24dp, leaving
        // 12dp sides and 24dp top and bottom.
        contentLayout.setPadding(padding, padding, padding, padding)
        val verticalPadding: Int = AppUtils.dpToPx(contentLayout.context, 24)
        contentLayout.setPadding(
            contentLayout.paddingLeft,
            verticalPadding,
            contentLayout.paddingRight,
            verticalPadding
        )
        // The column stacks the label, subtitle, buttons, date field and memo. It leaves 24dp
        // after the subtitle and after the buttons, and 16dp after the date field.
        contentLayout.addView(this.labelView, LinearLayout.LayoutParams(-1, -2))
        val subtitleParams = LinearLayout.LayoutParams(-1, -2)
        subtitleParams.bottomMargin = AppUtils.dpToPx(contentLayout.context, 24)
        contentLayout.addView(this.subtitleView, subtitleParams)
        val buttonsParams = LinearLayout.LayoutParams(-1, -2)
        buttonsParams.bottomMargin = AppUtils.dpToPx(contentLayout.context, 24)
        contentLayout.addView(buttonsLayout, buttonsParams)
        val dateParams = LinearLayout.LayoutParams(-1, -2)
        dateParams.bottomMargin = AppUtils.dpToPx(contentLayout.context, 16)
        contentLayout.addView(this.dateField, dateParams)
        contentLayout.addView(
            this.memoField,
            LinearLayout.LayoutParams(-1, -2)
        )
        this.root = contentLayout
    }
}
