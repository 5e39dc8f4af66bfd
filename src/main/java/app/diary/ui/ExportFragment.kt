/*
 * Builds a paged, printable preview of one account's diary day and passes those pages to a
 * PDF-creating activity. The shared DiaryDayView in ui holds the pieces for a day, such as the
 * growth row, info sections, bar chart, summary and timeline rows. addGrowthChart adds chart
 * columns to that row, and renderExport lays every collected piece onto fixed-height pages,
 * opening a new page whenever PdfLayoutUtils.fitsOnPage reports overflow. The finished pages are
 * shown as cards in listLayout. Both methods discard results for an account other than
 * currentAccount, and the save button later reads the page views back out of those cards to name
 * and export the document.
 */
package app.diary.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import io.realm.Realm
import app.util2.toLocalDate
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.exportToPdf.ExportToPdfActivity
import org.joda.time.DateTime
import app.auth2.DateChangeListener
import org.joda.time.LocalDate
import app.widget.LayoutUtils
import app.dispatch2.AccountObserver
import android.text.format.DateFormat
import pdfexport.Refreshable
import app.auth.LayoutFactory
import app.extensions.TextMeasurer
import app.prefs.UnitFormatter
import app.locale.UnitHolder
import app.dalnenor.ConstraintLayoutFactoryKt
import app.dalnenor.ViewBuilderKt
import app.firestore.callbacks.LinearLayoutFactory
import account.viewmodel.AccountViewModel
import account.viewmodel.LoadingViewModel
import app.util.createConstraintLayoutParams
import app.util.DisplayMetricsUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Also serves as a ChartDataSource. onViewCreated hands the presenter a weak reference to this
 * fragment, and the fragment swaps account state and rebuilds its preview in place instead of
 * being recreated per account.
 */
class ExportFragment : Fragment(), ChartDataSource {

    companion object { const val DEFAULT_INDEX = 0 }

    /**
     * Assigned in onCreateView, so any method that touches it before then throws an
     * uninitialized-property error.
     */
    lateinit var ui: DiaryDayView
    /**
     * Set only when the host activity implements Refreshable. It is held weakly so the fragment
     * never keeps that activity reachable, and renderExport calls refresh on it when the preview
     * and the calendar marker disagree.
     */
    var delegateRef: WeakReference<Refreshable>? = null
    /**
     * The account whose uid and index every incoming result is compared against in
     * isCurrentAccount.
     */
    @JvmField var currentAccount: Account = Account()
    /**
     * Created lazily on the first getPresenter call and kept for the fragment's lifetime, so
     * onDestroy closes the same presenter's resources that onViewCreated wired up.
     */
    val presenterHolder = kotlin.lazy { GrowthChartPresenter() }

    /**
     * Both view models are scoped to the activity, so this fragment shares their LiveData with
     * other screens of the same activity.
     */
    private val exportViewModel: LoadingViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * Stores the new account first, so later isCurrentAccount checks immediately reject results
     * for the old one. The preview is reset and the presenter reloaded only when the account
     * actually changes.
     */
    fun updateAccount(account: Account) {
        val previous = currentAccount
        currentAccount = account
        // When the previous account's index is -1, the method stops after storing the account,
        // before ui is touched.
        if (previous.index == -1) return
        // Same uid and index means the same account, so the existing preview is kept.
        if (previous.uid == account.uid && previous.index == account.index) return

        // The calendar's minimum date is derived from the account, relative to the current time.
        val formatter = DateTime()
        ui.calendarView.setMinDateFromAccount(account, formatter, false)
        // Returns the screen to its empty state: the prompt to pick a day is shown in the scroll
        // view and the save button is hidden until renderExport builds pages.
        ui.clear()
        ui.emptyMessageView.setText(R.string.error_msg_enter_day)
        ui.scrollView.visibility = View.VISIBLE
        ui.saveButton.hide()
        getPresenter().setAccount(account)
    }

    /**
     * Captures the Refreshable host and applies the activity's current account before any view
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hostActivity = activity
        if (hostActivity is Refreshable) {
            delegateRef = WeakReference(hostActivity)
        }
        // The non-null assertion requires the shared account LiveData to already hold a value when
        // this fragment is created.
        updateAccount(accountViewModel.account.value!!)
    }

    /**
     * Builds the whole screen in code through DiaryDayView instead of inflating XML, and returns
     * its root layout as the fragment view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val dayView = DiaryDayView(context)
        ui = dayView
        val calendarView = ui.calendarView
        val rootLayout = ui.rootLayout
        // The calendar is given a weak reference to the root layout so it does not keep the view
        // tree alive.
        calendarView.setRootView(WeakReference(rootLayout))
        return ui.rootLayout
    }

    /**
     * Tears down in reverse of onViewCreated: it drops the presenter's view reference so late
     * callbacks find no fragment, unregisters the entry-date wrapper, and closes the presenter's
     * Realm.
     */
    override fun onDestroy() {
        val presenter = getPresenter()
        presenter.viewRef = null
        val dateWrapper = presenter.getEntryDateWrapper()
        dateWrapper.unregister()
        val realm = presenter.realm.value as Realm
        realm.close()
        super.onDestroy()
    }

    /**
     * Wiring order matters. The presenter gets its view reference before setAccount, so any result
     * it delivers for the account can reach addGrowthChart or renderExport.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val presenter = getPresenter()
        presenter.viewRef = WeakReference(this)
        getPresenter().setAccount(currentAccount)
        val formatter = DateTime()
        ui.calendarView.setMinDateFromAccount(currentAccount, formatter, false)
        // Any value other than true, including null, hides the progress card.
        exportViewModel.loading.observe(viewLifecycleOwner, Observer {
            ui.progressCard.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // even if the fragment itself lives on.
        accountViewModel.account.observe(viewLifecycleOwner, AccountObserver(this))
        ui.calendarView.setOnDateChangedListener(DateChangeListener(this))
        // Exports the pages currently shown in listLayout under a name built from the account and
        // the selected day.
        ui.saveButton.setOnClickListener {
            // With no selected day, or with no page cards shown, nothing is exported.
            val selectedDate = ui.calendarView.selectedDate ?: return@setOnClickListener
            val date = selectedDate.toLocalDate().toDate()
            if (ui.listLayout.childCount == 0) return@setOnClickListener
            val locale = Locale.getDefault()
            // The locale's preferred short year-month-day pattern is reduced to digits only by
            // removing every character that is not y, M or d. For example, a pattern like MM/dd/yy
            // becomes MMddyy, so the file name never contains separator characters.
            val bestPattern = DateFormat.getBestDateTimePattern(locale, "yyMMdd")
            val separatorRegex = "[^yMd]"
            val pattern = Pattern.compile(separatorRegex)
            val matcher = pattern.matcher(bestPattern)
            val datePattern = matcher.replaceAll("")
            val dateLocale = Locale.getDefault()
            val dateFormat = SimpleDateFormat(datePattern, dateLocale)
            val dateText = dateFormat.format(date)
            // Each page card contributes its inner page layout. Children that are not
            // MaterialCardView, or cards with no child, are dropped by CardChildRefMapper.
            val pages = ui.listLayout.children.mapNotNull(CardChildRefMapper).toList()
            val builder = StringBuilder()
            val formatArgs = arrayOf(currentAccount.name)
            val res = context!!.resources
            val title = res.getString(R.string.export_title, *formatArgs)
            // The name is the localized export title formatted with the account name, then an
            // underscore, the digit-only date and the .pdf extension.
            builder.append(title).append('_').append(dateText).append(".pdf")
            val fileName = builder.toString()
            val exportActivity = activity
            // Export proceeds only when hosted by ExportToPdfActivity; in any other activity the
            // click does nothing.
            if (exportActivity !is ExportToPdfActivity) return@setOnClickListener
            exportActivity.startCreateDocument(pages, fileName)
        }
    }

    /**
     * Maps a list entry to a weak reference to its first child. It returns null for non-card
     * views, and for cards without children, because getChildAt returns null for an index that is
     * out of range.
     */
    object CardChildRefMapper : (View) -> WeakReference<View>? {
        override fun invoke(view: View): WeakReference<View>? {
            return (view as? MaterialCardView)?.getChildAt(0)?.let { WeakReference(it) }
        }
    }

    /**
     * Adds one growth-chart column, made of a title, a square line chart, an age-axis label and
     * the formatted measured value, to the day view's growth row. The row is created on the first
     * call. yMin/yMax and xMin/xMax fix the axis ranges, and index selects the measurement's
     * label, axis formatter and value format.
     */
    fun addGrowthChart(
        account: Account, index: Int, value: Double, xMin: Float, xMax: Float,
        yMin: Float, yMax: Float, data: LineData
    ) {
        // Drops charts delivered for an account that is no longer current.
        if (!isCurrentAccount(account)) return
        val dayView = ui

        val titleContext = dayView.context
        // The title shows the measurement name chosen by index, at 28 dip, without font padding so
        // it sits tight above the chart.
        val titleView = (ViewBuilderKt.createIdentifiedView(
            titleContext, 0, androidx.activity.p_2.y(titleContext), TextView::class.java, View.NO_ID
        ) as TextView).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
            setTextColor(PdfLayoutUtils.getDarkGray(dayView))
            setText(UnitFormatter.getMeasurementLabel(UnitHolder.INSTANCE, index))
            includeFontPadding = false
        }
        // All touch, drag, highlight and scaling are disabled and the scale is fixed at 1, because
        // the chart is a static image for the page. The 10,000 cap keeps value labels from being
        // suppressed by count.
        val chart = LineChart(dayView.context).apply {
            setTouchEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            isDragEnabled = false
            setHighlightPerDragEnabled(false)
            setHighlightPerTapEnabled(false)
            setMaxVisibleValueCount(10_000)
            setScaleMinima(1f, 1f)
            viewPortHandler.setMaximumScaleX(1f)
            viewPortHandler.setMaximumScaleY(1f)
        }
        chart.axisLeft.apply {
            setGranularity(0.2f)
            setDrawAxisLine(true)
            setAxisLineColor(PdfLayoutUtils.getLightGray(dayView))
            setDrawGridLines(true)
            setGridColor(PdfLayoutUtils.getLightGray(dayView))
            setGridLineWidth(1.5f)
            setTextColor(PdfLayoutUtils.getDarkGray(dayView))
            setTextSize(28f)
            // Axis labels are formatted per measurement index. The same formatter is reused below
            // to measure label widths, so both stay in agreement.
            valueFormatter = IndexAxisFormatter(index)
            axisMinimum = yMin
            axisMaximum = yMax
        }
        val rightAxis = chart.axisRight
        // Only the left axis is drawn, so no space is reserved on the right for axis labels; that
        // side holds curve labels instead.
        rightAxis.isEnabled = false
        chart.xAxis.apply {
            setGranularity(1f)
            setDrawAxisLine(true)
            setAxisLineColor(PdfLayoutUtils.getLightGray(dayView))
            setAxisLineWidth(1f)
            setDrawGridLines(true)
            setGridColor(PdfLayoutUtils.getLightGray(dayView))
            setGridLineWidth(1.5f)
            setTextColor(PdfLayoutUtils.getDarkGray(dayView))
            setTextSize(28f)
            position = XAxis.XAxisPosition.BOTTOM
            axisMinimum = xMin
            axisMaximum = xMax
            // Asks for about three labels without forcing the exact count, so the library may
            // choose nicer steps.
            setLabelCount(3, false)
        }
        chart.data = data
        // Computes the left axis entries now, before layout, so mEntries holds the labels that
        // will actually be drawn and their widths can be measured.
        chart.rendererLeftYAxis.computeAxis(yMin, yMax, false)
        // Takes the widest left-axis label at 28 px. The non-null assertion throws if computeAxis
        // produced no entries.
        val maxLabelWidth = chart.axisLeft.mEntries.map {
            val label = chart.axisLeft.valueFormatter.getFormattedValue(it)
            TextMeasurer.measure(label, 28, 0, 0, false, 14).width
        }.maxOrNull()!!

        // Maps the language to a growth-standard key: Japanese gives JP, Korean gives KR, and
        // every other language gives WHO. Only JP changes the curve label measured below, and it
        // matches Locale.JAPAN.country, which is JP.
        val country = when (Locale.getDefault().language) {
            "ja" -> "JP"
            "ko" -> "KR"
            else -> "WHO"
        }

        // Right offset leaves room for the widest curve label of the growth standard
        val curveLabelWidth = TextMeasurer.measure(
            if (country == Locale.JAPAN.country) {
                // For Japanese, index 0 measures -2.5SD, index 1 measures +2SD, and any other
                // index measures 97th. For every other locale, 97th is always used.
                when (index) {
                    0 -> "-2.5SD"
                    1 -> "+2SD"
                    else -> "97th"
                }
            } else {
                "97th"
            }, 18, 0, 0, false, 14
        ).width

        // The height of a single space at 28 px serves as one text line for the top and bottom
        // offsets.
        val lineHeight = TextMeasurer.measure(" ", 28, 0, 0, false, 14).height

        val digitWidth = TextMeasurer.measure("0", 28, 0, 0, false, 6).width

        // Fixes the plot area inside the chart. Left is the widest axis label plus one digit, top
        // is half a line, right is the curve label plus one digit, and bottom is one full line for
        // the x-axis labels.
        chart.setViewPortOffsets(maxLabelWidth + digitWidth, lineHeight / 2, curveLabelWidth + digitWidth, lineHeight)
        // The chart's further work is posted to run after the current layout pass, once the chart
        // has been attached below.
        chart.post(androidx.activity.StartOrInvalidateView(chart))
        val ageContext = dayView.context
        val ageView = (ViewBuilderKt.createIdentifiedView(
            ageContext, 0, androidx.activity.p_2.y(ageContext), TextView::class.java, View.NO_ID
        ) as TextView).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
            setTextColor(PdfLayoutUtils.getDarkGray(dayView))
            setText(R.string.age_month)
            gravity = Gravity.END
            includeFontPadding = false
        }
        val valueView = dayView.createLabelView("").apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
            setText(UnitFormatter.formatMeasurement(UnitHolder.INSTANCE, index, value))
            gravity = Gravity.CENTER
        }
        // The column stacks its title, the square chart container, the age label and the value
        // vertically at full width.
        val chartLayout = LinearLayoutFactory.createLinearLayout(
            androidx.activity.p_2.C(dayView.context, 0), MATCH_PARENT, LinearLayout.VERTICAL
        )
        chartLayout.addView(titleView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // A ConstraintLayout wraps the chart so its size can come from a ratio instead of from
        // content.
        val chartContainer = ConstraintLayoutFactoryKt.createConstraintLayout(
            androidx.activity.p_2.C(chartLayout.context, 0), View.NO_ID
        ).apply {
            addView(
                chart, createConstraintLayoutParams(this, 0, 0).apply {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    // With width and height both 0 and a 1:1 ratio, the chart fills the column's
                    // width and is exactly as tall as it is wide.
                    dimensionRatio = "1:1"
                    validate()
                }
            )
        }
        chartLayout.addView(chartContainer,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = PdfLayoutUtils.getTinySpacing(dayView)
            })
        // The helper call runs first as an argument, using chartLayout, ageView and params with a
        // tiny top margin. Its returned params, given a medium top margin, then place valueView
        // after it.
        chartLayout.addView(valueView,
            LayoutUtils.addViewWithParams(chartLayout,
                ageView,
                LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ).apply { topMargin = PdfLayoutUtils.getTinySpacing(dayView) }, MATCH_PARENT, WRAP_CONTENT
            ).apply {
                topMargin = PdfLayoutUtils.getMediumSpacing(dayView)
            })
        // Existing growth row: the column is appended with equal weight and a medium left gap.
        // Otherwise a new row is created with this column first and no left gap, and is stored as
        // contentLayout for later calls.
        val growthRow = dayView.contentLayout
        if (growthRow != null) {
            growthRow.addView(chartLayout, LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
                gravity = Gravity.TOP
                weight = 1f
                leftMargin = PdfLayoutUtils.getMediumSpacing(dayView)
            })
        } else {
            val rowLayout = LinearLayoutFactory.create(androidx.activity.p_2.C(dayView.context, 0), View.NO_ID)
            rowLayout.addView(chartLayout, LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
                gravity = Gravity.TOP
                weight = 1f
            })
            dayView.contentLayout = rowLayout
        }
    }

    /**
     * Every caller reaches the single lazily created presenter through this method.
     */
    fun getPresenter(): GrowthChartPresenter {
        return presenterHolder.value
    }

    /**
     * Both uid and index must match, so the same uid with a different index counts as a different
     * account.
     */
    fun isCurrentAccount(account: Account): Boolean {
        return currentAccount.uid == account.uid && currentAccount.index == account.index
    }

    /**
     * Turns the pieces gathered on the day view into ordered pages and displays them. It runs only
     * for the current account and for the date still selected in the calendar; otherwise it
     * returns before any change.
     */
    fun renderExport(account: Account, date: Date) {
        if (!isCurrentAccount(account)) return
        val selectedDate = ui.calendarView.selectedDate ?: return
        val day = LocalDate.fromDateFields(date)
        // Compares by calendar day only, so results for a day other than the one selected are
        // discarded.
        if (!selectedDate.toLocalDate().toLocalDate().isEqual(day)) return
        val dayView = ui
        // Deferred check, evaluated again after the pages are built, so a switch of account during
        // layout prevents the stale pages from replacing the list.
        val stillCurrent = {
            isCurrentAccount(account)
        }
        // When no section has content, the no-records message is shown instead of pages and the
        // progress card is hidden.
        if (dayView.contentLayout == null &&
            dayView.sectionLayout == null &&
            dayView.footerLayout == null &&
            dayView.barChart == null &&
            dayView.summaryLayout == null &&
            dayView.entryRows.isEmpty() &&
            dayView.pendingRows.isEmpty()
        ) {
            dayView.emptyMessageView.setText(R.string.msg_no_records_in_export)
            dayView.scrollView.visibility = View.VISIBLE
            dayView.progressCard.visibility = View.GONE
        } else {
            // The header is filled in for this account and date first, because every first page
            // starts with it; the assertion requires bindAccountHeader to have created it.
            dayView.bindAccountHeader(account, date)
            // Completed pages are collected here in order. The page being filled stays in page and
            // is added only when it overflows or, at the end, as the last page.
            val pages = ArrayList<LinearLayout>()
            var page = LinearLayoutFactory.createLinearLayout(
                androidx.activity.p_2.C(dayView.context, 0), MATCH_PARENT, LinearLayout.VERTICAL
            )
            page.addView(dayView.header!!, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

            dayView.contentLayout?.let { content ->
                val lang = Locale.getDefault().language
                val country = when (lang) {
                    "ja" -> "JP"
                    "ko" -> "KR"
                    else -> "WHO"
                }
                // Pad the growth row with spaces up to a fixed column count
                val targetCount = if (country == Locale.JAPAN.country) 5 else 4
                // Spaces take the remaining slots with the same weight and margin as charts, so
                // each chart keeps the same width whatever the number of charts. For example, two
                // charts under WHO get two spaces, and each chart takes a quarter of the row.
                while (content.childCount < targetCount) {
                    val spaceContext = dayView.context
                    content.addView(Space(spaceContext), LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
                        gravity = Gravity.TOP
                        weight = 1f
                        leftMargin = PdfLayoutUtils.getMediumSpacing(dayView)
                    })
                }
                page.addView(
                    dayView.createSectionTitle(page.context.getString(R.string.growth_record)),
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                LinearLayoutHelper.addViewWithSize(MATCH_PARENT, WRAP_CONTENT, page, content)
            }

            // Section and footer sit side by side in one row with equal weights. The footer gets a
            // left gap only when a section is to its left.
            if (dayView.sectionLayout != null || dayView.footerLayout != null) {
                val infoRow = LayoutFactory.createLayout(androidx.activity.p_2.C(dayView.context, 0), View.NO_ID, 48)
                val sectionLayout = dayView.sectionLayout
                if (sectionLayout != null) {
                    infoRow.addView(sectionLayout, LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
                        gravity = -1
                        weight = 1f
                    })
                }
                val footerLayout = dayView.footerLayout
                if (footerLayout != null) {
                    infoRow.addView(footerLayout, LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
                        gravity = -1
                        weight = 1f
                        if (dayView.sectionLayout != null) {
                            leftMargin = PdfLayoutUtils.getMediumSpacing(dayView)
                        }
                    })
                }
                LinearLayoutHelper.addViewWithSize(MATCH_PARENT, WRAP_CONTENT, page, infoRow)
            }

            // Bar-chart card: section title, chart, then the hour label. The whole card moves to a
            // new page if it overflows; it is never split.
            dayView.barChart?.let { chart ->
                val themedContext = androidx.activity.p_2.C(dayView.context, 0)
                val cardLayout = LinearLayout(themedContext).apply {
                    id = View.NO_ID
                    orientation = LinearLayout.VERTICAL
                    clipToPadding = false
                    clipChildren = false
                }
                cardLayout.addView(
                    dayView.createSectionTitle(cardLayout.context.getString(R.string.living_record)), LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                )
                cardLayout.addView(chart, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

                val cardContext = cardLayout.context
                val hourView = (ViewBuilderKt.createIdentifiedView(
                    cardContext,
                    0,
                    androidx.activity.p_2.y(cardContext),
                    TextView::class.java,
                    View.NO_ID
                ) as TextView).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
                    setTextColor(PdfLayoutUtils.getDarkGray(dayView))
                    setText(R.string.hour)
                    includeFontPadding = false
                    gravity = Gravity.NO_GRAVITY or Gravity.END
                }

                page.addView(cardLayout,
                    LayoutUtils.addViewWithParams(cardLayout,
                        hourView,
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                            topMargin = PdfLayoutUtils.getTinySpacing(dayView)
                        },
                        MATCH_PARENT,
                        WRAP_CONTENT
                    ))
                // Move the section to a new page when it no longer fits
                if (!PdfLayoutUtils.fitsOnPage(dayView, page)) {
                    page.removeView(cardLayout)
                    pages.add(page)
                    page = LinearLayoutFactory.createLinearLayout(
                        androidx.activity.p_2.C(dayView.context, 0),
                        MATCH_PARENT,
                        LinearLayout.VERTICAL
                    )
                    LinearLayoutHelper.addViewWithSize(MATCH_PARENT, WRAP_CONTENT, page, cardLayout)
                }
            }

            // The summary card follows the same rule as the bar chart: the card is added, and if
            // the page overflows, the entire card moves to a fresh page.
            dayView.summaryLayout?.let { summary ->
                val themedContext = androidx.activity.p_2.C(dayView.context, 0)
                val cardLayout = LinearLayout(themedContext).apply {
                    id = View.NO_ID
                    orientation = LinearLayout.VERTICAL
                    clipToPadding = false
                    clipChildren = false
                }
                cardLayout.addView(
                    dayView.createSectionTitle(cardLayout.context.getString(R.string.record_summary)),
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                cardLayout.addView(summary, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                LinearLayoutHelper.addViewWithSize(MATCH_PARENT, WRAP_CONTENT, page, cardLayout)
                if (!PdfLayoutUtils.fitsOnPage(dayView, page)) {
                    page.removeView(cardLayout)
                    pages.add(page)
                    page = LinearLayoutFactory.createLinearLayout(
                        androidx.activity.p_2.C(dayView.context, 0),
                        MATCH_PARENT,
                        LinearLayout.VERTICAL
                    )
                    LinearLayoutHelper.addViewWithSize(MATCH_PARENT, WRAP_CONTENT, page, cardLayout)
                }
            }

            // Timeline rows are added one at a time so that a long list can be split across pages.
            // Each row is checked against the page height right after it is added.
            if (dayView.entryRows.isNotEmpty()) {
                val themedContext = androidx.activity.p_2.C(dayView.context, 0)
                var cardLayout = LinearLayout(themedContext).apply {
                    id = View.NO_ID
                    orientation = LinearLayout.VERTICAL
                    clipToPadding = false
                    clipChildren = false
                }
                cardLayout.addView(
                    dayView.createSectionTitle(cardLayout.context.getString(R.string.timeline_feeding)),
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                LinearLayoutHelper.addViewWithSize(MATCH_PARENT, WRAP_CONTENT, page, cardLayout)
                // The title is the card's only child before the first row, so the first row gets
                // medium spacing and each later row gets large spacing. After a split, the
                // continuation card holds one row, so the next row added to it again counts as
                // first.
                dayView.entryRows.forEachIndexed { i, row ->
                    val verticalSpacing = if (cardLayout.childCount == 1) {
                        PdfLayoutUtils.getMediumSpacing(dayView)
                    } else {
                        PdfLayoutUtils.getLargeSpacing(dayView)
                    }
                    cardLayout.addView(row, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = verticalSpacing
                    })
                    // The first row moves the whole section; later rows continue in a new card
                    if (!PdfLayoutUtils.fitsOnPage(dayView, page)) {
                        // Only the title and the first row are in the card, so the card leaves the
                        // page and opens the next one, keeping the title with its first row.
                        if (i == 0) {
                            page.removeView(cardLayout)
                            pages.add(page)
                            page = LinearLayoutFactory.createLinearLayout(
                                androidx.activity.p_2.C(dayView.context, 0),
                                MATCH_PARENT,
                                LinearLayout.VERTICAL
                            )
                            LinearLayoutHelper.addViewWithSize(
                                MATCH_PARENT,
                                WRAP_CONTENT,
                                page, cardLayout
                            )
                        } else {
                            // The overflowing row is taken out, the current page is closed, and
                            // the row starts an untitled continuation card on a new page.
                            cardLayout.removeView(row)
                            pages.add(page)
                            val cardContext = androidx.activity.p_2.C(dayView.context, 0)
                            cardLayout = LinearLayout(cardContext).apply {
                                id = View.NO_ID
                                orientation = LinearLayout.VERTICAL
                                clipToPadding = false
                                clipChildren = false
                            }
                            LinearLayoutHelper.addViewWithSize(
                                MATCH_PARENT, WRAP_CONTENT, cardLayout, row
                            )
                            page = LinearLayoutFactory.createLinearLayout(
                                androidx.activity.p_2.C(dayView.context, 0),
                                MATCH_PARENT,
                                LinearLayout.VERTICAL
                            )
                            LinearLayoutHelper.addViewWithSize(MATCH_PARENT, WRAP_CONTENT, page, cardLayout)
                        }
                    }
                }
            }

            // Same splitting scheme as the feeding timeline, applied to the pending rows under the
            // all-timeline title.
            if (dayView.pendingRows.isNotEmpty()) {
                val themedContext = androidx.activity.p_2.C(dayView.context, 0)
                var cardLayout = LinearLayout(themedContext).apply {
                    id = View.NO_ID
                    orientation = LinearLayout.VERTICAL
                    clipToPadding = false
                    clipChildren = false
                }
                cardLayout.addView(
                    dayView.createSectionTitle(cardLayout.context.getString(R.string.timeline_all)),
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                LinearLayoutHelper.addViewWithSize(MATCH_PARENT, WRAP_CONTENT, page, cardLayout)
                dayView.pendingRows.forEachIndexed { i, row ->
                    val verticalSpacing = if (cardLayout.childCount == 1) {
                        PdfLayoutUtils.getMediumSpacing(dayView)
                    } else {
                        PdfLayoutUtils.getLargeSpacing(dayView)
                    }
                    cardLayout.addView(row, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = verticalSpacing
                    })
                    if (!PdfLayoutUtils.fitsOnPage(dayView, page)) {
                        if (i == 0) {
                            page.removeView(cardLayout)
                            pages.add(page)
                            // The new page is built in a local variable and assigned to page only
                            // after the card is attached to it.
                            val nextPage = LinearLayoutFactory.createLinearLayout(
                                androidx.activity.p_2.C(dayView.context, 0),
                                MATCH_PARENT, LinearLayout.VERTICAL
                            )
                            LinearLayoutHelper.addViewWithSize(
                                MATCH_PARENT,
                                WRAP_CONTENT, nextPage,
                                cardLayout
                            )
                            page = nextPage
                        } else {
                            cardLayout.removeView(row)
                            pages.add(page)
                            val cardContext = androidx.activity.p_2.C(dayView.context, 0)
                            cardLayout = LinearLayout(cardContext).apply {
                                id = View.NO_ID
                                orientation = LinearLayout.VERTICAL
                                clipToPadding = false
                                clipChildren = false
                            }
                            LinearLayoutHelper.addViewWithSize(
                                MATCH_PARENT, WRAP_CONTENT, cardLayout, row
                            )
                            page = LinearLayoutFactory.createLinearLayout(
                                androidx.activity.p_2.C(dayView.context, 0),
                                MATCH_PARENT,
                                LinearLayout.VERTICAL
                            )
                            LinearLayoutHelper.addViewWithSize(
                                MATCH_PARENT,
                                WRAP_CONTENT, page, cardLayout
                            )
                        }
                    }
                }
            }

            // Add a memo area when enough room is left on the last page
            val usedHeight = PdfLayoutUtils.measureHeight(dayView, page)
            // Space left on the last page is the maximum page height minus the measured height of
            // what it already holds.
            val remainingHeight = PdfLayoutUtils.getMaxPageHeight(dayView) - usedHeight
            val density = DisplayMetricsUtils.getDisplayMetrics(dayView.context, "resources").density
            // 133 is scaled by the display density to pixels. For example, at density 3 the memo
            // needs more than 399 px of free height.
            val minMemoHeight = (133 * density).toInt()
            if (remainingHeight > minMemoHeight) {
                val memoView = View(dayView.context).apply {
                    setBackgroundResource(R.drawable.bg_export_chart)
                    backgroundTintList = ColorStateList.valueOf(PdfLayoutUtils.getLightGray(dayView))
                }
                page.addView(dayView.createSectionTitle(page.context.resources.getString(R.string.memo)),
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                // Weight 1 makes the tinted memo box stretch over whatever height the page has
                // left below its title.
                page.addView(memoView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = -1
                    weight = 1f
                    topMargin = PdfLayoutUtils.getMediumSpacing(dayView)
                })
            }
            // The last page is always added, whether or not a memo fit on it.
            pages.add(page)

            // Both the account and the selected day are checked again here, because either may
            // have changed while the pages were being built.
            if (stillCurrent()) {
                val currentSelection = dayView.calendarView.selectedDate
                if (currentSelection != null && currentSelection.toLocalDate().toLocalDate().isEqual(day)) {
                    // Old page cards are removed before new ones are added, so the list shows only
                    // this render's pages.
                    dayView.listLayout.removeAllViews()
                    pages.forEachIndexed { i, pageLayout ->
                        pageLayout.setBackgroundColor(android.graphics.Color.WHITE)
                        // Each page gets the same padding on every side and a fixed size: content
                        // width plus padding by maximum page height plus padding. Every card is
                        // therefore the same size whatever its content.
                        val itemSpace = PdfLayoutUtils.scaledWidth(dayView, 16)
                        pageLayout.setPadding(itemSpace, itemSpace, itemSpace, itemSpace)
                        val pageWidth = PdfLayoutUtils.getContentWidth(dayView) +
                            pageLayout.paddingLeft + pageLayout.paddingRight
                        val pageHeight = PdfLayoutUtils.getMaxPageHeight(dayView) +
                            pageLayout.paddingTop + pageLayout.paddingBottom
                        val pageCard = (androidx.activity.p_2.C(dayView.listLayout.context, 0)
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(
                                R.layout.__material_card_view,
                                null,
                                false
                            ) as MaterialCardView
                        pageCard.apply {
                            setCardBackgroundColor(android.graphics.Color.WHITE)
                            strokeColor = PdfLayoutUtils.getLightGray(dayView)
                            // The stroke is half the scaled width of one unit; integer division
                            // rounds it down.
                            strokeWidth = PdfLayoutUtils.scaledWidth(dayView, 1).div(2)
                            radius = PdfLayoutUtils.scaledWidth(dayView, 16).toFloat()
                            addView(pageLayout, FrameLayout.LayoutParams(
                                pageWidth,
                                pageHeight
                            ).apply { gravity = -1 })
                        }
                        // Cards after the first get a small top gap, so the pages read as separate
                        // sheets.
                        dayView.listLayout.addView(
                            pageCard,
                            LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                if (i != 0) {
                                    topMargin = PdfLayoutUtils.scaledWidth(dayView, 8)
                                }
                            })
                    }
                    // With pages shown, export becomes available and both the message and the
                    // progress indicator are hidden.
                    dayView.saveButton.show()
                    dayView.scrollView.visibility = View.GONE
                    dayView.progressCard.visibility = View.GONE
                    dayView.zoomLayout.post {
                        // Zooms the pages to the screen's width and shows the first page from its top.
                        PdfLayoutUtils.zoomToView(dayView, dayView.zoomLayout, dayView.listLayout)
                        dayView.zoomLayout.panTo(0f, 0f, false)
                    }
                }
            }
        }

        // A hidden message means pages are shown. Refresh is requested only when that disagrees
        // with the calendar's entry marker for this date: pages with no mark, or a message with a
        // mark.
        val messageHidden = ui.scrollView.visibility == View.GONE
        val dateMarked = ui.calendarView.hasEntry(date)
        if (messageHidden && !dateMarked || !messageHidden && dateMarked) {
            delegateRef?.get()?.refresh()
        }
    }

    /**
     * A no-argument action that blanks the preview, hides the save button and shows the progress
     * card. It reads fragment.ui, so it must not run before onCreateView.
     */
    class ClearExportAction(private val fragment: ExportFragment) : (() -> Unit) {
        override fun invoke() {
            fragment.ui.clear()
            fragment.ui.saveButton.hide()
            fragment.ui.progressCard.visibility = View.VISIBLE
        }
    }
}
