/*
 * Builds a preview of one day's diary entries for the selected child account, laid out as
 * fixed-size printable pages, and passes those pages to the host export activity to write a PDF.
 * Account changes from the activity-scoped AccountViewModel go to setAccount, which resets the
 * preview and forwards the account to exportViewModel. Picking a calendar day asks exportViewModel
 * for that day's diaries, and the results come back through showDiaries. showDiaries renders them
 * only if they still match the selected account and day. exportViewModel holds a weak reference to
 * this fragment from onViewCreated until onDestroy, which also unregisters its listener and closes
 * its Realm.
 */
package app.diary.ui

import account.viewmodel.AccountViewModel
import account.viewmodel.LoadingViewModel
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.o_2
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.channel.AgeFormatter
import app.channel.ImageSize
import app.locale.SortOrderHolder
import app.prefs.DiaryTimelineOrderKt
import app.sync.MultiCallback
import app.util2.toLocalDate
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.Diary
import com.briberix.www.parentingdiary.exportToPdf.ExportToPdfActivity
import android.text.format.DateFormat
import org.joda.time.LocalDate
import org.joda.time.DateTime
import app.glide.glideWith
import pdfexport.Refreshable
import app.dalnenor.createIdentifiedView
import app.dalnenor.createConstraintLayout
import app.util.createConstraintLayoutParams
import app.firestore.callbacks.createLinearLayout
import ids.existingOrNewId
import io.realm.Realm
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Pages are built from code rather than XML, so every size, margin and constraint below is set
 * explicitly, and the page count depends on measuring laid-out text.
 */
class DiaryListFragment : Fragment() {
    /**
     * Assigned in onCreateView. The setAccount call made from onCreate runs before that, so it
     * relies on one of setAccount's early returns, which happen before ui is touched.
     */
    lateinit var ui: StoryPageView

    /**
     * Starts as a default Account so setAccount always has a previous value to compare against;
     * identity is judged by uid and index only.
     */
    var selectedAccount = Account()

    /**
     * Created on first access and kept for the fragment's whole life, so the Realm and listener it
     * owns are released only once, in onDestroy.
     */
    val exportViewModel by lazy {
        DiaryEntryDateObserver()
    }

    /**
     * Weak so this fragment does not keep the host activity reachable; it stays null when the
     * activity is not Refreshable, and the refresh at the end of showDiaries is then skipped.
     */
    private var exportDelegate: WeakReference<Refreshable>? = null

    /**
     * Activity-scoped, so its loading state is shared with the activity and survives this fragment
     * being recreated.
     */
    private val diariesViewModel: LoadingViewModel by activityViewModels()

    /**
     * Activity-scoped source of the selected account; the same instance is read in onCreate and
     * observed in onViewCreated.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked once here; a host that is not Refreshable never gets refresh calls.
        if (activity is Refreshable) {
            exportDelegate = WeakReference((activity as Refreshable))
        }

        // Requires the activity to have set an account before this fragment is created, because
        // `!!` throws NullPointerException on a missing value.
        setAccount(accountViewModel.account.value!!)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Views are built from the inflater's context so they pick up the host's theme.
        val context = inflater.context
        ui = StoryPageView(context)
        // The calendar gets only a weak reference to the root, so it does not keep the view tree
        // alive past the fragment's view.
        ui.calendar.setRootView(WeakReference(ui.root as ViewGroup))
        return ui.root
    }

    /**
     * Runs in this order: clear targetRef so no more results reach this fragment, unregister the
     * listener, then close the Realm, so nothing reads from the Realm after it is closed.
     */
    override fun onDestroy() {
        exportViewModel.let {
            it.targetRef = null
            it.getListenerWrapper().unregister()
            (it.realm.value as Realm).close()
        }

        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // targetRef is set only once the view exists, because results are delivered to
        // showDiaries, which needs ui.
        exportViewModel.let {
            it.targetRef = WeakReference(this@DiaryListFragment)
            it.setAccount(selectedAccount)
        }
        // Applies the calendar bounds for the account chosen in onCreate; later changes do the
        // same inside setAccount.
        ui.calendar.setMinDateFromAccount(selectedAccount, DateTime(), false)


        // LoadingViewModel is shared across the activity; its loading flag is observed by
        // MultiCallback, which shows this fragment's placeholder while nothing has loaded.
        diariesViewModel.loading.observe(viewLifecycleOwner, MultiCallback(this))
        // Null values are ignored; setAccount itself skips accounts with the same uid and index.
        accountViewModel.account.observe(viewLifecycleOwner, Observer<Account?> {
            it?.let {
                setAccount(it)
            }
        })

        // Every day change starts a new load for that day. ResetListAction, when invoked, clears
        // the pages, hides save and shows the offline warning.
        ui.calendar.setOnDateChangedListener { _, calendarDay, _ ->
            exportViewModel.loadDiaries(
                calendarDay.toLocalDate().toDate(),
                ResetListAction(this@DiaryListFragment)
            )
        }

        // Export needs both a selected day and at least one rendered page card; otherwise the
        // click does nothing.
        ui.saveButton.setOnClickListener {
            val cd = ui.calendar.selectedDate ?: return@setOnClickListener
            val d = cd.toLocalDate().toDate()
            if (ui.contentLayout.childCount == 0) {
                return@setOnClickListener
            }
            // Keep only the year, month and day fields of the locale's preferred pattern
            val datePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyMMdd")
                .replace(Regex("[^yMd]"), "")
            // Only y, M and d survive the regex, so a pattern such as "dd.MM.yy" becomes "ddMMyy"
            // and the filename part has no separators.
            val dateStr = SimpleDateFormat(datePattern, Locale.getDefault()).format(d)
            // Each child of contentLayout is a page card; FirstChildRefMapper returns the page
            // layout inside it, and mapNotNull drops any child that is not a card.
            val pages = ui.contentLayout.children.mapNotNull(FirstChildRefMapper).toList()
            // The name is the localized diary title for the account, then "_", the date digits and
            // ".pdf".
            val filename =
                getString(R.string.diary_title, selectedAccount.name) + "_" + dateStr + ".pdf"
            // The export runs only when the host is ExportToPdfActivity; with any other host the
            // click has no effect.
            val parent = activity as? ExportToPdfActivity
            parent?.startCreateDocument(pages, filename)
        }

    }

    /**
     * Always stores the new account, but resets the preview and reloads only when a real previous
     * account differs from the new one.
     */
    fun setAccount(newValue: Account) {

        val currentValue = selectedAccount

        selectedAccount = newValue

        // A previous value with index -1 counts as no earlier selection: the new account is
        // stored, and the UI is neither reset nor reloaded here.
        if (currentValue.index == -1) {
            return
        }
        // Same uid and index means the same account even if other fields changed, so nothing is
        // reloaded.
        if (currentValue.uid == newValue.uid &&
            currentValue.index == newValue.index
        ) {
            return
        }
        // The calendar bounds are recalculated from the new account at the current time.
        ui.calendar.setMinDateFromAccount(
            newValue,
            DateTime(),
            false
        )

        // Pages from the old account are removed at once, and the progress card shows the
        // enter-day prompt. The save button stays hidden until showDiaries renders new pages.
        ui.contentLayout.removeAllViews()

        ui.enterDayText.setText(R.string.error_msg_enter_day)
        ui.progressCard.visibility = View.VISIBLE
        ui.saveButton.hide()


        // Handed on last, after the UI is reset, so results for the new account arrive at an
        // emptied list.
        exportViewModel.setAccount(newValue)
    }

    /**
     * A named function object holding a strong reference to the fragment; the load it is passed to
     * decides when it runs.
     */
    class ResetListAction(
        private val fragment: DiaryListFragment,
    ) : () -> Unit {
        override fun invoke() {
            fragment.ui.contentLayout.removeAllViews()
            fragment.ui.saveButton.hide()
            // Shows the offline warning, which showDiaries hides again when pages or the empty
            // message are shown.
            fragment.ui.offlineWarningText.visibility = View.VISIBLE
        }
    }

    /**
     * Accounts are matched by the uid and index pair; either differing means a different account.
     */
    private fun isSameAccount(diariesOwner: Account): Boolean {
        return (
            selectedAccount.uid == diariesOwner.uid &&
                selectedAccount.index == diariesOwner.index
            )
    }

    /**
     * Called with a finished load: fromAccount is the owner, byDate the requested day and
     * withVideo that day's diaries. It renders pages only if both still match the current
     * selection.
     */
    fun showDiaries(
        fromAccount: Account,
        byDate: Date,
        withVideo: List<Diary>
    ) {
        // Drops results for an account that is no longer selected, such as a load that finishes
        // after the user switched accounts.
        if (!isSameAccount(fromAccount)) {
            return
        }
        val selectedDate = ui.calendar.selectedDate ?: return
        // Compares calendar days, not instants. Results for a day the user has already moved away
        // from are dropped, and no refresh check is made.
        if (!selectedDate.toLocalDate().toLocalDate().isEqual(LocalDate.fromDateFields(byDate))) {
            return
        }

        ui.let { ui ->

            val accountMatchCheck = {
                isSameAccount(fromAccount)

            }

            val diaries = withVideo
            // With no diaries, the progress card shows the no-records message and the offline
            // warning is hidden. The rest of the block is skipped, but the refresh check after it
            // still runs.
            if (diaries.isEmpty()) {

                ui.enterDayText.setText(R.string.msg_no_records_in_export)
                ui.progressCard.visibility = View.VISIBLE
                ui.offlineWarningText.visibility = View.GONE
                return@let
            }

            val pages = ArrayList<ViewGroup>()

            // Order follows the stored timeline preference: ascending puts the oldest entry on the
            // first page, anything else the newest.
            val sortedDiaries =
                if (DiaryTimelineOrderKt.getDiaryTimelineOrder(SortOrderHolder.INSTANCE)
                    ==
                    SortOrderHolder.SortOrder.Ascending
                ) {
                    diaries.sortedBy { it.date }
                } else {
                    diaries.sortedByDescending { it.date }
                }
            // Each diary gives one page, or several when its message does not fit; pages are
            // appended in sorted order.
            sortedDiaries.forEach { diary ->
                val diaryContainer = ui.ctx.createConstraintLayout()
                val imagesList = ArrayList<ImageView>()
                // A var because the overflow loop replaces it with a fresh page when a message
                // spills over.
                var pageContainerLayout = ui.ctx.createLinearLayout(LinearLayout.VERTICAL)

                val diaryDate = diary.date

                val header = ui.ctx.createConstraintLayout().apply {
                    val profileImageView = context.createIdentifiedView<ImageView>().apply {
                        // 90 dp converted to pixels; at density 2.0 the photo is requested at 180
                        // by 180.
                        val size = (90 * context.resources.displayMetrics.density).toInt()
                        fromAccount.setAccountImage(
                            this,
                            ImageSize(
                                size,
                                size
                            )
                        )
                    }
                    val titleLayout = context.createIdentifiedView<TextView>().apply {
                        setTypeface(null, Typeface.BOLD)
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 44f)
                        setTextColor(Color.BLACK)
                        gravity = Gravity.CENTER
                        text =
                            getString(R.string.diary_title, fromAccount.name)
                        includeFontPadding = false
                    }

                    val titleBodyLayout = context.createIdentifiedView<TextView>().apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
                        setTextColor(PdfLayoutUtils.getPrimaryColor(ui))
                        gravity = Gravity.CENTER
                        includeFontPadding = false
                        val birthDate = DateUtils.formatDateTime(
                            context,
                            fromAccount.birthday.time,
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or
                                DateUtils.FORMAT_NUMERIC_DATE
                        )
                        // The diary's date, not today, is used, so the ages shown are the child's
                        // age when the entry was recorded.
                        val ageAtRecording = AgeFormatter.`formatAgeInMonths$default`(
                            AgeFormatter.instance, fromAccount,
                            diaryDate, false, 4
                        )
                        val weeksAndMonths =
                            AgeFormatter.instance.formatAgeInWeeks(
                                fromAccount,
                                diaryDate
                            )
                        val daysAndMonths =
                            AgeFormatter.instance.formatAgeInDays(
                                fromAccount,
                                diaryDate
                            )
                        // Passed to the format string in this order: birth date, age in months,
                        // age in weeks, age in days.
                        val textObjs =
                            arrayOf(
                                birthDate,
                                ageAtRecording,
                                weeksAndMonths,
                                daysAndMonths
                            )
                        text = getString(
                            R.string.format_birthday_age_single_line,
                            *textObjs
                        )
                    }
                    // Shows the entry's record date in the same numeric date format as the birth
                    // date.
                    val titleDateLayout = context.createIdentifiedView<TextView>().apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
                        setTextColor(PdfLayoutUtils.getLightGray(ui))
                        gravity = Gravity.CENTER
                        includeFontPadding = false
                        text = getString(
                            R.string.format_record_date,
                            DateUtils.formatDateTime(
                                context,
                                diaryDate.time,
                                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or
                                    DateUtils.FORMAT_NUMERIC_DATE
                            )
                        )
                    }
                    // Header layout: the date line sits at the top right. The title sits below it
                    // and right of the photo, and the body text below the title. The photo is
                    // vertically bounded by the title's top and the body's bottom.
                    addView(
                        titleDateLayout,
                        createConstraintLayoutParams(
                            WRAP_CONTENT,
                            0
                        ).apply {
                            topToTop = PARENT_ID
                            rightToRight = PARENT_ID
                            validate()
                        })
                    addView(
                        profileImageView,
                        createConstraintLayoutParams(0, 0).apply {
                            // With both sizes 0 and a 1:1 ratio, the photo's height comes from the
                            // title-to-body span and its width matches it.
                            dimensionRatio = "1:1"
                            leftToLeft = PARENT_ID
                            topToTop = titleLayout.existingOrNewId
                            bottomToBottom = titleBodyLayout.existingOrNewId
                            validate()
                        })

                    addView(
                        titleLayout,
                        createConstraintLayoutParams(
                            WRAP_CONTENT,
                            WRAP_CONTENT
                        ).apply {
                            // The same large spacing separates both text lines from the photo, so
                            // they share a left edge.
                            val margin = PdfLayoutUtils.getLargeSpacing(ui)
                            leftToRight = profileImageView.existingOrNewId
                            leftMargin = margin
                            topToBottom = titleDateLayout.existingOrNewId
                            validate()
                        })

                    addView(
                        titleBodyLayout,
                        createConstraintLayoutParams(
                            WRAP_CONTENT,
                            WRAP_CONTENT
                        ).apply {
                            val margin = PdfLayoutUtils.getLargeSpacing(ui)
                            leftToRight = profileImageView.existingOrNewId
                            leftMargin = margin
                            // A small gap separates the age line from the title above it.
                            val spacing = PdfLayoutUtils.getSmallSpacing(ui)
                            topToBottom = titleLayout.existingOrNewId
                            topMargin = spacing
                            validate()
                        })
                }

                // Header first, then the picture grid, then the message, each full width stacked
                // vertically.
                pageContainerLayout.addView(
                    header,
                    LinearLayout.LayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    )
                )

                pageContainerLayout.addView(diaryContainer, LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ).apply {
                    // 48 dp above the picture grid; at density 3.0 this is 144 px.
                    topMargin =
                        (pageContainerLayout.context.resources.displayMetrics.density * 48).toInt()
                })

                imagesList.clear()
                diaryContainer.removeAllViews()
                // Hidden with no pictures, so the layout leaves no empty space where the grid
                // would be.
                diaryContainer.visibility =
                    if (diary.pictures.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                // Grid per picture count: 1 is full width at 16:10, 2 is two 8:10 halves, 3 is a
                // wide square beside a narrow one with another below it, 4 is a 2x2 grid, and 5 is
                // two squares above three. Any other count adds no image views.
                when (diary.pictures.size) {
                    1 -> {
                        val image = ui.createCenterCropImageView()
                        imagesList.add(image)
                        diaryContainer.addView(image,
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToLeft = PARENT_ID
                                topToTop = PARENT_ID
                                rightToRight = PARENT_ID
                                dimensionRatio = "16:10"
                                validate()
                            })
                    }
                    2 -> {
                        val vl = listOf(
                            ui.createCenterCropImageView(),
                            ui.createCenterCropImageView()
                        )
                        imagesList.addAll(vl)
                        val guideline = o_2.k(diaryContainer, 0, 0, 0.5f, 3)
                        // vl[0] runs from the parent's left to the guideline and vl[1] from the
                        // guideline to the right; with width 0 and 8:10, each height follows its
                        // half width.
                        diaryContainer.addView(vl[0],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToLeft = PARENT_ID
                                topToTop = PARENT_ID
                                rightToLeft = guideline.existingOrNewId
                                dimensionRatio = "8:10"
                                validate()
                            })
                        diaryContainer.addView(
                            vl[1],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToRight = guideline.existingOrNewId
                                topToTop = PARENT_ID
                                rightToRight = PARENT_ID
                                dimensionRatio = "8:10"
                                validate()
                            })
                    }
                    3 -> {
                        val vl = listOf(
                            ui.createCenterCropImageView(),
                            ui.createCenterCropImageView(),
                            ui.createCenterCropImageView()
                        )

                        imagesList.addAll(vl)

                        // vl[0] and vl[1] form a horizontal chain weighted 2 to 1. At 900 px wide
                        // they get 600 and 300 px, each square.
                        diaryContainer.addView(
                            vl[0],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                topToTop = PARENT_ID
                                leftToLeft = PARENT_ID
                                rightToLeft = vl[1].existingOrNewId
                                horizontalWeight = 2.0f
                                dimensionRatio = "1:1"
                                validate()
                            })
                        diaryContainer.addView(
                            vl[1],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToRight = vl[0].existingOrNewId
                                topToTop = PARENT_ID
                                rightToRight = PARENT_ID
                                horizontalWeight = 1.0f
                                dimensionRatio = "1:1"
                                validate()
                            })
                        diaryContainer.addView(
                            vl[2],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                // vl[2] shares vl[1]'s left edge and the parent's right edge, so
                                // it matches vl[1]'s width and sits directly below it.
                                leftToLeft = vl[1].existingOrNewId
                                topToBottom = vl[1].existingOrNewId
                                rightToRight = PARENT_ID
                                dimensionRatio = "1:1"
                                validate()
                            })
                    }
                    4 -> {
                        val vl = listOf(
                            ui.createCenterCropImageView(),
                            ui.createCenterCropImageView(),
                            ui.createCenterCropImageView(),
                            ui.createCenterCropImageView()
                        )
                        imagesList.addAll(vl)
                        val guideline = o_2.k(diaryContainer, 0, 0, 0.5f, 3)
                        // Four squares split at the guideline: vl[0] and vl[1] form the top row,
                        // and vl[2] and vl[3] sit below them on the same halves.
                        diaryContainer.addView(
                            vl[0],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToLeft = PARENT_ID
                                topToTop = PARENT_ID
                                rightToLeft = guideline.existingOrNewId
                                dimensionRatio = "1:1"
                                validate()
                            })
                        diaryContainer.addView(
                            vl[1],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToRight = guideline.existingOrNewId
                                topToTop = PARENT_ID
                                rightToRight = PARENT_ID
                                dimensionRatio = "1:1"
                                validate()
                            })
                        diaryContainer.addView(
                            vl[2],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToLeft = PARENT_ID
                                topToBottom = vl[0].existingOrNewId
                                rightToLeft = guideline.existingOrNewId
                                dimensionRatio = "1:1"
                                validate()
                            })
                        diaryContainer.addView(
                            vl[3],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToRight = guideline.existingOrNewId
                                topToBottom = vl[1].existingOrNewId
                                rightToRight = PARENT_ID
                                dimensionRatio = "1:1"
                                validate()
                            })
                    }
                    5 -> {
                        val vl = listOf(
                            ui.createCenterCropImageView(),
                            ui.createCenterCropImageView(),
                            ui.createCenterCropImageView(),
                            ui.createCenterCropImageView(),
                            ui.createCenterCropImageView()
                        )
                        imagesList.addAll(vl)
                        // The top row chains vl[0] and vl[1] with equal weights, so each takes
                        // half the width. The bottom row chains vl[2] to vl[4], so each takes a
                        // third. At 900 px this gives 450 px squares above and 300 px squares
                        // below.
                        diaryContainer.addView(
                            vl[0],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToLeft = PARENT_ID
                                topToTop = PARENT_ID
                                rightToLeft = vl[1].existingOrNewId
                                horizontalWeight = 1.0f
                                dimensionRatio = "1:1"
                                validate()
                            })
                        diaryContainer.addView(
                            vl[1],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToRight = vl[0].existingOrNewId
                                topToTop = PARENT_ID
                                rightToRight = PARENT_ID
                                horizontalWeight = 1.0f
                                dimensionRatio = "1:1"
                                validate()
                            })
                        diaryContainer.addView(
                            vl[2],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToLeft = PARENT_ID
                                topToBottom = vl[0].existingOrNewId
                                rightToLeft = vl[3].existingOrNewId
                                horizontalWeight = 1.0f
                                dimensionRatio = "1:1"
                                validate()
                            })
                        diaryContainer.addView(
                            vl[3],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToRight = vl[2].existingOrNewId
                                topToBottom = vl[0].existingOrNewId
                                rightToLeft = vl[4].existingOrNewId
                                horizontalWeight = 1.0f
                                dimensionRatio = "1:1"
                                validate()
                            })
                        diaryContainer.addView(
                            vl[4],
                            diaryContainer.createConstraintLayoutParams(0, 0).apply {
                                leftToRight = vl[3].existingOrNewId
                                topToBottom = vl[0].existingOrNewId
                                rightToRight = PARENT_ID
                                horizontalWeight = 1.0f
                                dimensionRatio = "1:1"
                                validate()
                            })
                    }
                }


                // The picture map is walked in its own entry order, and entry i loads into
                // imagesList[i]. Until loading finishes, each view shows an opaque light gray
                // square.
                for ((index, entry) in diary.pictures.entries.withIndex()) {
                    try {
                        glideWith(ui.ctx)
                            .load(entry.value)
                            .placeholder(MaterialShapeDrawable().apply {
                                setFillColor(
                                    ColorStateList.valueOf(Color.argb(255, 241, 241, 241))
                                )
                                setCornerSize(0f)
                            })
                            .into(imagesList[index])
                    } catch (e: Exception) {
                    }
                }


                // A var because the overflow loop swaps in a new view for each continuation page.
                var messageView = ui.ctx.createIdentifiedView<TextView>().apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
                    setTextColor(Color.BLACK)
                    includeFontPadding = false
                    text = diary.message

                }
                pageContainerLayout.addView(
                    messageView,
                    LinearLayout.LayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    ).apply {
                        // Same 48 dp gap above the message as above the picture grid.
                        topMargin =
                            (pageContainerLayout.context.resources.displayMetrics.density * 48).toInt()
                    })

                // Measures the whole page, header and pictures included; if it fits, the diary
                // takes exactly one page.
                if (PdfLayoutUtils.fitsOnPage(ui, pageContainerLayout)) {
                    pages.add(pageContainerLayout)
                } else {
                    // The message is too long for one page: fill it character by character
                    // and continue on a new page whenever the current one overflows
                    val message = diary.message
                    var text = ""
                    // Adds one character at a time, and on overflow removes the last one and
                    // closes the page. The next page holds only a message view with no header,
                    // starting with that character. If "abcde" fits but "abcdef" does not, page
                    // one ends at "e" and page two starts with "f".
                    for (c in message) {
                        text += c
                        messageView.text = text
                        if (!PdfLayoutUtils.fitsOnPage(ui, pageContainerLayout)) {
                            messageView.text = text.dropLast(1)
                            pages.add(pageContainerLayout)

                            messageView = ui.ctx.createIdentifiedView<TextView>().apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
                                setTextColor(Color.BLACK)
                                includeFontPadding = false
                            }
                            pageContainerLayout = ui.ctx.createLinearLayout(LinearLayout.VERTICAL)
                            pageContainerLayout.addView(
                                messageView,
                                LinearLayout.LayoutParams(
                                    MATCH_PARENT,
                                    WRAP_CONTENT
                                ).apply {
                                    topMargin =
                                        (pageContainerLayout.context.resources.displayMetrics.density * 48).toInt()
                                })
                            text = c.toString()
                            messageView.text = text
                        }
                    }
                    // Adds the last partly filled page after the loop, whether or not it
                    // overflowed.
                    pages.add(pageContainerLayout)
                }

            }

            // Attaches nothing unless both the account and the selected day still match the
            // results.
            if (accountMatchCheck()) {

                val selectedDate =
                    ui.calendar.selectedDate
                if (
                    selectedDate == null ||
                    !selectedDate.toLocalDate().toLocalDate().isEqual(LocalDate.fromDateFields(byDate))
                ) {
                    return@let
                }

                // Replaces earlier pages rather than appending to them.
                ui.contentLayout.removeAllViews()
                pages.forEachIndexed { i, pageContainerLayout ->
                    val container = ui.contentLayout
                    pageContainerLayout.setBackgroundColor(Color.WHITE)

                    // Each side is padded by 16 scaled units; the width and height below add this
                    // padding to the content area.
                    PdfLayoutUtils.scaledWidth(ui, 16).also {
                        pageContainerLayout.setPadding(it, it, it, it)
                    }
                    val width = PdfLayoutUtils.getContentWidth(ui)
                        .let { pageContainerLayout.paddingLeft + it + pageContainerLayout.paddingRight }
                    // Every page gets the full maximum height whatever its content, so all cards
                    // are the same size.
                    val height = PdfLayoutUtils.getMaxPageHeight(ui)
                        .let { pageContainerLayout.paddingTop + it + pageContainerLayout.paddingBottom }
                    // Inflated without a parent, so the layout params set on addView below are the
                    // ones used.
                    val card = (container.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.__material_card_view, null, false) as MaterialCardView
                    card.setCardBackgroundColor(Color.WHITE)
                    card.strokeColor = PdfLayoutUtils.getLightGray(ui)
                    // Integer division: if scaledWidth returns 3, the stroke is 1 px.
                    card.strokeWidth = (
                        PdfLayoutUtils.scaledWidth(ui, 1) / 2
                        )
                    card.radius = PdfLayoutUtils.scaledWidth(ui, 16).toFloat()
                    card.addView(
                        pageContainerLayout,
                        FrameLayout.LayoutParams(width, height).apply {
                            gravity = -1
                        }
                    )
                    container.addView(
                        card,
                        LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            // Only cards after the first get a top margin, so spacing appears
                            // between cards but not above the list.
                            if (i != 0) {
                                topMargin =
                                    PdfLayoutUtils.scaledWidth(ui, 8)
                            }
                        }
                    )
                }

                ui.saveButton.show()
                ui.progressCard.visibility = View.GONE
                ui.offlineWarningText.visibility = View.GONE
                // Posted so the scroll runs after the new cards are laid out, showing the first
                // page.
                ui.scrollView.post {
                    ui.scrollView.scrollTo(0, 0)
                }

            }

        }

        // Refreshes the host when what is shown and the calendar disagree: pages shown while the
        // calendar has no entry for the day, or no pages while it has one.
        val listShown = ui.progressCard.visibility == View.GONE
        val hasEntry = ui.calendar.hasEntry(byDate)
        if (listShown && !hasEntry || !listShown && hasEntry) {
            exportDelegate?.get()?.refresh()
        }
    }

    /**
     * Returns the first child of a page card, which is the page layout added in showDiaries. Any
     * view that is not a MaterialCardView gives null. The result is weak, so the export does not
     * keep page views alive.
     */
    internal object FirstChildRefMapper : (View) -> WeakReference<View>? {
        override fun invoke(view: View): WeakReference<View>? {
            val card = view as? MaterialCardView
            return card?.getChildAt(0)?.let { WeakReference(it) }
        }

    }
}
