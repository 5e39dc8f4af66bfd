/*
 * Builds, entirely in code, a screen with a summary card above a horizontal bar chart whose value
 * axes are labelled as clock times. The constructor creates each view first. It then nests the
 * caption, value, optional edit icon and detail inside the card's constraint layout, and finally
 * places the card and the chart in the root. The edit icon exists only when
 * SelectedUidPrefs.getLiving returns 2 for the holder instance; in that case a text watcher moves
 * the icon to follow the end of the value text. Callers fill the exposed views and the chart, and
 * the two nested formatters turn axis values into times.
 */
package app.records

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.p_2
import androidx.activity.t_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import app.dalnenor.createConstraintLayout
import app.dalnenor.createIdentifiedView
import app.calendar.WrappedXAxisRendererHorizontalBarChart
import org.joda.time.DateTime
import app.extensions.measureText
import app.locale.SelectedUidHolder
import app.prefs.SelectedUidPrefs
import app.util.AppHelper
import ids.ConstraintIdFactory
import app.util3.AppUtils
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.card.MaterialCardView
import com.karumi.dexter.R
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import material.TextAppearanceHelper
import me.grantland.widget.AutofitTextView
import ui3.Screen

class MiveVoChartBinding(ctx: Context) : Screen {
    override val context: Context
    override val root: ConstraintLayout
    val captionView: TextView
    /**
     * Bold one-line headline that autofit shrinks from 24sp down to 8dp to fit its width. When the
     * edit icon exists, setting this text is what repositions the icon.
     */
    val valueView: AutofitTextView
    val detailView: TextView
    val cardView: MaterialCardView
    /**
     * Exposed so the caller can supply data; the axes, zoom limits, marker and formatters are
     * already set up by the constructor.
     */
    val barChart: HorizontalBarChart

    init {
        this.context = ctx
        val captionView = (createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
            TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
            setTextColor(p_2.p(this))
            setSingleLine()
        }
        this.captionView = captionView
        val valueView = AutofitTextView(p_2.C(ctx, 0)).apply {
            id = -1
            TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline5)
            setMaxLines(1)
            setTextColor(p_2.p(this))
            setGravity(Gravity.CENTER_VERTICAL)
            // Minimum height of a single line at the maximum text size.
            minHeight = measureText(" ", maxTextSize = 24, maxLines = 0,
                    areNeededToWrap = true
            ).height.toInt()
            // minHeight was measured above with a maximum of 24 as well, so the view keeps that
            // single-line height even when autofit shrinks the text; change both numbers together.
            setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
            setGravity(Gravity.CENTER_VERTICAL)
            setTypeface(null, Typeface.BOLD)
            // With the 24sp maximum, autofit picks a size between 8dp and 24sp; the two bounds use
            // different units.
            setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, 8F)
        }
        this.valueView = valueView

        // Created only when getLiving reports 2 and null otherwise. Every later layout step checks
        // for null, and without the icon the value text spans the card up to the 16dp margin.
        val editIconView =
                if (SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE) == 2) {
                    (createIdentifiedView(ctx, 0, p_2.y(ctx), ImageView::class.java, -1) as ImageView).apply {
                        setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_edit_24)
                        imageTintList = ColorStateList.valueOf(p_2.p(this))
                    }
                }
                else null

        // Ellipsized at the end on a single line, so a long detail never adds height to the card.
        val detailView = (createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
            TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
            setSingleLine()
            setEllipsize(TextUtils.TruncateAt.END)
        }
        this.detailView = detailView

        // The card comes from an inflated layout, then gets zero stroke width and a background
        // color; its only child is the constraint layout filled in below.
        val cardView = ((p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater)
                .inflate(com.briberix.www.parentingdiary.R.layout.__material_card_view, null, false)
                as MaterialCardView).apply {
            setStrokeWidth(0)
            setCardBackgroundColor(p_2.t(this))

            // The inner layout stacks its views vertically: caption at the parent top, value below
            // the caption, detail below the value and tied to the parent bottom. The wrap-content
            // card is therefore as tall as that chain plus its 16dp top and bottom margins.
            addView(createConstraintLayout(p_2.C(context, 0), -1).apply {
                addView(captionView, AppHelper.createConstraintLayoutParams(this, 0, -2).apply {
                    leftToLeft = PARENT_ID
                    // Margins are dp times display density, truncated to whole pixels; for
                    // example, 16 × 2.625 = 42 px.
                    leftMargin = (context.resources.displayMetrics.density * 16).toInt()
                    topToTop = PARENT_ID
                    topMargin = (context.resources.displayMetrics.density * 16).toInt()
                    rightToRight = PARENT_ID
                    rightMargin = (context.resources.displayMetrics.density * 16).toInt()
                    validate()
                })
                addView(valueView, AppHelper.createConstraintLayoutParams(this, 0, -2).apply {
                    leftToLeft = PARENT_ID
                    leftMargin = (context.resources.displayMetrics.density * 16).toInt()
                    topToBottom = ConstraintIdFactory.idOf(captionView)
                    topMargin = (context.resources.displayMetrics.density * 4).toInt()
                    // If there is a view to the right of it, don't take the full
                    // width.
                    if (editIconView != null) {
                        rightToRight = PARENT_ID
                        // 48dp keeps room on the right for the icon, which is attached to the
                        // value's left edge and pushed right by the text watcher.
                        rightMargin = (48 * context.resources.displayMetrics.density).toInt()
                    } else {
                        rightToRight = PARENT_ID
                        rightMargin = (context.resources.displayMetrics.density * 16).toInt()
                    }
                    horizontalBias = 0F
                    validate()
                })
                if (editIconView != null) {
                    // Top and bottom constraints to the value center the icon vertically on it.
                    // Because the left side is tied to the value's left edge with bias 0, the
                    // leftMargin alone sets how far right the icon sits.
                    addView(editIconView, AppHelper.createConstraintLayoutParams(this, -2, -2).apply {
                        topToTop = ConstraintIdFactory.idOf(valueView)
                        bottomToBottom = ConstraintIdFactory.idOf(valueView)
                        rightToRight = PARENT_ID
                        rightMargin = (context.resources.displayMetrics.density * 16).toInt()
                        leftToLeft = ConstraintIdFactory.idOf(valueView)
                        horizontalBias = 0F
                        validate()
                    })
                    // Largest offset the icon may take from the value's left edge: the screen
                    // width minus 88dp. With a 1080 px screen at density 3 that is 1080 − 264 =
                    // 816 px.
                    val maxTextWidth = AppUtils.getScreenSize(ctx).x -
                            (88 * context.resources.displayMetrics.density).toInt()
                    // Text size before the text is changed.
                    val defaultTextSize = valueView.textSize.toInt()
                    // Captured so the watcher can reach this layout's context for the density.
                    val content = this
                    // Runs after every text change, including setText by callers, so the icon
                    // follows the value whenever it is updated.
                    valueView.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            // Measured with wrapping off at the size captured at construction, not
                            // at whatever size autofit is currently showing.
                            val textActualWidth =
                                    measureText(valueView.text.toString(),
                                            maxTextSize = defaultTextSize,
                                            areNeededToWrap = false
                                    ).width.toInt()
                            // The icon follows the end of the text, but never
                            // goes beyond `maxTextWidth`.
                            val iconOffset = minOf(textActualWidth, maxTextWidth)
                            (editIconView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                // Adds an 8dp gap after the text. At density 3, 200 px of text
                                // gives 200 + 24 = 224 px, while 900 px is capped to 816 + 24 =
                                // 840 px.
                                leftMargin = iconOffset + (8 * content.context.resources.displayMetrics.density).toInt()
                                // Reassigning layoutParams makes the view request a new layout
                                // with the changed margin.
                                editIconView.layoutParams = this
                            }
                        }
                        // Only the final text is needed, so the other two callbacks are empty.
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    })
                }
                addView(detailView, AppHelper.createConstraintLayoutParams(this, 0, -2).apply {
                    leftToLeft = PARENT_ID
                    leftMargin = (context.resources.displayMetrics.density * 16).toInt()
                    topToBottom = ConstraintIdFactory.idOf(valueView)
                    topMargin = (4 * context.resources.displayMetrics.density).toInt()
                    rightToRight = PARENT_ID
                    rightMargin = (context.resources.displayMetrics.density * 16).toInt()
                    bottomToBottom = PARENT_ID
                    bottomMargin = (context.resources.displayMetrics.density * 16).toInt()
                    validate()
                })
            }, FrameLayout.LayoutParams(-1, -2).apply { gravity = -1 })
        }
        this.cardView = cardView

        // The chart@ label lets the axis blocks below pass the chart itself to p_2 instead of the
        // axis.
        val barChart = HorizontalBarChart(p_2.C(ctx, 0)).apply chart@{
            id = -1
            setOnTouchListener(ChartTouchListener2(this))
            // Replaces the category-axis renderer with a wrapping variant built from the chart's
            // viewport handler, x axis and left-axis transformer.
            setXAxisRenderer(WrappedXAxisRendererHorizontalBarChart(viewPortHandler,
                    xAxis, getTransformer(YAxis.AxisDependency.LEFT), this))
            legend.isEnabled = false
            description.isEnabled = false

            // Pinch and drag still move and zoom the chart, but double-tap zoom is off and neither
            // taps nor drags highlight bars.
            setDoubleTapToZoomEnabled(false)
            isDragEnabled = true
            setHighlightPerDragEnabled(false)
            setHighlightPerTapEnabled(false)

            setDrawBarShadow(false)
            setDrawGridBackground(false)

            setDrawValueAboveBar(true)

            setFitBars(false)
            // With Int.MAX_VALUE, the value-count limit never stops value labels from being drawn,
            // however many entries are shown.
            setMaxVisibleValueCount(Int.MAX_VALUE)
            setPinchZoom(true)
            setScaleEnabled(true)
            // Minima of 1 stop zooming out past the full extent. Together with the maxima below,
            // horizontal scale runs from 1× to 4× and vertical scale stays at 1×.
            setScaleMinima(1f, 1f)
            setTouchEnabled(true)
            viewPortHandler.setMaximumScaleX(4f)
            viewPortHandler.setMaximumScaleY(1f)
            // MPAndroidChart draws the marker only for highlighted entries, and tap and drag
            // highlighting are off here.
            marker = MiveVoMarkerView(ctx, this)
            setDrawMarkers(true)

            xAxis.apply {
                // Granularity 1 keeps category labels on whole indices.
                granularity = 1f
                gridColor = p_2.k(this@chart)
                gridLineWidth = 1f
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(false)
                setDrawGridLines(true)
                textColor = p_2.l(this@chart)
                textSize = 12f
            }
            axisLeft.apply {
                // Both value axes span 0 to 24.9 with granularity 1, so labels are at least one
                // unit apart, and each is formatted as a clock time.
                axisMaximum = 24.9F
                axisMinimum = 0F
                granularity = 1f
                gridColor = p_2.k(this@chart)
                gridLineWidth = 1f
                isEnabled = true
                setDrawAxisLine(false)
                setDrawGridLines(true)
                textColor = p_2.l(this@chart)
                this.textSize = 12f
                valueFormatter = TimeAxisFormatterLeft()
            }
            // Repeats the left axis setup so the same hour range is labelled on the opposite side
            // of the bars.
            axisRight.apply {
                axisMaximum = 24.9F
                axisMinimum = 0F
                granularity = 1f
                gridColor = p_2.k(this@chart)
                gridLineWidth = 1f
                isEnabled = true
                setDrawAxisLine(false)
                setDrawGridLines(true)
                textColor = p_2.l(this@chart)
                this.textSize = 12f
                valueFormatter = TimeAxisFormatterRight()
            }
        }
        this.barChart = barChart

        // The chart has height 0 with both vertical constraints set, so it fills the space from
        // 16dp below the card down to 24dp above the parent bottom. The card keeps its
        // wrap-content height.
        root = createConstraintLayout(p_2.C(ctx, 0), -1).apply {
            setBackgroundColor(p_2.i(this))

            addView(cardView, AppHelper.createConstraintLayoutParams(this, 0, -2).apply {
                leftToLeft = PARENT_ID
                leftMargin = (context.resources.displayMetrics.density * 12).toInt()
                topToTop = PARENT_ID
                topMargin = (8 * context.resources.displayMetrics.density).toInt()
                rightToRight = PARENT_ID
                rightMargin = (context.resources.displayMetrics.density * 12).toInt()
                validate()
            })
            addView(barChart, AppHelper.createConstraintLayoutParams(this, 0, 0).apply {
                leftToLeft = PARENT_ID
                leftMargin = (context.resources.displayMetrics.density * 12).toInt()
                topToBottom = ConstraintIdFactory.idOf(cardView)
                topMargin = (context.resources.displayMetrics.density * 16).toInt()
                rightToRight = PARENT_ID
                rightMargin = (12 * context.resources.displayMetrics.density).toInt()
                bottomToBottom = PARENT_ID
                bottomMargin = (24 * context.resources.displayMetrics.density).toInt()
                validate()
            })
        }
    }

    /**
     * Turns an axis value into a time label. The value is truncated to whole hours and added to
     * the result of t_2.h(DateTime()), then formatted with the locale's best hour-minute pattern;
     * for example, 7.9 gives the time 7 hours after that base.
     */
    class TimeAxisFormatterLeft : ValueFormatter() {
        /**
         * Built once per formatter with the default locale at that moment, so this instance does
         * not pick up a later locale change.
         */
        val timeFormat =
                SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "HHmm"),
                        Locale.getDefault())
        override fun getFormattedValue(value: Float): String =
                timeFormat.format(t_2.h(DateTime())
                        .plusHours(value.toInt()).toDate())
    }

    /**
     * Same conversion as the left formatter, as a separate instance for the right axis.
     */
    class TimeAxisFormatterRight : ValueFormatter() {
        val timeFormat =
                SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "HHmm"),
                        Locale.getDefault())
        override fun getFormattedValue(value: Float): String =
                timeFormat.format(t_2.h(DateTime())
                        .plusHours(value.toInt()).toDate())
    }
}
