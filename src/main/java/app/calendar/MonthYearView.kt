package app.calendar

import android.content.Context
import android.graphics.PorterDuff
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import app.ui.ScopeProvider
import app.ui.DateConverter
import app.ui.MediaUtilsKt
import com.briberix.www.parentingdiary.R
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.DateTime
import java.lang.ref.WeakReference
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.datetime.DateTimePickerDialog

class MonthYearView(context: Context) : FrameLayout(context) {

    var delegate: WeakReference<DateRangeListener>? = null
    var detachListener: WeakReference<DateTimePickerDialog>? = null

    lateinit var previousButton: ImageButton
    lateinit var nextButton: ImageButton
    lateinit var titleTextView : TextView
    @JvmField
    var currentIndex = 0
    var pageCount = 0

    var minimumDate = CalendarDayFactory.create(1970, 1, 1)
    var maximumDate = DateTime()
    private var entryDates: Set<String>? = null

    private val toDate: DateTime
        get() = currentDate.plusMonths(1).minusDays(1)

    /**
     * The first day of the shown month. Setting it widens the date range if needed and shows
     * the month of the given date when it lies within the range.
     */
    var currentDate: DateTime
        get() = minimumDate.plusMonths(currentIndex)
        set(date) {
            if (date.isBefore(minimumDate)) {
                setDateRange(date, maximumDate)
            } else if (date.isAfter(maximumDate)) {
                setDateRange(minimumDate, date)
            }
            // The month count is taken from the possibly widened minimumDate, so setDateRange must
            // run first.
            val months = Period(minimumDate, date, PeriodType.months()).months
            // An index past pageCount is not applied, and the shown month stays unchanged.
            if (pageCount >= months) {
                setCurrentIndex(months)
            }
        }

    var firstEntryDate: DateTime? = null
    var lastEntryDate: DateTime? = null

    private val nextClickListener = View.OnClickListener { setCurrentIndex(currentIndex+1) }

    private val previousClickListener =
        View.OnClickListener { setCurrentIndex(currentIndex-1) }

    private val monthChoiceClick = View.OnClickListener {
        selectMonth(this, Period(minimumDate, currentDate, PeriodType.months()).months)
    }

    init {
        val themedContext = p_2.C(context, 0)
        val inflator = themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val calendarLayout = inflator.inflate(R.layout.calendar_view, null, false) as LinearLayout
        calendarLayout.setPadding(calendarLayout.paddingLeft, calendarLayout.paddingTop, calendarLayout.paddingRight, 0)
        val layout = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layout.gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
        addView(calendarLayout, layout)
        val currentTintColor = p_2.p(this)
        val scopeView = calendarLayout.findViewById<View>(R.id.scope) as View
        scopeView.visibility = GONE
        previousButton = calendarLayout.findViewById<ImageButton>(R.id.previous) as ImageButton
        previousButton.setColorFilter(currentTintColor, PorterDuff.Mode.SRC_IN)
        nextButton = calendarLayout.findViewById<ImageButton>(R.id.next) as ImageButton
        nextButton.setColorFilter(currentTintColor, PorterDuff.Mode.SRC_IN)
        titleTextView = calendarLayout.findViewById<TextView>(R.id.month_name) as TextView
        previousButton.setOnClickListener(previousClickListener)
        nextButton.setOnClickListener(nextClickListener)
        titleTextView.setOnClickListener(monthChoiceClick)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachListener?.get()?.dismiss()
    }

    /**
     * Checks whether this view contains any active entry‐date within the inclusive range
     * [from, to].
     *
     * @param from the start date (normalized before comparing)
     * @param to   the end date   (normalized before comparing)
     * @return true if at least one date in [from…to] has an entry, false otherwise
     */
    fun hasEntriesBetween(from: Date, to: Date): Boolean {
        // Before any entry dates are set, every range counts as having no entries.
        val eDate = entryDates ?: return false

        // normalize both ends to work purely with calendar dates
        val start = MediaUtilsKt.normalizeDate(from).let { DateConverter.toDateTime(it) }
        val end = MediaUtilsKt.normalizeDate(to).let { DateConverter.toDateTime(it) }
        var cursor = start

        // iterate day by day
        while (!cursor.isAfter(end)) {
            // if we have an entry for cursor, return true
            if (eDate.contains(cursor.toString("yyyyMMdd"))) {
                return true
            }
            cursor = cursor.plusDays(1)
        }
        return false
    }

    /**
     * Sets the active date range for the view, widening it to include any existing entry dates.
     * Updates [minimumDate] (adjusted to the start of its period) and [maximumDate],
     * then recalculates [pageCount] and shows the last page.
     *
     * @param minimumDate The desired start date (inclusive).
     * @param maximumDate The desired end date (inclusive).
     */
    fun setDateRange(minimumDate : DateTime, maximumDate : DateTime) {

        var min = minimumDate
        var max = maximumDate

        val firstDate = this.firstEntryDate
        val lastDate  = this.lastEntryDate
        // clamp so we never drop below firstDate or above lastDate
        if (firstDate != null && firstDate.isBefore(min))  min = firstDate
        if (lastDate  != null && lastDate.isAfter (max)) max = lastDate
        // The start is pulled to the first of its month (the first day of the first page);
        // currentDate and every page are counted from this value.
        this.minimumDate = min.withTimeAtStartOfDay().withDayOfMonth(1)
        this.maximumDate = max

        // pageCount is the index of the last page, not the number of pages; a range within one
        // month gives zero, and the first and last index are then the same.
        pageCount =
            Period(this.minimumDate, this.maximumDate, PeriodType.months()).months

        // Every call jumps to the last page, so the currentDate setter moves to the wanted month
        // afterwards.
        setCurrentIndex(pageCount)
    }

    private fun setCurrentIndex(index: Int) {
        currentIndex = index
        // Index zero is the first page and pageCount the last; only these two ends disable a
        // button.
        if (index != 0) {
            previousButton.isEnabled = true;
            previousButton.alpha = 1f
        } else {
            previousButton.isEnabled = false;
            previousButton.alpha = 0.1f
        }
        if (index != pageCount) {
            nextButton.isEnabled = true
            nextButton.alpha = 1f
        } else {
            nextButton.isEnabled = false;
            nextButton.alpha = 0.1f;
        }
        val currentDate = currentDate
        titleTextView.text = DateUtils.formatDateTime(
            context,
            currentDate.millis,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_ABBREV_MONTH
        )
        // The delegate is held weakly, so a released listener just gets no callbacks.
        delegate?.get()?.onRangeChanged(currentDate, toDate)
    }

    /**
     * Sets the set of entry dates (in "yyyyMMdd" format) that this view should consider “valid” or active.
     * In the background the first and last entry dates are determined and the date range is
     * widened if they lie outside of it.
     *
     * @param dates A set of date strings where each string corresponds to the "yyyyMMdd" format.
     */
    fun setEntryDates(dates: Set<String>) {
        this.entryDates = dates
        // Parsing and sorting run off the main thread; the entry dates are written there too,
        // while UI changes go back through the main scope.
        GlobalScope.launch {
            val dateFormatter = CalendarView.createDateFormat()
            val sortedDates = dates
                .mapNotNull {
                    val dateObj     = dateFormatter.parse(it)
                    val dateFormatter: DateTime? = dateObj?.let { date -> DateConverter.toDateTime(date) }
                    dateFormatter
                }
                .sorted()
            this@MonthYearView.firstEntryDate = sortedDates.firstOrNull()
            this@MonthYearView.lastEntryDate  = sortedDates.lastOrNull()
            // The range is captured here, so a range set after this point and before the main
            // block runs is what gets replaced.
            val currentMin = this@MonthYearView.minimumDate
            val currentMax = this@MonthYearView.maximumDate
            ScopeProvider.mainScope().launch {
                val firstDate = sortedDates.firstOrNull()
                val lastDate = sortedDates.lastOrNull()
                // When the first entry lies before the range, only that branch runs;
                // applyDateRange still widens both ends from the stored entry dates.
                when {
                    firstDate != null && firstDate.isBefore(currentMin) -> {
                        applyDateRange(this@MonthYearView, firstDate, currentMax)
                    }

                    lastDate != null && lastDate.isAfter(currentMax) -> applyDateRange(
                        this@MonthYearView, currentMin, lastDate
                    )
                }
            }
        }
    }

    companion object {
        private fun applyDateRange(
            view: MonthYearView, newMin: DateTime, newMax: DateTime
        ) {
            // grab the currently selected date before we overwrite minimumDate
            val currentDate = view.currentDate

            // widen to include the first and last entry dates
            val first = view.firstEntryDate
            val last = view.lastEntryDate
            val clampedMin = if (first != null && first.isBefore(newMin)) first else newMin
            val clampedMax = if (last != null && last.isAfter(newMax)) last else newMax

            view.minimumDate = clampedMin.withTimeAtStartOfDay().withDayOfMonth(1)
            view.maximumDate = clampedMax

            view.pageCount = Period(view.minimumDate, view.maximumDate, PeriodType.months()).months

            // now compute index of currentDate within [minimumDate…maximumDate]
            val periodToCurrent =
                Period(view.minimumDate, currentDate, PeriodType.months()).months
            // Unlike setDateRange, this keeps the shown month instead of jumping to the last page,
            // unless the month lies beyond the range.
            if (view.pageCount >= periodToCurrent) view.setCurrentIndex(periodToCurrent)
        }

        @JvmStatic
        fun selectMonth(view: MonthYearView, index: Int) {
            view.setCurrentIndex(index)
        }
    }
}
