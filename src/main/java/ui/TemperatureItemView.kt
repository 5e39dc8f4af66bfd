/*
 * Builds a temperature screen with a card (caption title, large bold value, subtitle, one-line
 * note), a unit label below it, and a square line chart at the bottom. The root ConstraintLayout
 * stacks these three vertically, each with 12dp side margins, and the chart's height follows its
 * width. Two settings are read once at construction: the temperature preference mode, where 2 adds
 * an edit icon and narrows the value, and the body temperature unit, which picks the Y range and
 * reference lines. Properties are initialized in declaration order, so card must follow the four
 * text views, and root must follow card, statusView and chart.
 */
package ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.extensions.TextMeasurer

import app.dalnenor.ConstraintLayoutFactoryKt
import app.dalnenor.createIdentifiedView
import app.ui.MiscUtils
import app.util3.AppUtils
import app.firestore.callbacks.LinearLayoutFactory
import app.chart2.ChartTouchListener2
import app.locale.SelectedUidHolder
import app.locale.UnitHolder
import app.prefs.SelectedUidPrefs
import app.prefs.UnitFormatter
import app.auth.LayoutFactory
import material.TextAppearanceHelper
import ids.ConstraintIdFactory
import android.text.format.DateFormat
import ui3.Screen

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.card.MaterialCardView
import com.karumi.dexter.R
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord
import me.grantland.widget.AutofitTextView

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

class TemperatureItemView(override val context: Context) : Screen {

    @JvmField val titleView = createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1).apply {
        TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
        setTextColor(p_2.p(this))
        setSingleLine()
    }
    /**
     * The value text starts at 24sp and shrinks as far as 8dp so that it stays on one line within
     * maxWidth.
     */
    @JvmField val valueView = AutofitTextView(p_2.C(context, 0)).apply {
        id = -1
        TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline5)
        maxLines = 1
        setTextColor(p_2.p(this))
        gravity = Gravity.CENTER_VERTICAL
        // A single space is measured with these settings, and its height becomes minHeight, so the
        // value view is never shorter than that line even when autofit shrinks the text or the
        // text is empty.
        val a =
            TextMeasurer.measure(" ", 24, 2, 0, true, 4)
        minHeight = a.height.toInt()
        setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        gravity = Gravity.CENTER_VERTICAL
        setTypeface(null, Typeface.BOLD)
        // Mode 2 shows an edit icon next to the value, so less width is left for it.
        if (SelectedUidPrefs.getTemperature(SelectedUidHolder.INSTANCE) == 2) {
            // The width is reduced by 32dp more than in the other branch to leave room for the
            // edit icon and its 8dp left margin. For example, at 1080px wide and density 2.75 this
            // gives 1080 − 242 = 838px, against 1080 − 154 = 926px.
            maxWidth = AppUtils.getScreenSize(this@TemperatureItemView.context).x - (88 * context.resources.displayMetrics.density).toInt()
        } else {
            maxWidth = AppUtils.getScreenSize(this@TemperatureItemView.context).x - (56 * context.resources.displayMetrics.density).toInt()
        }
        setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
    }
    @JvmField val subtitleView = createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1).apply {
        TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
        setTextColor(p_2.p(this))
        setSingleLine()
        gravity = Gravity.CENTER_VERTICAL
        // The 4dp gap only applies when a compound drawable is set on the subtitle.
        compoundDrawablePadding = (context.resources.displayMetrics.density * 4).toInt()
    }

    @JvmField val noteView = createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1).apply {
        TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
        setTextColor(p_2.p(this))
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Inflated without a parent, then given no stroke and a flat background color. Inside it, a
     * vertical LinearLayout with 16dp padding holds title, value row, subtitle and note in that
     * order.
     */
    @JvmField val card = ((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(com.briberix.www.parentingdiary.R.layout.__material_card_view, null, false) as MaterialCardView).apply {
        strokeWidth = 0
        setCardBackgroundColor(ColorStateList.valueOf(p_2.t(this)))
        addView(LinearLayoutFactory.create(p_2.C(context, 0), -1, LinearLayout.VERTICAL).apply {
            val padding = (context.resources.displayMetrics.density * 16).toInt()
            setPadding(padding, padding, padding, padding)

            addView(titleView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            // The value row holds valueView and, in mode 2, an edit icon 8dp to its right, both
            // centered vertically.
            val row = LayoutFactory.createLayout(p_2.C(context, 0), -1, Gravity.CENTER_VERTICAL).apply {
                addView(valueView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                // This is the same check as in valueView's maxWidth, and the two must agree or the
                // value could overlap or leave unused room. Both are read only here, so a changed
                // preference needs a new instance.
                if (SelectedUidPrefs.getTemperature(SelectedUidHolder.INSTANCE) == 2) {
                    addView(
                        createIdentifiedView(context, 0, p_2.y(context), ImageView::class.java, -1).apply {
                            setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_edit_24)
                            imageTintList = ColorStateList.valueOf(p_2.p(this))
                        },
                        LinearLayout.LayoutParams(
                            WRAP_CONTENT,
                            WRAP_CONTENT
                        ).apply {
                            leftMargin = (8 * context.resources.displayMetrics.density).toInt()
                        }
                    )
                }
            }
            addView(
                row,
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = (context.resources.displayMetrics.density * 4).toInt()
                }
            )
            addView(
                subtitleView,
                LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    topMargin = (context.resources.displayMetrics.density * 4).toInt()
                }
            )
            addView(
                noteView,
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            )
        }, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            // With UNSPECIFIED_GRAVITY, FrameLayout places the content at its default top-start
            // position.
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
        })
    }

    /**
     * The label text comes from the unit setting once, at construction. It does not follow later
     * unit changes.
     */
    val statusView = createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1).apply {
        TextAppearanceHelper.setTextAppearance(
            this,
            R.style.TextAppearance_MaterialComponents_Caption
        )
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        setTextColor(p_2.p(this))
        text = UnitFormatter.getBodyTemperatureLabel(UnitHolder.INSTANCE)
    }
    @JvmField val chart = LineChart(p_2.C(context, 0)).apply lineChart@{
        id = -1

        // The renderer gets a negative offset of 4dp in pixels, for example −11 at density 2.75.
        renderer = OffsetLineChartRenderer(
            this,
            animator,
            viewPortHandler,
            -(4 * context.resources.displayMetrics.density).toInt()
        )
        // This custom touch listener replaces the chart's default one.
        setOnTouchListener(ChartTouchListener2(this, 1))
        legend.isEnabled = false
        description.isEnabled = false
        isDragEnabled = true
        isHighlightPerDragEnabled = true
        isHighlightPerTapEnabled = true
        isDoubleTapToZoomEnabled = false
        setMaxVisibleValueCount(100)
        // With both minimum scales at 1 and the maximum Y scale at 1, vertical zoom is pinned, so
        // the fixed temperature range always stays fully visible.
        setScaleMinima(1f, 1f)
        viewPortHandler.setMaximumScaleY(1f)

        // Axis range and reference values depend on the selected temperature unit.
        val minY: Float
        val maxY: Float
        val cool: Float
        val warm: Float
        val hot: Float
        // Any unit other than Celsius uses the Fahrenheit numbers. The reference lines match
        // across units: 35°C = 95°F, 38°C = 100.4°F and 40°C = 104°F. The bounds 34°C and 42°C
        // (93.2°F and 107.6°F) are rounded outward to 93 and 108.
        if (UnitFormatter.getBodyTemperatureUnit(UnitHolder.INSTANCE) == UnitHolder.TemperatureUnit.Celsius) {
            minY = 34f
            maxY = 42f
            cool = 35f
            warm = 38f
            hot = 40f
        } else {
            minY = 93f
            maxY = 108f
            cool = 95f
            warm = 100.4f
            hot = 104f
        }
        axisLeft.apply {
            // A granularity of 1 keeps the left-axis labels at least one degree apart.
            granularity = 1f
            setDrawAxisLine(false)
            setDrawGridLines(true)
            gridColor = p_2.k(this@lineChart)
            gridLineWidth = 0.5f
            textColor = p_2.l(this@lineChart)
            MiscUtils.getChartDefaultTextSize(this@lineChart)
            textSize = 12f
            valueFormatter = TemperatureValueFormatter()
            // Fixed bounds keep all three limit lines inside the plotted area whatever the data.
            axisMinimum = minY
            axisMaximum = maxY
        }
        // LimitLines (ref lines)
        listOf(
            Triple(
                cool,
                context.resources.getString(com.briberix.www.parentingdiary.R.string.hypothermic),
                ContextCompat.getColor(context, com.briberix.www.parentingdiary.R.color.blue_500)
            ),
            Triple(
                warm,
                context.resources.getString(com.briberix.www.parentingdiary.R.string.fever),
                ContextCompat.getColor(context, com.briberix.www.parentingdiary.R.color.orange_500)
            ),
            Triple(
                hot,
                context.resources.getString(com.briberix.www.parentingdiary.R.string.high_fever),
                ContextCompat.getColor(context, com.briberix.www.parentingdiary.R.color.orange_800)
            )
        ).forEach { (value, label, color) ->
            LimitLine(value, label).apply {
                // Each reference line is drawn thin in its own color, with the label in the same
                // color at its right-bottom.
                lineColor = color
                lineWidth = 0.5f
                textColor = color
                MiscUtils.getChartDefaultLabelSize(this@lineChart)
                textSize = 12f
                labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            }.let { axisLeft.addLimitLine(it) }
        }


        // Only the left axis shows temperature labels.
        axisRight.isEnabled = false
        // X axis (Time)
        xAxis.apply {
            // X values are entry indices, and TimeAxisFormatter turns each whole value into an
            // index, so a granularity of 1 avoids repeated or fractional labels.
            granularity = 1f
            setDrawAxisLine(true)
            axisLineColor = p_2.m(this@lineChart)
            axisLineWidth = 1f
            setDrawGridLines(false)
            textColor = p_2.l(this@lineChart)
            MiscUtils.getChartDefaultTextSize(this@lineChart)
            textSize = 12f
            position = XAxis.XAxisPosition.BOTTOM
            // Keeps the first and last time labels from being cut off at the chart edges.
            setAvoidFirstLastClipping(true)
            valueFormatter = TimeAxisFormatter(this@lineChart)
        }
    }

    override val root: ConstraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(
        p_2.C(context, 0), -1
    ).apply {
        setBackgroundColor(p_2.i(this))
        clipChildren = false
        // A width of 0 with left and right constraints stretches the card between the parent
        // edges, minus the 12dp margins.
        addView(card, ConstraintLayout.LayoutParams(0, WRAP_CONTENT).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            leftMargin = (context.resources.displayMetrics.density * 12).toInt()
            topToTop =
                ConstraintLayout.LayoutParams.PARENT_ID
            topMargin = (8 * context.resources.displayMetrics.density).toInt()
            rightToRight =
                ConstraintLayout.LayoutParams.PARENT_ID
            rightMargin = (context.resources.displayMetrics.density * 12).toInt()
            validate()
        })
        addView(statusView, ConstraintLayout.LayoutParams(0, WRAP_CONTENT).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            leftMargin = (context.resources.displayMetrics.density * 12).toInt()
            // topToBottom needs the card's id, which is obtained here so the status label can sit
            // 16dp below the card.
            topToBottom = ConstraintIdFactory.getOrCreateId(card)
            topMargin = (16 * context.resources.displayMetrics.density).toInt()
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            rightMargin = (context.resources.displayMetrics.density * 12).toInt()
            validate()
        })
        addView(chart, ConstraintLayout.LayoutParams(0, 0).apply {
            // "h,1:1" computes the height from the width. For example, with a 1080px parent and
            // 33px margins the chart is 1014 × 1014px.
            dimensionRatio = "h,1:1"
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            leftMargin = (context.resources.displayMetrics.density * 12).toInt()
            topToBottom = ConstraintIdFactory.getOrCreateId(statusView)
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            rightMargin = (12 * context.resources.displayMetrics.density).toInt()
            // The bottom constraint with a 24dp margin ends the layout below the chart.
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = (24 * context.resources.displayMetrics.density).toInt()
            validate()
        })
    }

    /**
     * Formats each Y-axis value as a decimal through UnitFormatter, using the current unit
     * settings.
     */
    class TemperatureValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return UnitFormatter.formatDecimal(UnitHolder.INSTANCE, value.toDouble())
        }
    }

    /**
     * Labels X-axis positions with the hour and minute of the TemperatureRecord attached to the
     * matching entry in the chart's first data set.
     */
    class TimeAxisFormatter(
        chart: LineChart
    ) : ValueFormatter() {

        /**
         * A weak reference, so this formatter, which the chart's own axis holds, does not keep the
         * chart alive. Once the chart is collected, every label becomes "".
         */
        private val chartRef = WeakReference(chart)

        // Hours and minutes in the best pattern for the current locale.
        private val dateFormat =
            SimpleDateFormat(
                DateFormat.getBestDateTimePattern(
                    Locale.getDefault(),
                    "HHmm"
                ),
                Locale.getDefault()
            )

        /**
         * Returns "" when the chart, its data, the first data set, a valid index or a
         * TemperatureRecord is missing. Otherwise it returns the formatted time.
         */
        override fun getFormattedValue(value: Float): String {

            val chart = chartRef.get() ?: return ""
            val data = chart.data ?: return ""

            val dataSet = data.getDataSetByIndex(0) ?: return ""

            if (dataSet.entryCount == 0) return ""

            // toInt truncates toward zero, so 2.7 gives index 2 and −0.5 gives index 0, which
            // passes the range check below.
            val index = value.toInt()

            if (index < 0 || index >= dataSet.entryCount) {
                return ""
            }

            val entry = dataSet.getEntryForIndex(index)

            // Entries whose data is not a TemperatureRecord get no label.
            val record = entry.data as? TemperatureRecord ?: return ""

            // Shows only hour and minute, in the pattern chosen for the default locale when the
            // formatter was created.
            return dateFormat.format(record.date)
        }
    }

}
