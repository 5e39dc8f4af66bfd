/*
 * Builds the temperature export screen's views in code and keeps the parts a controller changes as
 * properties. These are the period picker, the column of pages inside the zoom layout, the save
 * button, the hint cover and the loading card. Kotlin runs property initializers from top to
 * bottom, so rootLayout, declared after the others, can add every part; moving it above them would
 * pass views not yet created. The screen is handed out through root, which returns rootLayout. The
 * nested TemperatureRecordItemView builds one timeline cell for a single record, with spacing and
 * colours from PdfLayoutUtils.
 */
package app.diary.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ActivityColors
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import app.extensions.createFab
import app.firestore.callbacks.LinearLayoutFactory
import app.locale.UnitHolder
import app.prefs.UnitFormatter
import app.ui.DateConverter
import app.widget.createStyledView
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord
import com.github.mikephil.charting.charts.LineChart
import com.github.vipulasri.timelineview.TimelineView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.otaliastudios.zoom.ZoomLayout
import ui3.Screen

/**
 * The temperature export screen: a period picker on top, and below it the zoomable export pages
 * with the save button, the hint shown while there is nothing to export and the loading card.
 */
class TemperatureEntryView(override val context: Context) : Screen, ChartDataSource {

    /** Number of records drawn in one chart; it is also the x-axis maximum of each chart. */
    @JvmField val textSize = 7f

    /** The page header built by the fragment; null until the records are shown. */
    @JvmField var constraintLayout: ConstraintLayout? = null
    @JvmField val charts = ArrayList<LineChart>()
    @JvmField val rows = ArrayList<LinearLayout>()

    /**
     * Bold, underlined and with a picker arrow at its end, so it reads as a control; it starts
     * with the same prompt string as the hint.
     */
    @JvmField val dayPicker: TextView = createIdentifiedView(context, 0, ActivityColors.viewFactory(context), TextView::class.java, View.NO_ID).apply {
        setTypeface(null, Typeface.BOLD)
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        gravity = Gravity.CENTER
        // At least 36 dp tall: at density 2.75 that is 99 px after toInt truncates.
        minHeight = (36 * resources.displayMetrics.density).toInt()
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_picker_indicator_20, 0)
        setText(R.string.error_msg_enter_day)
    }

    /**
     * The column the export pages go into; it is the only view this class adds to the zoom layout.
     */
    val contentLayout: LinearLayout =
        LinearLayoutFactory.createLinearLayout(ActivityColors.wrapContext(context, 0), View.NO_ID, LinearLayout.VERTICAL)

    /**
     * Inflated with no parent, so the layout root's own layout params are dropped. Only the params
     * given when rootLayout adds it apply; the loading card is built the same way.
     */
    val zoomLayout: ZoomLayout = ((ActivityColors.wrapContext(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.__zoom_layout, null, false) as ZoomLayout).apply {
        addView(contentLayout, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    val hintText: TextView = createIdentifiedView(context, 0, ActivityColors.viewFactory(context), TextView::class.java, View.NO_ID).apply {
        gravity = Gravity.CENTER
        setTextColor(ActivityColors.getBodyTextColor(this))
        setText(R.string.error_msg_enter_day)
    }

    /** Covers the pages with the hint while no period is chosen or the period has no records. */
    val scrollView: NestedScrollView = NestedScrollView(ActivityColors.wrapContext(context, 0), null).apply {
        id = View.NO_ID
        // Stretches the inner column to the full height, so the hint sits in the vertical centre
        // however short it is.
        isFillViewport = true
        // Clickable and focusable, so touches on the cover stop here instead of reaching the pages
        // and button beneath it.
        isClickable = true
        isFocusable = true
        addView(LinearLayoutFactory.createLinearLayout(ActivityColors.wrapContext(context, 0), View.NO_ID, LinearLayout.VERTICAL).apply {
            setBackgroundColor(ActivityColors.getBackgroundColor(this))
            gravity = Gravity.CENTER
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(hintText, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    val loadingCard: MaterialCardView = ((ActivityColors.wrapContext(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.__material_card_view, null, false) as MaterialCardView).apply {
        // Mostly opaque with no stroke or corners, so it dims the whole area edge to edge while
        // shown.
        alpha = 0.9f
        strokeWidth = 0
        radius = 0f
        setCardBackgroundColor(ActivityColors.getBackgroundColor(this))
        addView(createStyledView(context, 0, ActivityColors.viewFactory(context), ProgressBar::class.java, null,
            android.R.attr.progressBarStyle, View.NO_ID), FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        visibility = View.GONE
    }

    val saveButton: FloatingActionButton = createFab().apply {
        setImageResource(R.drawable.ic_save_white_24dp)
        // Starts hidden; nothing in this class shows it.
        hide()
    }

    val rootLayout: LinearLayout = LinearLayoutFactory.createLinearLayout(ActivityColors.wrapContext(context, 0), View.NO_ID, LinearLayout.VERTICAL).apply {
        val density = resources.displayMetrics.density
        addView(dayPicker, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            topMargin = (12 * density).toInt()
            bottomMargin = (12 * density).toInt()
        })
        addView(createFrameLayout(ActivityColors.wrapContext(context, 0), View.NO_ID).apply {
            // Lets children draw past this frame's bounds instead of being cut at its edges.
            clipChildren = false
            addView(zoomLayout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                leftMargin = (8 * density).toInt()
                rightMargin = (8 * density).toInt()
                bottomMargin = (8 * density).toInt()
            })
            addView(saveButton, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
                setMargins((16 * density).toInt(), (16 * density).toInt(), (16 * density).toInt(), (16 * density).toInt())
            })
            // Added after the zoom layout and the button, so the cover draws over both while
            // visible.
            addView(scrollView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            // Added last, so the loading card draws above everything else in the frame, the hint
            // cover included.
            addView(loadingCard, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    override val root: View get() = rootLayout

    /** A bold section title of a page, e.g. the unit above the charts or "Memo". */
    fun createHeader(title: String): TextView =
        createIdentifiedView(context, 0, ActivityColors.viewFactory(context), TextView::class.java, View.NO_ID).apply {
            setTypeface(null, Typeface.BOLD)
            // DIP rather than SP, so text on the export pages ignores the user's font scale; the
            // record cells below do the same.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
            // A fixed black rather than a theme colour, so the title doesn't change with a dark
            // theme.
            setTextColor(Color.BLACK)
            text = title
            // Spacing comes only from the explicit 48 dp above and 12 dp below, not from font
            // padding.
            includeFontPadding = false
            setPadding(paddingLeft, (48 * resources.displayMetrics.density).toInt(), paddingRight, (12 * resources.displayMetrics.density).toInt())
        }

    /**
     * One cell of the timeline rows: the marker on a horizontal line, the time (with the date when
     * the day differs from the previous record), the temperature and the antipyretic, and below
     * them the term to the next record, which the caller fills in.
     */
    class TemperatureRecordItemView(
        context: Context, previousRecord: TemperatureRecord?, record: TemperatureRecord, position: Int, count: Int
    ) : LinearLayout(context), ChartDataSource {

        /**
         * The only child kept in a property, so it is the one a caller can reach. It starts empty
         * and is 21 dp dark gray, unlike the 28 dp black lines above it.
         */
        val termTextView: TextView = createIdentifiedView(context, 0, ActivityColors.viewFactory(context), TextView::class.java, View.NO_ID).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f)
            setTextColor(PdfLayoutUtils.getDarkGray(this@TemperatureRecordItemView))
            gravity = Gravity.CENTER
            includeFontPadding = false
        }

        init {
            orientation = VERTICAL
            // Marker and line sizes are in dp: 24 dp and 4 dp become 66 px and 11 px at density
            // 2.75.
            val timeline = (LayoutInflater.from(ActivityColors.wrapContext(context, 0))
                .inflate(R.layout.__timeline_view, null, false) as TimelineView).apply {
                setLineOrientation(TimelineView.HORIZONTAL)
                setMarkerSize((24 * resources.displayMetrics.density).toInt())
                setLineWidth((4 * resources.displayMetrics.density).toInt())
                setMarkerColor(PdfLayoutUtils.getPrimaryColor(this@TemperatureRecordItemView))
                // The line type depends on where this cell sits among count cells, so it follows
                // the cell's place in the row.
                initLine(TimelineView.getTimeLineViewType(position, count))
            }
            // Compares calendar dates after DateConverter's conversion. The first record has no
            // previous one, so it always shows its date. Records at 23:50 and 00:10 fall on
            // different days, so the second shows its date too.
            val sameDay = previousRecord != null &&
                DateConverter.toDateTime(previousRecord.date).toLocalDate() == DateConverter.toDateTime(record.date).toLocalDate()
            var flags = DateUtils.FORMAT_SHOW_TIME
            if (!sameDay) flags = flags or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE
            val lines = listOf(
                DateUtils.formatDateTime(context, record.date.time, flags),
                UnitFormatter.formatBodyTemperature(UnitHolder.INSTANCE, record.value),
                when (record.antipyreticsType) {
                    // Any other antipyretic type gives an empty string, which still gets its own
                    // TextView, so the term line keeps the same place in every cell.
                    TemperatureRecord.ACETAMINOPHEN -> context.getString(R.string.title_drug_acetaminophen)
                    TemperatureRecord.IBUPROFEN -> context.getString(R.string.title_drug_ibuprofen)
                    TemperatureRecord.DEXIBUPROPENE -> context.getString(R.string.title_drug_dexibupropene)
                    else -> ""
                }
            )
            addView(timeline, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // Time, temperature and drug each get a centred 28 dp black TextView with a tiny
            // spacing above it.
            lines.forEach { line ->
                addView(createIdentifiedView(context, 0, ActivityColors.viewFactory(context), TextView::class.java, View.NO_ID).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
                    setTextColor(Color.BLACK)
                    gravity = Gravity.CENTER
                    includeFontPadding = false
                    text = line
                }, LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = PdfLayoutUtils.getTinySpacing(this@TemperatureRecordItemView) })
            }
            addView(termTextView, LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = PdfLayoutUtils.getTinySpacing(this@TemperatureRecordItemView) })
        }
    }
}
