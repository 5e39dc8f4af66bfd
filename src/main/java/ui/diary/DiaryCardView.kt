/*
 * Builds a card with a bold one-line title, a subtitle and a grid of caption-sized label/value
 * text pairs. All of these are created once in the constructor and exposed as fields, so callers
 * only set text afterwards. The label set depends on the saved language: "ko" adds a health
 * check-up entry, which gives eight pairs instead of seven. Pairs are grouped two to a horizontal
 * row with a divider after each row, and the row container is stacked under the subtitle inside a
 * padded ContainerView that becomes root. The blur view is inflated lazily and is not attached to
 * root here.
 */
package ui.diary

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.p_2
import com.github.mmin18.widget.RealtimeBlurView
import com.briberix.www.parentingdiary.R
import containers.ContainerView
import app.auth.LayoutContextHelper
import ui.datetime.DimensionUtils
import app.extensions.createDivider
import ids.ConstraintIdFactory
import app.firestore.callbacks.LinearLayoutFactory
import app.locale.LocaleUtils
import material.TextAppearanceHelper
import ui3.Screen
import app.util.createConstraintLayoutParams
import app.util.DisplayMetricsUtils
import app.dalnenor.createIdentifiedView
import com.karumi.dexter.R as DexterR

class DiaryCardView(override val context: Context) : Screen {

    @JvmField
    val title: TextView
    @JvmField
    val subtitle: TextView
    /**
     * Labels hold fixed string resources set here, and their order decides where each pair appears
     * in the grid.
     */
    val labels = ArrayList<TextView>()
    /**
     * Values start empty, one per label position; callers fill them by the same index as the
     * matching label.
     */
    @JvmField
    val values = ArrayList<TextView>()
    /**
     * Inflated only on first access, with a null parent, so the layout root's params are not
     * applied and whoever adds this view must supply its own.
     */
    val blurView: kotlin.Lazy<RealtimeBlurView> = kotlin.lazy {
        (p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__blur_view, null, false) as RealtimeBlurView
    }

    /**
     * Assigned last in init, after the title, subtitle and row container are attached.
     */
    override val root: View

    init {
        title = createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView
        TextAppearanceHelper.setTextAppearance(title, DexterR.style.TextAppearance_MaterialComponents_Body1)
        title.setTextColor(p_2.p(title))
        title.setSingleLine()
        title.setTypeface(null, Typeface.BOLD)
        subtitle = createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView
        TextAppearanceHelper.setTextAppearance(subtitle, DexterR.style.TextAppearance_MaterialComponents_Body2)
        subtitle.setTextColor(p_2.p(subtitle))
        subtitle.setSingleLine()
        (
            if (LocaleUtils.getSavedLanguage() == "ko") {
                listOf(
                    R.string.baby_default_information,
                    R.string.growth_record,
                    R.string.temperature_record,
                    R.string.living_record,
                    R.string.immunization,
                    R.string.health_checkup,
                    R.string.diary,
                    R.string.d_day,
                )
            } else {
                listOf(
                    R.string.baby_default_information,
                    R.string.growth_record,
                    R.string.temperature_record,
                    R.string.living_record,
                    R.string.immunization,
                    R.string.diary,
                    R.string.d_day,
                )
            }
        ).forEach {
            val label = createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView
            TextAppearanceHelper.setTextAppearance(label, DexterR.style.TextAppearance_MaterialComponents_Caption)
            label.setTextColor(p_2.l(label))
            label.setSingleLine()
            // Long labels are cut with an ellipsis at the end instead of wrapping, which keeps
            // each row one line high.
            label.ellipsize = TextUtils.TruncateAt.END
            label.setText(it)
            labels += label
        }
        // The count mirrors the label lists: 8 for "ko", 7 otherwise. Fewer values than labels
        // would make values[index] below throw IndexOutOfBoundsException.
        values += (0 until if (LocaleUtils.getSavedLanguage() == "ko") 8 else 7).map {
            val value = createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView
            TextAppearanceHelper.setTextAppearance(value, DexterR.style.TextAppearance_MaterialComponents_Caption)
            value.setTextColor(p_2.p(value))
            value.setSingleLine()
            value.ellipsize = TextUtils.TruncateAt.END
            value
        }
        val container = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1)
        // Each row shows up to two label/value pairs.
        val chunks = labels.mapIndexed { index, textView ->
            Pair(textView, values[index])
        }.chunked(2)
        // Seven pairs split into rows of 2, 2, 2 and 1; eight pairs give four full rows.
        chunks.forEachIndexed { index, list ->
            if (list.size == 1) {
                val row = LinearLayoutFactory.create(LayoutContextHelper.contextOf(container, "context", 0), -1)
                val firstLabel: View = list[0].first
                val firstLabelParams = LinearLayout.LayoutParams(0, -2)
                firstLabelParams.gravity = -1
                // Each pair uses label weight 1.5 and value weight 2, giving a row weight of 7, so
                // each label takes 1.5/7 of the width left after margins; width 0 lets the weights
                // decide.
                firstLabelParams.weight = 1.5f
                row.addView(firstLabel, firstLabelParams)
                val firstValue: View = list[0].second
                val firstValueParams = LinearLayout.LayoutParams(0, -2)
                firstValueParams.gravity = -1
                firstValueParams.weight = 2f
                val spacing = 10f
                // Converts 10dp to pixels by density and truncates; at density 2.75 this is 27 px.
                firstValueParams.leftMargin = (DisplayMetricsUtils.of(row.context, "resources").density * spacing).toInt()
                row.addView(firstValue, firstValueParams)
                val labelSpace = Space(context)
                // These zero-height spacers draw nothing; they only reserve weighted width plus
                // the same left margin a real pair would have.
                val labelSpaceParams = LinearLayout.LayoutParams(0, 0)
                labelSpaceParams.gravity = -1
                labelSpaceParams.weight = 1.5f
                labelSpaceParams.leftMargin = (DisplayMetricsUtils.of(row, "context", "resources").density * spacing).toInt()
                row.addView(labelSpace, labelSpaceParams)
                val valueSpace = Space(context)
                val valueSpaceParams = LinearLayout.LayoutParams(0, 0)
                valueSpaceParams.gravity = -1
                valueSpaceParams.weight = 2f
                valueSpaceParams.leftMargin = (spacing * DisplayMetricsUtils.of(row, "context", "resources").density).toInt()
                row.addView(valueSpace, valueSpaceParams)
                // Each row matches the container width and wraps its content height.
                container.addView(row, LinearLayout.LayoutParams(-1, -2))
            } else {
                val row = LinearLayoutFactory.create(LayoutContextHelper.contextOf(container, "context", 0), -1)
                val firstLabel: View = list[0].first
                val firstLabelParams = LinearLayout.LayoutParams(0, -2)
                firstLabelParams.gravity = -1
                firstLabelParams.weight = 1.5f
                row.addView(firstLabel, firstLabelParams)
                val firstValue: View = list[0].second
                val firstValueParams = LinearLayout.LayoutParams(0, -2)
                firstValueParams.gravity = -1
                firstValueParams.weight = 2f
                val spacing = 10f
                firstValueParams.leftMargin = (DisplayMetricsUtils.of(row.context, "resources").density * spacing).toInt()
                row.addView(firstValue, firstValueParams)
                val secondLabel: View = list[1].first
                val secondLabelParams = LinearLayout.LayoutParams(0, -2)
                secondLabelParams.gravity = -1
                secondLabelParams.weight = 1.5f
                secondLabelParams.leftMargin = (DisplayMetricsUtils.of(row, "context", "resources").density * spacing).toInt()
                row.addView(secondLabel, secondLabelParams)
                val secondValue: View = list[1].second
                val secondValueParams = LinearLayout.LayoutParams(0, -2)
                secondValueParams.gravity = -1
                secondValueParams.weight = 2f
                secondValueParams.leftMargin = (spacing * DisplayMetricsUtils.of(row, "context", "resources").density).toInt()
                row.addView(secondValue, secondValueParams)
                container.addView(row, LinearLayout.LayoutParams(-1, -2))
            }
            // A divider follows every row, the last one included.
            val divider = createDivider()
            val dividerHeight = DimensionUtils.dimen(container, "context", R.dimen.divider_height)
            val dividerParams = LinearLayout.LayoutParams(-1, dividerHeight)
            // Inner dividers get 10dp above and below to separate rows, while the last one gets
            // only 10dp above, so nothing is added between it and the bottom padding.
            if (index != chunks.lastIndex) {
                val margin = (10 * DisplayMetricsUtils.of(container.context, "resources").density).toInt()
                dividerParams.topMargin = margin
                dividerParams.bottomMargin = margin
            } else {
                dividerParams.topMargin = (10 * DisplayMetricsUtils.of(container.context, "resources").density).toInt()
            }
            container.addView(divider, dividerParams)
        }
        val containerView = ContainerView(p_2.C(context, 0))
        // -1 equals View.NO_ID, so the root gets no id.
        containerView.id = -1
        containerView.layoutParams = ViewGroup.LayoutParams(-1, -2)
        val verticalPadding = (20 * DisplayMetricsUtils.of(containerView.context, "resources").density).toInt()
        // Sets 20dp top and bottom; the next call reads paddingTop and paddingBottom back, so both
        // paddings survive.
        containerView.setPadding(containerView.paddingLeft, verticalPadding, containerView.paddingRight, verticalPadding)
        val horizontalPadding = (12 * DisplayMetricsUtils.of(containerView.context, "resources").density).toInt()
        containerView.setPadding(horizontalPadding, containerView.paddingTop, horizontalPadding, containerView.paddingBottom)
        // Width 0 with start and end tied to the parent (id 0) stretches the title across the
        // padded width, and -2 wraps its height.
        val titleParams = createConstraintLayoutParams(containerView, 0, -2)
        titleParams.topToTop = 0
        titleParams.startToStart = 0
        titleParams.endToEnd = 0
        // validate() resolves the constraint fields set just above into the params before they are
        // added.
        titleParams.validate()
        containerView.addView(title, titleParams)
        val subtitleParams = createConstraintLayoutParams(containerView, 0, -2)
        val subtitleMargin = (4 * DisplayMetricsUtils.of(containerView.context, "resources").density).toInt()
        // Places the subtitle 4dp below the title, which relies on the title having been added to
        // this ContainerView first.
        subtitleParams.topToBottom = ConstraintIdFactory.idOf(title)
        subtitleParams.topMargin = subtitleMargin
        subtitleParams.startToStart = 0
        subtitleParams.endToEnd = 0
        subtitleParams.validate()
        containerView.addView(subtitle, subtitleParams)
        // The row container sits 18dp under the subtitle and spans the full padded width in the
        // same way.
        val containerParams = createConstraintLayoutParams(containerView, 0, -2)
        val containerMargin = (18 * DisplayMetricsUtils.of(containerView.context, "resources").density).toInt()
        containerParams.topToBottom = ConstraintIdFactory.idOf(subtitle)
        containerParams.topMargin = containerMargin
        containerParams.startToStart = 0
        containerParams.endToEnd = 0
        containerParams.validate()
        containerView.addView(container, containerParams)
        root = containerView
    }
}
