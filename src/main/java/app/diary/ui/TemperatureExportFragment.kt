/*
 * Lets the user pick a date range for the current account's temperature records, loads them
 * through ExportSessionState, lays the result out as fixed-size PDF pages and hands those pages to
 * ExportToPdfActivity for saving. A pick in the day picker sets fromDate and toDate and calls
 * loadRecords. Results come back through showRecords, which drops any result whose account or days
 * no longer match the fragment's current selection. The session state reaches the fragment through
 * a weak reference that is set in onViewCreated and cleared in onDestroy. setAccount clears the
 * selection and the built pages whenever a different account is set.
 */
package app.diary.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ActivityColors
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.dalnenor.createConstraintLayout
import app.dalnenor.createIdentifiedView
import app.channel.AgeFormatter
import app.channel.ImageSize
import app.firestore.callbacks.ContentAdder
import app.firestore.callbacks.LinearLayoutFactory
import app.locale.UnitHolder
import app.prefs.UnitFormatter
import app.ui.DateConverter
import app.util.AppHelper
import app.util.DisplayMetricsUtils
import app.widget.StringFormatHelper
import account.viewmodel.AccountViewModel
import account.viewmodel.LoadingViewModel
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import ui.datetime.BaseDialog
import com.briberix.www.parentingdiary.exportToPdf.ExportToPdfActivity
import pdfexport.Refreshable
import org.joda.time.Period
import ids.ConstraintIdFactory
import export.ExportScrollRunnable
import android.text.format.DateFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.auth2.DateChangeListener
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import ui.datetime.DateTimePicker2
import ui.datetime.IntegerPickerDialog
import ui.datetime.OptionItem

/**
 * The fields account, fromDate and toDate are the single source of truth for what should be on
 * screen. isValidAccount and isValidDate compare each load result against them, so only the latest
 * request is rendered.
 */
class TemperatureExportFragment : Fragment(),
    ChartDataSource {

    /**
     * The session state is constructed directly and lazily, not obtained from a ViewModelProvider,
     * so its lifetime is tied to this fragment object.
     */
    @get:JvmName("getLazyViewModel")
    private val viewModel: ExportSessionState by lazy {
        ExportSessionState()
    }

    /**
     * Both view models are scoped to the host activity through activityViewModels, so other
     * fragments of that activity share these instances.
     */
    private val diaryViewModel: LoadingViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()
    /**
     * Starts as a default Account(); setAccount compares the old value against the new one to
     * decide whether the selection must be reset.
     */
    @JvmField var account: Account = Account()
    /**
     * A null value means no range has been chosen yet; loadRecords and the save button do nothing
     * until both dates are set.
     */
    @JvmField var fromDate: DateTime? = null
    @JvmField var toDate: DateTime? = null
    /**
     * Assigned in onCreateView; any read before that throws, which is why setAccount must return
     * early when it is called from onCreate.
     */
    lateinit var ui: TemperatureEntryView
    /**
     * Labels for the range picker; indices 0 to 5 are also shown on dayPicker once picked.
     */
    private lateinit var termArray: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is Refreshable) {
            WeakReference(activity as Refreshable)
        }
        // Requires the shared account LiveData to already hold a value, otherwise the !! throws.
        // ui is not assigned yet here, so only setAccount's early returns keep this call away from
        // the reset block.
        setAccount(accountViewModel.account.value!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        ui = TemperatureEntryView(context)
        // The context must be attached at this point; termArray is read later by the picker and by
        // onTermListDialogItemClicked.
        termArray = this.context!!.resources.getStringArray(R.array.term_array)
        return ui.rootLayout
    }

    /**
     * Swaps in the new account, then clears the selected range and every built page, unless the
     * previous account had index -1 or the new one has the same uid and index. The session state
     * is told about the new account only when the reset happens.
     */
    fun setAccount(newAccount: Account) {
        val oldAccount = account
        account = newAccount

        // A previous account with index -1 is treated as "nothing shown yet", so there is nothing
        // to clear.
        if (oldAccount.index == -1) {
            return
        }

        // The same uid and index count as the same account, so a refreshed copy of it keeps the
        // current range and pages.
        if (oldAccount.uid == newAccount.uid && oldAccount.index == newAccount.index) {
            return
        }

        // Resets to the empty state: no range, the prompt text in both the picker and the hint,
        // the hint visible again and the save button hidden.
        fromDate = null
        toDate = null
        ui.dayPicker.setText(R.string.error_msg_enter_day)
        ui.constraintLayout = null
        ui.charts.clear()
        ui.rows.clear()
        ui.contentLayout.removeAllViews()
        ui.hintText.setText(R.string.error_msg_enter_day)
        ui.scrollView.visibility = View.VISIBLE
        ui.saveButton.hide()

        val viewModel = getViewModel()
        viewModel.updateAccount(newAccount)
    }

    override fun onDestroy() {
        // Drops the back reference so the session state no longer holds this fragment after it is
        // destroyed.
        getViewModel().viewModelRef = null
        super.onDestroy()
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        val viewModel = getViewModel()
        // The weak reference lets the session state reach the fragment without keeping it alive.
        viewModel.viewModelRef = WeakReference(this)
        // Runs every time a view is created, so the session state gets the current account again
        // after a view is recreated.
        getViewModel().updateAccount(account)
        // Opens a list dialog with one option per termArray entry; the pick is handled by
        // onTermListDialogItemClicked.
        ui.dayPicker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val pickerDialog = IntegerPickerDialog(ui.context)
                pickerDialog.resultCallback = ::onTermListDialogItemClicked

                val timesArray = context!!.resources.getString(R.string.day)
                val times = termArray.map {
                    OptionItem(null, it, null)
                }

                IntegerPickerDialog.setItems(pickerDialog, timesArray, times, null, 0, 12)
            }
        })

        // The loading card follows the shared loading flag; a null value counts as not loading.
        diaryViewModel.loading.observe(viewLifecycleOwner, Observer {
            ui.loadingCard.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        accountViewModel.account.observe(viewLifecycleOwner, DateChangeListener(this))

        ui.saveButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With no complete range there is nothing to export, so the click is ignored.
                val fromDate = fromDate ?: return
                val toDate = toDate ?: return
                // Takes the locale's best pattern for year, month and day, then strips every
                // character that is not y, M or d. For example, a pattern like MM/dd/yy becomes
                // MMddyy, so the date part of the file name has no separators.
                val dateFormat = DateFormat.getBestDateTimePattern(
                    Locale.getDefault(),
                    "yyMMdd"
                )
                val pattern = Pattern.compile("[^yMd]")
                val matcher = pattern.matcher(dateFormat)
                val simpleDateFormat = SimpleDateFormat(
                    matcher.replaceAll(""),
                    Locale.getDefault()
                )
                // A single-day range gives one date; otherwise the result is "from-to" with a
                // hyphen between the two formatted dates.
                val dateStr = if (fromDate.isEqual(toDate)) {
                    simpleDateFormat.format(fromDate.toDate())
                } else {
                    simpleDateFormat.format(fromDate.toDate()) + "-" +
                            simpleDateFormat.format(toDate.toDate())
                }
                // Each child of contentLayout is one page card built by showRecords, passed in
                // display order.
                val views = ui.contentLayout.children.map { WeakReference(it) }.toList()
                // The file name is the formatted record title for the account, an underscore, the
                // date part and ".pdf".
                val documentName = context!!.resources.getString(
                    R.string.temperature_record_title,
                    account.name
                ) + "_" + dateStr + ".pdf"
                val activity = getActivity()
                // The export only starts when the host activity is an ExportToPdfActivity; in any
                // other host the click has no effect.
                val exportToPdfActivity = if (activity is ExportToPdfActivity)
                    activity else null
                exportToPdfActivity?.startCreateDocument(views, documentName)
            }
        })
    }

    /**
     * A null index means nothing was picked. Indices 0 to 5 set a preset range and load it at
     * once, and index 6 opens a custom date picker. Only indices below 6 change the picker label
     * here.
     */
    private fun onTermListDialogItemClicked(buttonType: BaseDialog.Result, index: Int?) {
        index ?: return
        if (index < 6) {
            ui.dayPicker.text = termArray[index]
        }
        // Every preset starts at midnight. For example, if today is the 15th, index 3 gives the
        // 1st to the 15th, index 2 gives the eight days from the 7th to the 14th, and index 4
        // gives thirty days ending yesterday.
        val now = DateTime.now()
        when (index) {
            0 -> {
                fromDate = now.withTimeAtStartOfDay()
                toDate = now.withTimeAtStartOfDay()
                loadRecords()
            }
            1 -> {
                fromDate = now.minusDays(1).withTimeAtStartOfDay()
                toDate = now.minusDays(1).withTimeAtStartOfDay()
                loadRecords()
            }
            2 -> {
                fromDate = now.minusDays(8).withTimeAtStartOfDay()
                toDate = now.minusDays(1).withTimeAtStartOfDay()
                loadRecords()
            }
            3 -> {
                fromDate = now.withDayOfMonth(1).withTimeAtStartOfDay()
                toDate = now.withTimeAtStartOfDay()
                loadRecords()
            }
            4 -> {
                fromDate = now.minusDays(30).withTimeAtStartOfDay()
                toDate = now.minusDays(1).withTimeAtStartOfDay()
                loadRecords()
            }
            5 -> {
                // The previous calendar month: the first day of last month through the day before
                // the first of this month, so month length is handled by the date library.
                fromDate = now.minusMonths(1).withDayOfMonth(1).withTimeAtStartOfDay()
                toDate = now.withDayOfMonth(1).minusDays(1).withTimeAtStartOfDay()
                loadRecords()
            }
            6 -> {
                // Without an attached activity the custom picker cannot be shown, so nothing
                // happens.
                val activity = activity ?: return
                val dialog = DateTimePicker2(
                    activity,
                    DateTimePicker2.PickerMode.Date
                )
                // DateRangeUpdater receives the picked range; this fragment and activity are
                // passed to it.
                dialog.resultCallback = DateRangeUpdater(this, activity)
                // The picker's upper limit: one month and one day after the start.
                dialog.maxTime = Period.ZERO.withMonths(1).plusDays(1)
                // Loads the days that have records into the picker in the background
                GlobalScope.launch(block = TemperatureDateLoader(this, dialog, null) as suspend CoroutineScope.() -> Unit)
                // Selection is bounded from the account's birthday to now. The picker opens on the
                // current range, or on now when no range is set.
                dialog.setDateRange(
                    DateConverter.toDateTime(account.birthday),
                    DateTime(),
                    fromDate ?: DateTime(),
                    toDate ?: DateTime()
                )
            }
        }
    }

    /**
     * Accessor used by the fragment's own methods to reach the lazily created session state.
     */
    fun getViewModel(): ExportSessionState {
        return viewModel
    }

    /**
     * Does nothing until both dates are set. The trailing lambda clears the previous pages, hides
     * the save button and shows the loading card; ExportSessionState decides when it runs.
     */
    fun loadRecords() {
        val fromDate = fromDate?.toDate() ?: return
        val toDate = toDate?.toDate() ?: return
        getViewModel().loadRecords(
            account,
            fromDate,
            toDate
        ) {
            ui.constraintLayout = null
            ui.charts.clear()
            ui.rows.clear()
            ui.contentLayout.removeAllViews()
            ui.saveButton.hide()
            ui.loadingCard.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the pages for one load result. The steps are a header block, the charts, the timeline
     * rows and an optional memo area, laid out so no page grows beyond PdfLayoutUtils.fitsOnPage.
     * A result for another account or another range is ignored.
     */
    fun showRecords(noteAccount: Account, fromDate: Date, toDate: Date) {
        if (!isValidAccount(noteAccount)) {
            return
        }
        if (!isValidDate(fromDate, toDate)) {
            return
        }
        // No charts means nothing to export, so the "no records" hint is shown instead and any
        // existing pages are left alone.
        if (ui.charts.isEmpty()) {
            ui.hintText.setText(R.string.msg_no_records_in_export)
            ui.scrollView.visibility = View.VISIBLE
            ui.loadingCard.visibility = View.GONE
            return
        }
        val constraintLayout = createConstraintLayout(ActivityColors.wrapContext(ui.context, 0), -1)
        val context = constraintLayout.context
        val accountImage = createIdentifiedView(
            context,
            0,
            ActivityColors.viewFactory(context),
            ImageView::class.java, -1
        )
        val context2 = accountImage.context
        // The account image is a square of 90 dp, converted to pixels with the display density; at
        // density 3 both sides are 270 px.
        val metrics = DisplayMetricsUtils.getDisplayMetrics(context2, "resources")
        val widthDp = 90f
        val widthPixels = (metrics.density * widthDp).toInt()
        val context3 = accountImage.context
        val resources2 = context3.resources
        val displayMetrics2 = resources2.displayMetrics
        val heightPixels = (widthDp * displayMetrics2.density).toInt()
        noteAccount.setAccountImage(
            accountImage, ImageSize(
                widthPixels, heightPixels
            )
        )

        val accountName = createIdentifiedView(
            context,
            0,
            ActivityColors.viewFactory(context),
            TextView::class.java, -1
        )
        // The large centred title uses the same string resource as the PDF file name, filled with
        // the account name.
        accountName.setTypeface(null as Typeface?, 1)
        accountName.setTextSize(1, 44.0f)
        accountName.setTextColor(-16777216)
        accountName.gravity = 17
        val args = arrayOfNulls<Any?>(1)
        args[0] = noteAccount.name
        val name = accountName.context.resources.getString(R.string.temperature_record_title, *args)
        accountName.text = name
        accountName.includeFontPadding = false

        val accountInfo = createIdentifiedView(
            context,
            0,
            ActivityColors.viewFactory(context),
            TextView::class.java, -1
        )
        accountInfo.setTextSize(1, 32.0f)
        val darkGray = PdfLayoutUtils.getDarkGray(ui)
        accountInfo.setTextColor(darkGray)
        accountInfo.gravity = 17
        accountInfo.includeFontPadding = false
        // The info line shows the birthday and the age in months, weeks and days, all measured at
        // toDate rather than today.
        val time = noteAccount.birthday.time
        val dateString = DateUtils.formatDateTime(accountInfo.context, time, 131092)
        val stringResId = R.string.format_birthday_age_single_line
        val arguments = arrayOf<Any?>(
            dateString,
            AgeFormatter.`formatAgeInMonths$default`(AgeFormatter.instance, noteAccount, toDate, false, 4),
            AgeFormatter.instance.formatAgeInWeeks(noteAccount, toDate),
            AgeFormatter.instance.formatAgeInDays(noteAccount, toDate)
        )
        var resources4 = accountInfo.context.resources
        val infoText = resources4.getString(stringResId, *arguments)
        accountInfo.text = infoText

        val date = createIdentifiedView(
            context,
            0,
            ActivityColors.viewFactory(context),
            TextView::class.java, -1
        )
        date.setTextSize(1, 32.0f)
        val lightGray = PdfLayoutUtils.getLightGray(ui)
        date.setTextColor(lightGray)
        date.gravity = 17
        date.includeFontPadding = false
        // A single day is shown as one date. Otherwise a range is shown, with one millisecond
        // added to the end so the end point falls on toDate's day rather than before it.
        val arguments2 = if (DateConverter.toDateTime(fromDate).isEqual(DateConverter.toDateTime(toDate))) {
            DateUtils.formatDateTime(date.context, toDate.time, 131092)
        } else {
            DateUtils.formatDateRange(
                date.context, fromDate.time, toDate.time + 1,
                131092
            )
        }
        val dateArgs = arrayOfNulls<Any>(1)
        dateArgs[0] = arguments2
        resources4 = date.context.resources
        val stringResId2 = R.string.format_record_date
        StringFormatHelper.setFormattedText(
            dateArgs,
            dateArgs.size, resources4, stringResId2, "resources.getString(stringResId, *formatArgs)", date
        )
        // The date sits in the top-right corner. The image is square on the left, spanning from
        // the name's top to the info line's bottom. The name sits right of the image below the
        // date, and the info line sits under the name.
        val dateParams = AppHelper.createConstraintLayoutParams(constraintLayout, -2, 0)
        dateParams.topToTop = 0
        dateParams.rightToRight = 0
        dateParams.validate()
        constraintLayout.addView(date, dateParams)

        val imageParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, 0)
        imageParams.dimensionRatio = "1:1"
        imageParams.leftToLeft = 0
        imageParams.topToTop = ConstraintIdFactory.idOf(accountName)
        imageParams.bottomToBottom = ConstraintIdFactory.idOf(accountInfo)
        imageParams.validate()
        constraintLayout.addView(accountImage, imageParams)

        val nameParams = AppHelper.createConstraintLayoutParams(constraintLayout, -2, -2)
        val leftMargin = PdfLayoutUtils.getMediumSpacing(ui)
        nameParams.leftToRight = ConstraintIdFactory.idOf(accountImage)
        nameParams.leftMargin = leftMargin
        nameParams.topToBottom = ConstraintIdFactory.idOf(date)
        nameParams.validate()
        constraintLayout.addView(accountName, nameParams)

        val infoParams = AppHelper.createConstraintLayoutParams(constraintLayout, -2, -2)
        val infoLeftMargin = PdfLayoutUtils.getMediumSpacing(ui)
        infoParams.leftToRight = ConstraintIdFactory.idOf(accountImage)
        infoParams.leftMargin = infoLeftMargin
        val toBottom = PdfLayoutUtils.getTinySpacing(ui)
        infoParams.topToBottom = ConstraintIdFactory.idOf(accountName)
        infoParams.topMargin = toBottom
        infoParams.validate()
        constraintLayout.addView(accountInfo, infoParams)

        // The header block is kept on ui, where setAccount and loadRecords clear it.
        ui.constraintLayout = constraintLayout
        // maxPageHeight collects each finished page in order; the last page is added only after
        // the memo check.
        val maxPageHeight = ArrayList<LinearLayout>()
        // The first page holds the header block, a temperature section header and linearLayout2,
        // the container that charts are added to.
        var linearLayout = LinearLayoutFactory.create(ActivityColors.wrapContext(ui.context, 0), -1, 1)
        val constraintLayout2 = ui.constraintLayout!!
        linearLayout.addView(constraintLayout2, LinearLayout.LayoutParams(
            -1, -2
        ))
        val unit = UnitFormatter.getBodyTemperatureLabel(UnitHolder.INSTANCE)
        ContentAdder.add(-1, -2, linearLayout, ui.createHeader(unit))

        var linearLayout2 = LinearLayoutFactory.create(ActivityColors.wrapContext(ui.context, 0), -1, 1)
        ContentAdder.add(-1, -2, linearLayout, linearLayout2)
        // Charts move to a new page once the current one overflows
        ui.charts.forEach { chartView ->
            val params = LinearLayout.LayoutParams(-1, -2)
            // Spacing is added only between charts, never above the first chart in a container.
            if (linearLayout2.childCount != 0) {
                val topMargin = PdfLayoutUtils.getLargeSpacing(ui)
                params.topMargin = topMargin
            }
            linearLayout2.addView(chartView, params)
            // On overflow the chart is taken back out and the current page is closed. A new page
            // starts with a repeated temperature header and a fresh chart container, and the chart
            // goes there with no top margin. It is not checked again, so a chart taller than a
            // page still sits alone on its page.
            if (!PdfLayoutUtils.fitsOnPage(ui, linearLayout)) {
                linearLayout2.removeView(chartView)
                maxPageHeight.add(linearLayout)
                linearLayout = LinearLayoutFactory.create(ActivityColors.wrapContext(ui.context, 0), -1, 1)
                val unitText = UnitFormatter.getBodyTemperatureLabel(UnitHolder.INSTANCE)
                val header2 = ui.createHeader(unitText)
                linearLayout2 = LinearLayoutFactory.create(ActivityColors.wrapContext(ui.context, 0), -1, 1)
                linearLayout2.addView(chartView, LinearLayout.LayoutParams(-1, -2))
                linearLayout.addView(header2, LinearLayout.LayoutParams(-1, -2))
                ContentAdder.add(-1, -2, linearLayout, linearLayout2)
            }
        }

        // The timeline section is added only when there are rows; its container starts with a
        // "timeline" header.
        if (ui.rows.isNotEmpty()) {
            val entryList = ActivityColors.wrapContext(ui.context, 0)
            var linearLayout3 = LinearLayout(entryList).apply {
                id = -1
                orientation = LinearLayout.VERTICAL
                clipToPadding = false
                clipChildren = false
            }
            val timelineText = linearLayout3.context.resources.getString(R.string.timeline)
            linearLayout3.addView(ui.createHeader(timelineText), LinearLayout.LayoutParams(
                -1, -2
            ))
            ContentAdder.add(-1, -2, linearLayout, linearLayout3)
            // Counts rows already placed, so an overflow can tell whether it happened on the first
            // row.
            var rotation = 0
            ui.rows.forEach { viewGroup ->
                val marginTop = if (linearLayout3.childCount == 1)
                    PdfLayoutUtils.getMediumSpacing(ui)
                else PdfLayoutUtils.getLargeSpacing(ui)
                val params2 = LinearLayout.LayoutParams(-1, -2).apply {
                    topMargin = marginTop
                }
                linearLayout3.addView(viewGroup, params2)
                if (!PdfLayoutUtils.fitsOnPage(ui, linearLayout)) {
                    if (rotation == 0) {
                        // The first row does not fit: move the whole timeline to a new page
                        linearLayout.removeView(linearLayout3)
                        maxPageHeight.add(linearLayout)
                        linearLayout = LinearLayoutFactory.create(ActivityColors.wrapContext(ui.context, 0), -1, 1)
                        ContentAdder.add(-1, -2, linearLayout, linearLayout3)
                    } else {
                        linearLayout3.removeView(viewGroup)
                        maxPageHeight.add(linearLayout)
                        linearLayout3 = LinearLayout(ActivityColors.wrapContext(ui.context, 0)).apply {
                            id = -1
                            orientation = LinearLayout.VERTICAL
                            clipToPadding = false
                            clipChildren = false
                        }
                        ContentAdder.add(-1, -2, linearLayout3, viewGroup)
                        linearLayout = LinearLayoutFactory.create(ActivityColors.wrapContext(ui.context, 0), -1, 1)
                        ContentAdder.add(-1, -2, linearLayout, linearLayout3)
                    }
                }
                rotation++
            }
        }
        val lastLinearLayout = linearLayout
        // Measures what is left on the last page. For example, at density 2 the memo needs more
        // than 266 px free, since 133 dp times 2 gives 266.
        val pageHeight = PdfLayoutUtils.measureHeight(ui, lastLinearLayout)
        val maxHeight = PdfLayoutUtils.getMaxPageHeight(ui)
        val heightDiff = maxHeight - pageHeight
        val displayMetrics3 = DisplayMetricsUtils.getDisplayMetrics(
            ui.context,
            "resources"
        )
        val desiredHeightDp = 133 * displayMetrics3.density
        // Adds a memo area when enough space is left on the last page
        if (heightDiff > desiredHeightDp.toInt()) {
            // The memo is an empty tinted box; its weight of 1.0 lets it take leftover space in
            // the page's LinearLayout.
            val memoContainer = View(ui.context).apply {
                setBackgroundResource(R.drawable.bg_export_chart)
                backgroundTintList = ColorStateList.valueOf(PdfLayoutUtils.getLightGray(ui))
            }
            val memoHeader = linearLayout.context.resources.getString(R.string.memo)
            linearLayout.addView(ui.createHeader(memoHeader), LinearLayout.LayoutParams(
                -1, -2
            ))
            val params3 = LinearLayout.LayoutParams(-1, -2).apply {
                gravity = -1
                weight = 1.0f
                topMargin = PdfLayoutUtils.getMediumSpacing(ui)
            }
            linearLayout.addView(memoContainer, params3)
        }
        maxPageHeight.add(linearLayout)
        // Checked again just before the shown pages are replaced, so a selection changed during
        // layout leaves the screen as it was.
        if (isValidAccount(noteAccount) && isValidDate(fromDate, toDate)) {
            ui.contentLayout.removeAllViews()
            maxPageHeight.forEachIndexed { index, element ->
                val page: ViewGroup = element
                val contentLayout = ui.contentLayout
                // Every page gets a white background and 16 scaled units of padding. It is wrapped
                // in a card of fixed size, the content width and maximum page height plus that
                // padding, so all cards are the same size whatever they hold.
                page.setBackgroundColor(-1)
                val padding = PdfLayoutUtils.scaledWidth(ui, 16)
                page.setPadding(padding, padding, padding, padding)
                val pageWidth = PdfLayoutUtils.getContentWidth(ui) + page.paddingLeft + page.paddingRight
                val pageHeightWithPadding = PdfLayoutUtils.getMaxPageHeight(ui) + page.paddingTop + page.paddingBottom
                val inflater = ActivityColors.wrapContext(contentLayout.context, 0)
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val card = inflater.inflate(R.layout.__material_card_view, null, false) as MaterialCardView
                card.setCardBackgroundColor(-1)
                card.strokeColor = PdfLayoutUtils.getLightGray(ui)
                // The stroke is half of one scaled unit and the corner radius is 16 scaled units,
                // both from the same scaledWidth helper.
                card.strokeWidth = PdfLayoutUtils.scaledWidth(ui, 1) / 2
                card.radius = PdfLayoutUtils.scaledWidth(ui, 16).toFloat()
                val cardParams = FrameLayout.LayoutParams(pageWidth, pageHeightWithPadding).apply {
                    gravity = -1
                }
                card.addView(page, cardParams)
                val pageParams = LinearLayout.LayoutParams(-2, -2)
                // Cards after the first are separated by 8 scaled units.
                if (index != 0) {
                    pageParams.topMargin = PdfLayoutUtils.scaledWidth(ui, 8)
                }
                contentLayout.addView(card, pageParams)
            }
            // Once pages exist the save button appears and the hint and loading card go away.
            // Scrolling is posted so it runs after the new cards are laid out.
            ui.saveButton.show()
            ui.scrollView.visibility = View.GONE
            ui.loadingCard.visibility = View.GONE
            ui.zoomLayout.post(ExportScrollRunnable(ui))
        }
    }

    /**
     * Two accounts count as the same when both uid and index match, the same rule setAccount uses.
     */
    fun isValidAccount(account: Account): Boolean {
        return this.account.uid == account.uid && this.account.index == account.index
    }

    /**
     * Compares calendar days only, by year and day of year, so times of day are ignored. It
     * returns false while either selected date is null.
     */
    fun isValidDate(fromDate: Date, toDate: Date): Boolean {
        return this.fromDate?.year == DateConverter.toDateTime(fromDate).year &&
                this.fromDate?.dayOfYear == DateConverter.toDateTime(fromDate).dayOfYear &&
                this.toDate?.year == DateConverter.toDateTime(toDate).year &&
                this.toDate?.dayOfYear == DateConverter.toDateTime(toDate).dayOfYear
    }

    companion object {
        const val NONE = 0
    }
}
