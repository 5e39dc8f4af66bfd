package app.chart

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import app.auth.LayoutFactory
import app.calendar.ChartTouchListener2
import com.nex3z.flowlayout.FlowLayout
import ids.ConstraintIdFactory
import app.locale.UnitHolder
import app.prefs.UnitFormatter
import app.temperature.chart.ChartLayoutUtil
import app.ui.MiscUtils
import app.util.AppHelper
import app.firestore.callbacks.createLinearLayout
import app.widget.addViewWithParams
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.card.MaterialCardView
import com.karumi.dexter.R
import material.TextAppearanceHelper
import kotlin.Pair
import ui3.Screen

/**
 * A chart section with a title, a legend inside an outlined
 * [MaterialCardView], a row of two labels, a [LineChart] and a footer
 * label.
 *
 * The views are built programmatically; only the card itself is inflated
 * from a layout resource.
 */
class ChartCard(ctx: Context, unitId: Int) : Screen {
    override val context: Context = ctx
    @JvmField val chartType: Int = unitId
    /**
     * The card's title [TextView], placed at the top of [root].  The
     * legend card is constrained below it.
     */
    @JvmField val titleView: TextView

    /**
     * The legend [FlowLayout] inside the card.  Each legend entry is a
     * horizontal row containing a small coloured bar (icon) and a text
     * label.  Call [ChartCard.addLegendItem] or [ChartCard.addLegendItems]
     * to populate it.
     */
    @JvmField val legendFlow: FlowLayout

    /**
     * The left [TextView] next to [endLabel] above the chart.
     */
    @JvmField val startLabel: TextView

    /**
     * The right [TextView] next to [startLabel] above the chart.
     */
    @JvmField val endLabel: TextView

    /**
     * The [LineChart] occupying the centre of the card.  Configured with
     * the standard chart defaults; callers can further customise it.
     */
    @JvmField val chart: LineChart

    /**
     * A footer [TextView] below the chart.
     */
    @JvmField val footerLabel: TextView

    /**
     * The root view: a ConstraintLayout containing the title, legend card,
     * labels, chart and footer label.
     */
    override val root: ConstraintLayout

    init {
        titleView = (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).also {
            TextAppearanceHelper.setTextAppearance(it, R.style.TextAppearance_MaterialComponents_Body1)
            it.setTextColor(p_2.p(it))
            it.isAllCaps = true
        }

        legendFlow = FlowLayout(p_2.C(context, 0)).apply {
            id = -1
            // Spacing for the children and for the last row is set with values the library gives
            // its own meaning to; they are not pixel distances.
            setChildSpacing(-65536)
            setChildSpacingForLastRow(-65537)
            // Row spacing is in pixels here, so 8dp is converted by the density.
            setRowSpacing(8 * context.resources.displayMetrics.density)
        }

        startLabel = (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).also {
            TextAppearanceHelper.setTextAppearance(it, R.style.TextAppearance_MaterialComponents_Caption)
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            it.setTextColor(p_2.p(it))
        }

        endLabel = (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).also {
            TextAppearanceHelper.setTextAppearance(it, R.style.TextAppearance_MaterialComponents_Caption)
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            it.gravity = Gravity.END
            it.setTextColor(p_2.p(it))
        }

        chart = LineChart(p_2.C(context, 0)).apply lineChart@{
            id = -1
            // The listener is given the chart itself so touch handling can reach the chart's
            // state; highlight and double-tap zoom are switched off below so pinch zoom is the
            // only gesture left.
            setOnTouchListener(ChartTouchListener2(this))
            legend.isEnabled = false
            description.isEnabled = false
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = false
            isDoubleTapToZoomEnabled = false
            // Minima of 1 stop zooming out beyond the data's full extent, while the maxima below
            // cap zoom in at six times on each axis.
            setScaleMinima(1f, 1f)
            viewPortHandler.setMaximumScaleX(6f)
            viewPortHandler.setMaximumScaleY(6f)
            setPinchZoom(true)
            axisLeft.apply {
                granularity = 0.1f
                setDrawAxisLine(true)
                axisLineColor = p_2.m(this@lineChart)
                axisLineWidth = 1f
                setDrawGridLines(true)
                gridColor = p_2.k(this@lineChart)
                gridLineWidth = 0.5f
                textColor = p_2.l(this@lineChart)
                // The return value of this call is discarded and textSize is then set to 12
                // directly, so only the fixed 12 takes effect.
                MiscUtils.getChartDefaultTextSize(this@lineChart)
                // textSize on an axis is in dp; the library converts it, so 12 here matches the
                // 12dp captions above the chart.
                textSize = 12f
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String =
                        UnitFormatter.formatUnitValue(UnitHolder.INSTANCE, this@ChartCard.chartType, value.toDouble())
                }
            }
            axisRight.apply {
                granularity = 0.1f
                setDrawAxisLine(true)
                axisLineColor = p_2.m(this@lineChart)
                axisLineWidth = 1f
                setDrawGridLines(true)
                gridColor = p_2.k(this@lineChart)
                gridLineWidth = 0.5f
                textColor = p_2.l(this@lineChart)
                MiscUtils.getChartDefaultTextSize(this@lineChart)
                textSize = 12f
                // The right axis always formats with unit 4, while the left axis uses this card's
                // unitId, so the two axes can show one value in two units.
                valueFormatter = AxisValueFormatter()
            }
            xAxis.apply {
                // A granularity of 1 keeps x labels on whole steps when zoomed in; the y axes
                // allow steps of 0.1.
                granularity = 1f
                setDrawAxisLine(true)
                axisLineColor = p_2.m(this@lineChart)
                axisLineWidth = 1f
                setDrawGridLines(true)
                gridColor = p_2.k(this@lineChart)
                gridLineWidth = 0.5f
                textColor = p_2.l(this@lineChart)
                MiscUtils.getChartDefaultTextSize(this@lineChart)
                textSize = 12f
                position = XAxis.XAxisPosition.BOTTOM
                // Keeps the first and last x labels from being cut off at the chart's edges.
                setAvoidFirstLastClipping(true)
            }
        }

        footerLabel = (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).also {
            TextAppearanceHelper.setTextAppearance(it, R.style.TextAppearance_MaterialComponents_Caption)
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            it.gravity = Gravity.RIGHT
            it.setTextColor(p_2.p(it))
        }

        root = ConstraintLayout(p_2.C(context, 0)).apply {
            id = -1
            setBackgroundColor(p_2.i(this))
            // Turned off so content drawn past a child's bounds, such as the card's stroke, is not
            // clipped by the root.
            clipChildren = false

            // Title anchors to the root ConstraintLayout.
            addView(titleView, AppHelper.createConstraintLayoutParams(this, 0, -2).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                // Margins are given in dp and converted to pixels by the screen density; at a
                // density of 2, 12dp becomes 24 pixels.
                leftMargin = (12 * context.resources.displayMetrics.density).toInt()
                topMargin = (24 * context.resources.displayMetrics.density).toInt()
                rightMargin = (12 * context.resources.displayMetrics.density).toInt()
                validate()
            })

            // Legend card below the title.
            val cardView = ((p_2.C(context, 0).getSystemService("layout_inflater") as LayoutInflater).inflate(
                com.briberix.www.parentingdiary.R.layout.__material_card_view,
                null,
                false
            ) as MaterialCardView).apply {
                        strokeColor = p_2.j(this)
                        // Zero is a fully transparent colour, so only the card's outline shows
                        // over the root background.
                        setCardBackgroundColor(0)

                        val cardFrame = createFrameLayout(p_2.C(context, 0), -1).apply {
                            addView(legendFlow, FrameLayout.LayoutParams(-1, -2).also { legendParams ->
                                legendParams.gravity = -1
                                legendParams.leftMargin = (16 * context.resources.displayMetrics.density).toInt()
                                // Copying the left margin keeps the horizontal insets equal; the
                                // same is done for top and bottom.
                                legendParams.rightMargin = legendParams.leftMargin
                                legendParams.topMargin = (16 * context.resources.displayMetrics.density).toInt()
                                legendParams.bottomMargin = legendParams.topMargin
                            })
                        }

                        addView(cardFrame, FrameLayout.LayoutParams(-1, -2).also { cardParams ->
                            cardParams.gravity = -1
                        })
                    }

            addView(cardView, AppHelper.createConstraintLayoutParams(this, 0, -2).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                // The title needs an id for this constraint; getOrCreateId gives it one if it has
                // none, and each later view is chained to the one above in the same way.
                topToBottom = ConstraintIdFactory.getOrCreateId(titleView)
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = (12 * context.resources.displayMetrics.density).toInt()
                topMargin = (16 * context.resources.displayMetrics.density).toInt()
                rightMargin = (12 * context.resources.displayMetrics.density).toInt()
                validate()
            })

            // Labels row beneath the legend card.
            val endRow = createLinearLayout(p_2.C(context, 0), -1).apply {
                val startParams = LinearLayout.LayoutParams(0, -2).also { labelParams ->
                    labelParams.gravity = -1
                    labelParams.weight = 1f
                }

                // The labels are added with the end label first in the call, but the nested
                // addViewWithParams call adds the start label as an argument; both get weight 1
                // and width 0, so each takes half the row.
                addView(endLabel, addViewWithParams(startLabel, startParams, 0, -2).apply {
                    gravity = -1
                    weight = 1f
                })
            }

            addView(endRow, AppHelper.createConstraintLayoutParams(this, 0, -2).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = ConstraintIdFactory.getOrCreateId(cardView)
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = (12 * context.resources.displayMetrics.density).toInt()
                // The labels row sits 24dp below the legend card, while the footer sits only 4dp
                // below the chart.
                topMargin = (24 * context.resources.displayMetrics.density).toInt()
                rightMargin = (12 * context.resources.displayMetrics.density).toInt()
                validate()
            })

            // Chart below the labels row.
            addView(chart, AppHelper.createConstraintLayoutParams(this, 0, 0).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = ConstraintIdFactory.getOrCreateId(endRow)
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = (12 * context.resources.displayMetrics.density).toInt()
                rightMargin = (12 * context.resources.displayMetrics.density).toInt()
                // Height 0 plus this ratio makes the chart's height follow its constrained width,
                // so the chart stays in proportion on any screen width instead of collapsing to
                // zero.
                dimensionRatio = "1:1.2"
                validate()
            })

            // Footer below the chart.
            addView(footerLabel, AppHelper.createConstraintLayoutParams(this, 0, -2).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = ConstraintIdFactory.getOrCreateId(chart)
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                // This bottom constraint closes the vertical chain from the title down to the
                // parent's bottom, so the root can wrap its content; drop it and the chart's
                // measured height no longer bounds the root.
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = (12 * context.resources.displayMetrics.density).toInt()
                topMargin = (4 * context.resources.displayMetrics.density).toInt()
                rightMargin = (12 * context.resources.displayMetrics.density).toInt()
                bottomMargin = (24 * context.resources.displayMetrics.density).toInt()
                validate()
            })
        }
    }

    /**
     * Formats right-axis values with the fixed unit 4.
     */
    class AxisValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String =
            UnitFormatter.formatUnitValue(UnitHolder.INSTANCE, 4, value.toDouble())
    }

    companion object {
        /**
         * Adds a single legend entry (icon + caption) to the [ChartCard]'s
         * [ChartCard.legendFlow].
         *
         * The entry is a horizontal [LinearLayout] containing an
         * [ImageView] with the coloured swatch (drawn with a software
         * layer) and a caption [TextView], appended to [legendFlow] as a
         * single wrappable unit.
         *
         * @param card    The [ChartCard] whose [ChartCard.legendFlow] will
         *                receive the new item.
         * @param iconRes Drawable resource for the colour swatch.
         * @param text    The legend label text.
         */
        @JvmStatic
        fun addLegendItem(card: ChartCard, iconRes: Int, text: String) {
            val flow = card.legendFlow
            // Each entry is its own horizontal row, added to the flow as one view, so an icon is
            // never wrapped away from its caption.
            val row = LayoutFactory.createLayout(p_2.C(flow.context, 0), -1, Gravity.CENTER).apply {
                addView((createIdentifiedView(context, 0, p_2.y(context), ImageView::class.java, -1) as ImageView)
                    .also { view -> view.setImageResource(iconRes); view.setLayerType(
                    1,
                    null
                ) }, LinearLayout.LayoutParams(
                    (26 * context.resources.displayMetrics.density).toInt(),
                    (5 * context.resources.displayMetrics.density).toInt()
                ))
                addView((createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView)
                    .also { view -> view.includeFontPadding = false; view.text = text; view.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 12f); view.setTextColor(p_2.l(view)) }, LinearLayout.LayoutParams(
                    -2,
                    -2
                ).apply {
                    leftMargin = (4 * context.resources.displayMetrics.density).toInt()
                })
            }
            // Wrap-content size lets the flow measure each entry and move it to a new row when it
            // no longer fits.
            flow.addView(row, ViewGroup.LayoutParams(-2, -2))
        }

        /**
         * Adds multiple legend entries from a list of `(iconRes, text)`
         * pairs to the [ChartCard]'s [ChartCard.legendFlow].
         *
         * @param card  The [ChartCard] whose [ChartCard.legendFlow] will
         *              receive the new items.
         * @param items A list of `(drawableResId, labelText)` pairs.
         */
        @JvmStatic
        fun addLegendItems(card: ChartCard, items: List<Pair<Int, String>>) {
            // Entries are added in list order; an empty list adds nothing, and repeats are added
            // again.
            items.forEach { item ->
                addLegendItem(card, item.first, item.second)
            }
        }

    }
}
