/*
 * Builds the view tree for one growth-chart screen in code, with its content depending on
 * recordType. A summary card (label, value, auto-fitting title and, in one preference case, an
 * edit icon) sits at the top of a ConstraintLayout, with a unit caption and a square LineChart
 * below it. An empty-state panel, which also holds the offline warning, and a translucent loading
 * card are stretched over the whole layout. All views are created once, in declaration order, so
 * summaryCard can use the three text views above it and rootLayout can place every view built
 * before it. The x axis turns each x value into an entry index of the first data set and shows the
 * date of that entry's SelteRex payload.
 */
package app.chart

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.card.MaterialCardView
import com.karumi.dexter.R
import com.briberix.www.parentingdiary.data.firestore.SelteRex
import app.ui.MiscUtils
import androidx.core.content.ContextCompat
import ids.ConstraintIdFactory
import app.firestore.callbacks.LinearLayoutFactory
import android.text.format.DateFormat
import app.util3.AppUtils
import app.util.createConstraintLayoutParams
import me.grantland.widget.AutofitTextView
import app.prefs.SelectedUidPrefs
import app.prefs.UnitFormatter
import app.locale.UnitHolder
import app.locale.SelectedUidHolder
import app.auth.LayoutFactory
import app.auth.LayoutContextHelper
import app.extensions.TextMeasurer
import material.TextAppearanceHelper
import ui3.Screen
import app.widget.LayoutUtils
import app.dalnenor.ConstraintLayoutFactoryKt
import app.dalnenor.FrameLayoutFactoryKt
import app.widget.ViewFactory
import app.util.DisplayMetricsUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * recordType chooses the unit caption, the y-axis formatting, the empty-state icon and message,
 * and, together with SelectedUidPrefs.getGrowth, whether the edit icon is shown. The class only
 * builds views; the caller fills in text, chart data and visibility after construction.
 */
class GrowthChartCard(ctx: Context, val recordType: Int) : Screen {
    override val context: Context = ctx

    /**
     * Left-hand caption in the summary card's top row. It is kept to one line so a long label
     * cannot make the row taller.
     */
    val labelView: TextView =
        (ViewFactory.view(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
            TextAppearanceHelper.setTextAppearance(
                this,
                R.style.TextAppearance_MaterialComponents_Caption,
            )
            setTextColor(p_2.p(this))
            setSingleLine()
        }
    /**
     * Right-hand value in the same row. Its gravity is RIGHT, and the weight of 1 in valueParams
     * lets it take the row's remaining width, so the text lines up against the card's right
     * padding.
     */
    val valueView: TextView =
        (ViewFactory.view(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
            TextAppearanceHelper.setTextAppearance(
                this,
                R.style.TextAppearance_MaterialComponents_Caption,
            )
            setTextColor(p_2.l(this))
            gravity = Gravity.RIGHT
        }

    /**
     * Bold headline of the summary card. AutofitTextView shrinks the text from 24sp down to 8dp so
     * it fits on its single line within maxWidth.
     */
    val titleView: AutofitTextView =
        AutofitTextView(p_2.C(ctx, 0)).apply {
            id = -1
            TextAppearanceHelper.setTextAppearance(
                this,
                R.style.TextAppearance_MaterialComponents_Headline5,
            )
            maxLines = 1
            setTextColor(p_2.p(this))
            gravity = Gravity.CENTER_VERTICAL
            // The minimum height is the height TextMeasurer reports for a single space, so the
            // title row keeps the height of a text line even when the title is empty.
            minHeight = TextMeasurer.measureText(" ", 24, 2, 0, true, 4).height.toInt()
            autofitHelper.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            gravity = Gravity.CENTER_VERTICAL
            setTypeface(null, Typeface.BOLD)
            // The width left to the title is the screen width minus a fixed allowance, which is
            // larger when the edit icon shares the row. It uses the same condition as the icon in
            // titleRow, and the two must change together. Example: with a 1080 px wide screen and
            // density 2.75, the allowance is 88 × 2.75 = 242 px, giving 838 px. Without the icon
            // it is 56 × 2.75 = 154 px, giving 926 px.
            maxWidth =
                if (SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE) == 2 && recordType != 3) {
                    // Reserve space for the edit icon
                    AppUtils.getScreenSize(ctx).x -
                        (88 * DisplayMetricsUtils.of(context, "resources").density).toInt()
                } else {
                    AppUtils.getScreenSize(ctx).x -
                        (56 * DisplayMetricsUtils.of(context, "resources").density).toInt()
                }
            // Lower bound for autofit shrinking. The upper bound was set above in sp, so the two
            // limits use different units.
            autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
        }

    /**
     * Card at the top of rootLayout. It is inflated from a shared card layout with a null parent,
     * so its layout params come only from the addView call in rootLayout.
     */
    val summaryCard: MaterialCardView =
        ((p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater)
                .inflate(com.briberix.www.parentingdiary.R.layout.__material_card_view, null, false)
                as MaterialCardView)
            .apply {
                strokeWidth = 0
                setCardBackgroundColor(ColorStateList.valueOf(p_2.t(this)))
                // A vertical container for the card, holding the label/value row and then the
                // title row.
                val content =
                    LinearLayoutFactory.create(p_2.C(context, 0), -1, 1).apply {
                        // 16dp of padding on every side, converted to pixels by truncation (for
                        // example 16 × 2.75 = 44 px).
                        val padding = (DisplayMetricsUtils.of(context, "resources").density * 16).toInt()
                        setPadding(padding, padding, padding, padding)
                        // Horizontal row: labelView on the left, with valueView added after it.
                        val labelRow =
                            LayoutFactory.createLayout(LayoutContextHelper.contextOf(this, "context", 0), -1, 16).apply {
                                addView(labelView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                            }
                        // A weight of 1 with WRAP_CONTENT width lets valueView take whatever width
                        // labelView leaves free in the row.
                        val valueParams =
                            LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                gravity = -1
                                weight = 1f
                            }
                        addView(
                            labelRow,
                            LayoutUtils.addViewWithParams(
                                labelRow,
                                valueView,
                                valueParams,
                                MATCH_PARENT,
                                WRAP_CONTENT,
                            ),
                        )
                        // Row for the title and the optional edit icon, placed 4dp below the label
                        // row by the params added further down.
                        val titleRow =
                            LayoutFactory.createLayout(p_2.C(context, 0), -1, 16).apply {
                                addView(titleView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                                // This matches the maxWidth condition in titleView. The icon is
                                // only added when getGrowth returns 2 and recordType is not 3, and
                                // in that case the title already leaves 88dp instead of 56dp for
                                // it.
                                if (SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE) == 2 && recordType != 3) {
                                    // Display edit icon
                                    val editIcon =
                                        (ViewFactory.view(
                                                context,
                                                0,
                                                p_2.y(context),
                                                ImageView::class.java,
                                                -1,
                                            ) as ImageView)
                                            .apply {
                                                setImageResource(
                                                    com.briberix.www.parentingdiary.R.drawable.ic_edit_24
                                                )
                                                // The edit icon uses the same tint as the title
                                                // text.
                                                imageTintList = ColorStateList.valueOf(p_2.p(this))
                                            }
                                    LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                                        .apply {
                                            // 8dp gap between the title and the icon. It counts
                                            // toward the 88dp allowance in titleView.maxWidth.
                                            leftMargin =
                                                (8 * DisplayMetricsUtils.of(context, "resources").density).toInt()
                                        }
                                        .also { addView(editIcon, it) }
                                }
                            }
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            .apply {
                                topMargin = (4 * DisplayMetricsUtils.of(context, "resources").density).toInt()
                            }
                            .also { addView(titleRow, it) }
                    }
                FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    .apply { gravity = -1 }
                    .also { addView(content, it) }
            }

    /**
     * These are assigned in init and not inline, because emptyStateLayout adds offlineWarningView
     * as a child and rootLayout adds every other view. The assignments must therefore stay in this
     * order.
     */
    val chart: LineChart
    val offlineWarningView: TextView
    val emptyStateLayout: LinearLayout
    val loadingCard: MaterialCardView
    val rootLayout: ConstraintLayout

    init {
        // Small caption above the chart. Its text is the measurement label for recordType and is
        // set once here, so it does not change while the card exists.
        val chartTitleView =
            (ViewFactory.view(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
                TextAppearanceHelper.setTextAppearance(
                    this,
                    R.style.TextAppearance_MaterialComponents_Caption,
                )
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(p_2.p(this))
                text = UnitFormatter.getMeasurementLabel(UnitHolder.INSTANCE, recordType)
            }

        // Chart setup covers both axes, the gestures and the labels; the data is supplied
        // elsewhere.
        chart =
            LineChart(p_2.C(ctx, 0)).apply {
                id = -1
                // The touch listener gets this chart instance.
                setOnTouchListener(ChartTouchListener2(this))
                // Disable default legend
                getLegend().setEnabled(false)
                description.apply {
                    isEnabled = false // Disable description
                }
                // Dragging both pans the chart and moves the highlight, and a tap also highlights
                // an entry. Double-tap zoom is turned off.
                isDragEnabled = true
                isHighlightPerDragEnabled = true
                isHighlightPerTapEnabled = true
                isDoubleTapToZoomEnabled = false
                // MPAndroidChart draws value labels on the points only while fewer entries than
                // this limit are visible. After zooming in to fewer than 6 entries, their values
                // appear.
                setMaxVisibleValueCount(6) // Set number of maximum visible values
                // With a minimum scale of 1 on both axes and a maximum Y scale of 1 set below, the
                // Y scale is fixed at 1. The X axis can still be zoomed in, but never out past the
                // full data range.
                setScaleMinima(1f, 1f)
                // Prevent vertical zoom
                viewPortHandler.setMaximumScaleY(1f)
                // Configure left y-axis
                axisLeft.run {
                    // Y labels are at least 1 unit apart. For example, a range of 3.2 to 4.8 can
                    // only get labels at whole-number steps.
                    setGranularity(1f) // Only unique values
                    setDrawAxisLine(false)
                    setDrawGridLines(true)
                    gridColor = p_2.k(this@apply)
                    gridLineWidth = 0.5f
                    setTextColor(p_2.l(this@apply))
                    // The text size is then fixed at 12 on the line below.
                    MiscUtils.getChartDefaultTextSize(this@apply)
                    textSize = 12f
                    // Each y-axis label goes through UnitFormatter with this card's recordType, so
                    // the tick values use the same unit formatting as the rest of the screen.
                    valueFormatter =
                        object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                return UnitFormatter.formatUnitValue(UnitHolder.INSTANCE, recordType, value.toDouble())
                            }
                        }
                }
                // Remove right y-axis
                axisRight.setEnabled(false)
                xAxis.run {
                    // A step of 1 means at most one label per x index. This matters because
                    // DateAxisFormatter reads each x value as an entry index.
                    granularity = 1f // Only unique values
                    setDrawAxisLine(true)
                    axisLineColor = p_2.m(this@apply)
                    axisLineWidth = 1f
                    setDrawGridLines(false)
                    setTextColor(p_2.l(this@apply))
                    MiscUtils.getChartDefaultTextSize(this@apply)
                    textSize = 12f
                    position = XAxis.XAxisPosition.BOTTOM
                    setAvoidFirstLastClipping(true) // Keep first and last labels inside the chart
                    // The formatter holds this chart and reads its current data each time a label
                    // is drawn. Replacing the chart data therefore updates the dates without a new
                    // formatter.
                    valueFormatter = DateAxisFormatter(this@apply)
                }
            }

        // Red caption with the offline-mode message. It is a child of emptyStateLayout, so it can
        // only be seen while the empty state is visible, even when its own visibility is VISIBLE.
        offlineWarningView =
            (ViewFactory.view(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
                id = com.briberix.www.parentingdiary.R.id.offline_view_warning_message_text_view
                val padding = (DisplayMetricsUtils.of(context, "resources").density * 8).toInt()
                // Only the top padding changes, to 8dp. The other three sides keep the values the
                // view already had.
                setPadding(paddingLeft, padding, paddingRight, paddingBottom)
                gravity = Gravity.CENTER
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.briberix.www.parentingdiary.R.color.colorError,
                    )
                )
                textSize = 12f
                setText(com.briberix.www.parentingdiary.R.string.error_msg_offline_mode)
                // Shown by the screen's showOfflineView while there is no network.
                visibility = View.GONE
            }

        // Full-size overlay with an icon, a message and the offline warning, stacked and centred.
        // It starts GONE.
        emptyStateLayout =
            LinearLayout(p_2.C(ctx, 0)).apply {
                id = -1
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setBackgroundColor(p_2.i(this))
                // The density comes straight from the resources here, while the other size
                // conversions go through DisplayMetricsUtils; both multiply dp by the density.
                val padding = (context.resources.displayMetrics.density * 16).toInt()
                setPadding(padding, padding, padding, padding)
                // Each branch adds exactly two children, an ImageView at index 0 and a TextView at
                // index 1. The check after this block depends on index 1 being the TextView.
                when (recordType) {
                    0 -> {
                        (ViewFactory.view(context, 0, p_2.y(context), ImageView::class.java, -1)
                                as ImageView)
                            .apply {
                                setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_stature_100)
                                imageTintList = ColorStateList.valueOf(p_2.j(this))
                            }
                            .also { addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                        (ViewFactory.view(context, 0, p_2.y(context), TextView::class.java, -1)
                                as TextView)
                            .apply {
                                TextAppearanceHelper.setTextAppearance(
                                    this,
                                    R.style.TextAppearance_MaterialComponents_Body1,
                                )
                                val topPadding = (24 * DisplayMetricsUtils.of(context, "resources").density).toInt()
                                setPadding(
                                    paddingLeft,
                                    topPadding,
                                    paddingRight,
                                    paddingBottom,
                                )
                                gravity = Gravity.CENTER
                                setTextColor(p_2.l(this))
                                setLineSpacing(0f, 1.1f)
                                setText(com.briberix.www.parentingdiary.R.string.msg_stature_empty)
                            }
                            .also { addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                    }

                    // Same structure as case 0, with the weight icon and message.
                    1 -> {
                        (ViewFactory.view(context, 0, p_2.y(context), ImageView::class.java, -1)
                                as ImageView)
                            .apply {
                                setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_weight_100)
                                imageTintList = ColorStateList.valueOf(p_2.j(this))
                            }
                            .also { addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                        (ViewFactory.view(context, 0, p_2.y(context), TextView::class.java, -1)
                                as TextView)
                            .apply {
                                TextAppearanceHelper.setTextAppearance(
                                    this,
                                    R.style.TextAppearance_MaterialComponents_Body1,
                                )
                                val topPadding = (24 * DisplayMetricsUtils.of(context, "resources").density).toInt()
                                setPadding(
                                    paddingLeft,
                                    topPadding,
                                    paddingRight,
                                    paddingBottom,
                                )
                                gravity = Gravity.CENTER
                                setTextColor(p_2.l(this))
                                setLineSpacing(0f, 1.1f)
                                setText(com.briberix.www.parentingdiary.R.string.msg_weight_empty)
                            }
                            .also { addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                    }

                    // Same structure, with the head-circumference icon and message.
                    2 -> {
                        (ViewFactory.view(context, 0, p_2.y(context), ImageView::class.java, -1)
                                as ImageView)
                            .apply {
                                setImageResource(
                                    com.briberix.www.parentingdiary.R.drawable.ic_head_circumference_100
                                )
                                imageTintList = ColorStateList.valueOf(p_2.j(this))
                            }
                            .also { addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                        (ViewFactory.view(context, 0, p_2.y(context), TextView::class.java, -1)
                                as TextView)
                            .apply {
                                TextAppearanceHelper.setTextAppearance(
                                    this,
                                    R.style.TextAppearance_MaterialComponents_Body1,
                                )
                                val topPadding = (24 * DisplayMetricsUtils.of(context, "resources").density).toInt()
                                setPadding(
                                    paddingLeft,
                                    topPadding,
                                    paddingRight,
                                    paddingBottom,
                                )
                                gravity = Gravity.CENTER
                                setTextColor(p_2.l(this))
                                setLineSpacing(0f, 1.1f)
                                setText(
                                    com.briberix.www.parentingdiary.R.string.msg_head_circumference_empty
                                )
                            }
                            .also { addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                    }

                    // For recordType 3 this BMI usage text is always kept, because the replacement
                    // below excludes type 3.
                    3 -> {
                        (ViewFactory.view(context, 0, p_2.y(context), ImageView::class.java, -1)
                                as ImageView)
                            .apply {
                                setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_bmi_100)
                                imageTintList = ColorStateList.valueOf(p_2.j(this))
                            }
                            .also { addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                        (ViewFactory.view(context, 0, p_2.y(context), TextView::class.java, -1)
                                as TextView)
                            .apply {
                                TextAppearanceHelper.setTextAppearance(
                                    this,
                                    R.style.TextAppearance_MaterialComponents_Body1,
                                )
                                val topPadding = (24 * DisplayMetricsUtils.of(context, "resources").density).toInt()
                                setPadding(
                                    paddingLeft,
                                    topPadding,
                                    paddingRight,
                                    paddingBottom,
                                )
                                gravity = Gravity.CENTER
                                setTextColor(p_2.l(this))
                                setLineSpacing(0f, 1.1f)
                                setText(com.briberix.www.parentingdiary.R.string.msg_bmi_usage)
                            }
                            .also { addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                    }

                    else -> {
                        (ViewFactory.view(context, 0, p_2.y(context), ImageView::class.java, -1)
                                as ImageView)
                            .apply {
                                // Any other recordType reuses the head-circumference icon together
                                // with the chest-circumference message.
                                setImageResource(
                                    com.briberix.www.parentingdiary.R.drawable.ic_head_circumference_100
                                )
                                imageTintList = ColorStateList.valueOf(p_2.j(this))
                            }
                            .also { addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                        (ViewFactory.view(context, 0, p_2.y(context), TextView::class.java, -1)
                                as TextView)
                            .apply {
                                TextAppearanceHelper.setTextAppearance(
                                    this,
                                    R.style.TextAppearance_MaterialComponents_Body1,
                                )
                                val topPadding = (24 * DisplayMetricsUtils.of(context, "resources").density).toInt()
                                setPadding(
                                    paddingLeft,
                                    topPadding,
                                    paddingRight,
                                    paddingBottom,
                                )
                                gravity = Gravity.CENTER
                                setTextColor(p_2.l(this))
                                setLineSpacing(0f, 1.1f)
                                setText(
                                    com.briberix.www.parentingdiary.R.string.msg_chest_circumference_empty
                                )
                            }
                            .also { addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                    }
                }

                // The inverse of the edit-icon condition for types other than 3. When getGrowth is
                // not 2, the message chosen for the type is replaced by the default no-records
                // text. Example: recordType 1 with getGrowth 2 keeps msg_weight_empty; with
                // getGrowth 0 it shows msg_no_records_default.
                if (recordType != 3 && SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE) != 2) {
                    (getChildAt(1) as TextView)
                        .setText(com.briberix.www.parentingdiary.R.string.msg_no_records_default)
                }

                // Added last, so it sits below the message as the third child.
                addView(offlineWarningView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                visibility = View.GONE
            }

        // Overlay of the same size as the empty state, with a centred spinner. Its visibility is
        // not changed here, so it starts visible and covers the card's other children.
        loadingCard =
            ((p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater)
                    .inflate(com.briberix.www.parentingdiary.R.layout.__material_card_view, null, false)
                    as MaterialCardView)
                .apply {
                    // At 0.9 alpha the content underneath shows through faintly. The zero radius
                    // and zero stroke make the card a plain rectangle across the whole layout.
                    alpha = 0.9f
                    strokeWidth = 0
                    radius = 0f
                    setCardBackgroundColor(p_2.i(this))
                    // Frame used to centre the progress bar inside the card.
                    val progressFrame =
                        FrameLayoutFactoryKt.createFrameLayout(p_2.C(context, 0), -1).apply {
                            // The view is created with the platform's default progress bar style
                            // attribute, which gives the indeterminate spinner.
                            val progressBar =
                                ViewFactory.createView(
                                    context,
                                    0,
                                    p_2.y(context),
                                    ProgressBar::class.java,
                                    null,
                                    android.R.attr.progressBarStyle,
                                    -1,
                                ) as ProgressBar
                            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                                .apply { gravity = Gravity.CENTER }
                                .also { addView(progressBar, it) }
                        }
                    FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                        .apply { gravity = -1 }
                        .also { addView(progressFrame, it) }
                }

        // Top-to-bottom order: summaryCard, chartTitleView, chart, then the two full-size
        // overlays. clipChildren is false, so children may draw outside their own bounds.
        rootLayout =
            ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(ctx, 0), -1).apply {
                setBackgroundColor(p_2.i(this))
                clipChildren = false
                // Add views
                createConstraintLayoutParams(this, 0, WRAP_CONTENT)
                    .also { params ->
                        params.leftToLeft = PARENT_ID
                        // A width of 0 together with left and right constraints makes the card
                        // fill the width between the 12dp margins.
                        params.leftMargin = (DisplayMetricsUtils.of(context, "resources").density * 12).toInt()
                        params.topToTop = PARENT_ID
                        params.topMargin =
                            (8 * DisplayMetricsUtils.of(this, "context", "resources").density).toInt()
                        params.rightToRight = PARENT_ID
                        params.rightMargin =
                            (DisplayMetricsUtils.of(this, "context", "resources").density * 12).toInt()
                        // validate() resolves the constraint fields that were just set directly.
                        // It is done before each addView for every set of params.
                        params.validate()
                    }
                    .also { addView(summaryCard, it) }
                createConstraintLayoutParams(this, 0, WRAP_CONTENT)
                    .also { params ->
                        params.leftToLeft = PARENT_ID
                        params.leftMargin =
                            (DisplayMetricsUtils.of(this, "context", "resources").density * 12).toInt()
                        // Placing the caption below the card relies on summaryCard having an id.
                        // ConstraintIdFactory.idOf gives it one, since none was set when it was
                        // inflated.
                        params.topToBottom = ConstraintIdFactory.idOf(summaryCard)
                        params.topMargin =
                            (16 * DisplayMetricsUtils.of(this, "context", "resources").density).toInt()
                        params.rightToRight = PARENT_ID
                        params.rightMargin =
                            (DisplayMetricsUtils.of(this, "context", "resources").density * 12).toInt()
                        params.validate()
                    }
                    .also { addView(chartTitleView, it) }
                // Width and height are both 0 and constrained on all four sides, so the 1:1 ratio
                // keeps the chart square within the space under the caption, with a 24dp bottom
                // margin.
                createConstraintLayoutParams(this, 0, 0)
                    .also { params ->
                        params.dimensionRatio = "1:1"
                        params.leftToLeft = PARENT_ID
                        params.leftMargin =
                            (DisplayMetricsUtils.of(this, "context", "resources").density * 12).toInt()
                        params.topToBottom = ConstraintIdFactory.idOf(chartTitleView)
                        params.rightToRight = PARENT_ID
                        params.rightMargin =
                            (12 * DisplayMetricsUtils.of(this, "context", "resources").density).toInt()
                        params.bottomToBottom = PARENT_ID
                        params.bottomMargin = (24 * DisplayMetricsUtils.of(context, "resources").density).toInt()
                        params.validate()
                    }
                    .also { addView(chart, it) }
                // The overlays are pinned to all four parent edges with no margins, so each covers
                // the whole root. Because they are added after the chart, the default drawing
                // order puts them above it.
                createConstraintLayoutParams(this, 0, 0)
                    .also { params ->
                        params.leftToLeft = PARENT_ID
                        params.topToTop = PARENT_ID
                        params.rightToRight = PARENT_ID
                        params.bottomToBottom = PARENT_ID
                        params.validate()
                    }
                    .also { addView(emptyStateLayout, it) }
                // Added last, so the loading card is drawn over the empty state as well.
                createConstraintLayoutParams(this, 0, 0)
                    .also { params ->
                        params.leftToLeft = PARENT_ID
                        params.topToTop = PARENT_ID
                        params.rightToRight = PARENT_ID
                        params.bottomToBottom = PARENT_ID
                        params.validate()
                    }
                    .also { addView(loadingCard, it) }
            }
    }

    /**
     * The Screen's view is rootLayout, which holds every view built above.
     */
    override val root: View
        get() = rootLayout

    /**
     * Turns an x value into a date label. The x value is read as the index of an entry in the
     * chart's first data set, not as a time.
     */
    class DateAxisFormatter(chart: LineChart) : ValueFormatter() {
        // Use WeakReference to avoid memory leaks
        val chartRef = WeakReference(chart)

        /**
         * The pattern is the locale's best month-day form, chosen once when the formatter is
         * built. A later change of locale is not picked up.
         */
        val dateFormat: SimpleDateFormat =
            SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "Md"), Locale.getDefault())

        /**
         * Returns an empty string whenever no date can be found, so the axis shows a blank label
         * and does not throw.
         */
        override fun getFormattedValue(value: Float): String {
            val chart: LineChart? = chartRef.get()
            // Only the data set at index 0 is used. Both a missing chart and a chart without data
            // give null here.
            val dataSet: ILineDataSet? = chart?.data?.getDataSetByIndex(0)
            if (dataSet == null || dataSet.entryCount == 0) {
                return ""
            }
            // toInt truncates toward zero. For example, 2.7 becomes index 2, and -0.5 becomes
            // index 0, which counts as valid.
            val index = value.toInt()
            // The index must lie in 0 until entryCount. With 3 entries, the values 3.0 and -1.2
            // (index -1) both produce an empty label.
            if (index !in 0 until dataSet.entryCount) {
                return ""
            }
            // Only entries whose data payload is a SelteRex get a date. Entries without one,
            // or with another type, get an empty label instead of failing.
            val record = dataSet.getEntryForIndex(index).data as? SelteRex ?: return ""
            // Formats the date of the record attached to the entry at that index, using the
            // locale's month-day pattern.
            return dateFormat.format(record.date)
        }
    }
}
