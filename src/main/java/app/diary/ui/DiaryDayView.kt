/*
 * Builds the whole view tree of a diary day screen in code: a calendar above a zoomable vertical
 * list of records, with a save button, an empty-state panel and a progress overlay stacked in one
 * frame. Children added later to that frame draw above earlier ones, so the empty panel covers the
 * list and the progress card covers everything whenever each is made visible. Callers fill
 * listLayout through the nullable section fields and the builder helpers, and clear() drops those
 * references and empties the list before another day is bound. The text helpers turn a record and
 * its setting into a title with amount and duration, and into a time or date range.
 */
package app.diary.ui

import app.util.AppHelper
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ActivityColors
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.extensions.createFab
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.vipulasri.timelineview.TimelineView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import com.otaliastudios.zoom.ZoomLayout
import app.ui.ColorResolver
import app.ui.DateConverter
import app.firestore.callbacks.LinearLayoutFactory
import app.calendar.CalendarView
import org.joda.time.Period
import org.joda.time.PeriodType
import material.TextAppearanceHelper
import app.locale.UnitHolder
import app.prefs.UnitFormatter
import ids.ConstraintIdFactory
import app.dalnenor.ConstraintLayoutFactoryKt
import app.dalnenor.FrameLayoutFactoryKt
import app.dalnenor.ViewBuilderKt
import app.widget.LayoutUtils
import app.widget.ViewFactory
import ui3.Screen
import app.channel.AgeFormatter
import app.channel.ImageSize
import java.util.Date

/**
 * All views are created eagerly in field initializers, which run in declaration order, so
 * rootLayout must stay below calendarView, zoomLayout, saveButton, scrollView and progressCard,
 * and zoomLayout and scrollView must stay below listLayout and the two message views they add.
 */
class DiaryDayView(context: Context) : Screen, ChartDataSource {

    companion object {
        /**
         * Slightly translucent overlay, so the content beneath stays faintly visible while the
         * spinner shows.
         */
        private const val PROGRESS_CARD_ALPHA = 0.9f
        /**
         * A stroke width of zero draws the card with no outline.
         */
        private const val PROGRESS_CARD_STROKE_WIDTH = 0
    }

    override val context: Context = context

    /**
     * With no id, the view is not found by id lookups and Android does not save or restore its
     * state by id.
     */
    @JvmField val calendarView: CalendarView = CalendarView(ActivityColors.wrapContext(context, 0)).apply {
        id = View.NO_ID
    }

    /**
     * Holds the day's rows; clear() empties it, and the scope listener in init checks its child
     * count to decide whether a zoom reset is needed.
     */
    val listLayout: LinearLayout =
            LinearLayoutFactory.createLinearLayout(ActivityColors.wrapContext(context, 0), View.NO_ID
                    , LinearLayout.VERTICAL)

    /**
     * Inflated with no parent and attachToRoot false, so the layout params used are the ones given
     * when rootLayout adds it; the list is its only child, so the whole list pans and zooms as
     * one.
     */
    val zoomLayout: ZoomLayout =
            ((ActivityColors.wrapContext(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.__zoom_layout, null, false) as ZoomLayout).apply {
                // Wrap-content in both directions lets the list grow larger than the viewport,
                // which is the area the zoom layout pans across.
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = -1 }
                addView(listLayout, params)
            }

    val offlineWarningView: TextView = (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
            , TextView::class.java, View.NO_ID) as TextView).apply {
        id = R.id.offline_view_warning_message_text_view
        // Converts 8 dp to pixels with the screen density: at density 2.0 the top padding is 16
        // px.
        setPadding(paddingLeft, (context.resources.displayMetrics.density * 8).toInt(), paddingRight, paddingBottom)
        gravity = Gravity.CENTER
        setTextColor(ColorResolver.getColor(context, R.color.colorError))
        textSize = 12.0f
        setText(R.string.error_msg_offline_mode)
        // Shown by the screen's showOfflineView while there is no network.
        visibility = View.GONE
    }

    /**
     * Message shown on the empty panel; the padding set below separates it from the image above
     * it.
     */
    val emptyMessageView: TextView = (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
            , TextView::class.java, View.NO_ID) as TextView).apply {
        TextAppearanceHelper.setTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body1)
        setPadding(paddingLeft, (24 * context.resources.displayMetrics.density).toInt(), paddingRight, paddingBottom)
        gravity = Gravity.CENTER
        setTextColor(ActivityColors.primaryTextColor(this))
        // A multiplier of 1.1 adds ten percent of extra line spacing for multi-line messages.
        setLineSpacing(0.0f, 1.1f)
        setText(R.string.error_msg_enter_day)
    }

    /**
     * Empty-state panel placed above the zoom layout and save button; being clickable and
     * focusable, it consumes touches so they do not reach the views beneath it while it is
     * visible.
     */
    val scrollView: NestedScrollView =
            NestedScrollView(ActivityColors.wrapContext(context, 0), null).apply {
                id = View.NO_ID
                // Fill-viewport stretches the child to the full height, so the centered content
                // sits mid-screen rather than at the top.
                isFillViewport = true
                isClickable = true
                isFocusable = true

                val emptyLayout = LinearLayoutFactory.createLinearLayout(ActivityColors.wrapContext(context, 0)
                        , View.NO_ID, LinearLayout.VERTICAL).apply {
                    // An opaque surface background hides the list behind the panel.
                    setBackgroundColor(ActivityColors.surfaceColor(this))
                    gravity = Gravity.CENTER
                    val padding = (context.resources.displayMetrics.density * 16).toInt()
                    setPadding(padding, padding, padding, padding)
                }

                emptyLayout.addView((ViewBuilderKt.createIdentifiedView(emptyLayout.context, 0
                        , ActivityColors.viewFactory(emptyLayout.context), ImageView::class.java, View.NO_ID) as ImageView).apply {
                    setImageResource(R.drawable.ic_story_100)
                    // The image tint uses the theme's accent color, whatever colors the drawable
                    // itself has.
                    imageTintList = ColorStateList.valueOf(ActivityColors.accentColor(this))
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT))

                // the message view is added first, then the warning below it
                emptyLayout.addView(offlineWarningView, LayoutUtils.addViewWithParams(
                        emptyLayout, emptyMessageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT), ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT))

                // Match-parent together with fill-viewport makes the panel cover the whole frame
                // area.
                addView(emptyLayout,
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                                , ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = -1 })
            }

    /**
     * Full-area loading overlay, inflated with no parent like the zoom layout; it stays hidden
     * until a caller makes it visible.
     */
    val progressCard: MaterialCardView =
            ((ActivityColors.wrapContext(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.__material_card_view, null, false) as MaterialCardView).apply {
                alpha = PROGRESS_CARD_ALPHA
                strokeWidth = PROGRESS_CARD_STROKE_WIDTH
                // A zero corner radius keeps square corners so the overlay fills its area edge to
                // edge.
                radius = 0.0f
                setCardBackgroundColor(ActivityColors.surfaceColor(this))
                // Inner frame that centers the spinner in both directions inside the card.
                addView(FrameLayoutFactoryKt.createFrameLayout(ActivityColors.wrapContext(context, 0), View.NO_ID).apply {
                    addView(ViewFactory.createView(context, 0, ActivityColors.viewFactory(context)
                            , ProgressBar::class.java, null, android.R.attr.progressBarStyle, View.NO_ID) as ProgressBar
                            , FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER })
                }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = -1 })
                visibility = View.GONE
            }

    /**
     * A var, but only the button created here is added to rootLayout; assigning another button
     * later does not place it in the layout.
     */
    var saveButton: FloatingActionButton = createFab().apply {
        setImageResource(R.drawable.ic_save_white_24dp)
        hide()
    }

    /**
     * Vertical column with the calendar on top and a frame below it, whose children stack in add
     * order: zoom layout, save button, empty panel, progress card.
     */
    val rootLayout: FrameLayout = FrameLayoutFactoryKt.createFrameLayout(ActivityColors.wrapContext(context, 0), View.NO_ID).apply {
        addView(LinearLayoutFactory.createLinearLayout(ActivityColors.wrapContext(context, 0), View.NO_ID
                , LinearLayout.VERTICAL).apply {
            addView(calendarView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // 12 dp gaps above and below the calendar, computed the same way as the other dp
                // values.
                topMargin = (context.resources.displayMetrics.density * 12).toInt()
                bottomMargin = (12 * context.resources.displayMetrics.density).toInt()
            })

            addView(FrameLayout(ActivityColors.wrapContext(context, 0)).apply {
                id = View.NO_ID
                // Children of this frame may draw beyond their own bounds.
                clipChildren = false

                addView(zoomLayout, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = -1
                    // 8 dp inset on the left, right and bottom of the zoomable area.
                    leftMargin = (context.resources.displayMetrics.density * 8).toInt()
                    rightMargin = leftMargin
                    bottomMargin = (8 * context.resources.displayMetrics.density).toInt()
                })

                addView(saveButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Pinned to the bottom-end corner with a 16 dp margin; end follows the layout
                    // direction, so it is the left corner in right-to-left layouts.
                    gravity = Gravity.BOTTOM or Gravity.END
                    val margin = (context.resources.displayMetrics.density * 16).toInt()
                    leftMargin = margin
                    topMargin = margin
                    rightMargin = margin
                    bottomMargin = margin
                })

                // Added after the save button, so the visible empty panel also covers the button.
                addView(scrollView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = -1 })

                addView(progressCard, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = -1 })

            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT))

        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = -1 })
    }

    /**
     * Always the same rootLayout instance, created once with this object.
     */
    override val root: View get() = rootLayout

    /**
     * The zoom reset is skipped when the list is empty; post queues it on the view's message
     * queue, so it runs after the current callback, and zoomTo with false jumps to zoom 1.0
     * without animating.
     */
    init {
        // reset the zoom when the calendar scope changes while records are shown
        calendarView.setOnScopeChangeListener {
            if (listLayout.childCount != 0) {
                zoomLayout.post {
                    zoomLayout.zoomTo(1.0f, false)
                }
            }
        }
    }

    /**
     * Per-day views that callers build and attach; all stay null or empty until set and are reset
     * by clear().
     */
    var header: ConstraintLayout? = null
    var contentLayout: LinearLayout? = null
    @JvmField var sectionLayout: LinearLayout? = null
    @JvmField var footerLayout: LinearLayout? = null
    @JvmField var barChart: HorizontalBarChart? = null
    @JvmField var summaryLayout: LinearLayout? = null
    /**
     * clear() swaps in new lists rather than emptying these, so a list a caller still holds keeps
     * its old rows.
     */
    @JvmField var entryRows: ArrayList<LinearLayout> = arrayListOf()
    @JvmField var pendingRows: ArrayList<LinearLayout> = arrayListOf()

    /**
     * Builds a new header and stores it in header without adding it to listLayout, so the caller
     * must attach it. The date sits at the top right, the name under the date and the birthday
     * line under the name, both to the right of a square image on the left.
     */
    fun bindAccountHeader(account: Account, date: Date) {
        header = ConstraintLayoutFactoryKt.createConstraintLayout(ActivityColors.wrapContext(context, 0), View.NO_ID).apply {
            val imageView = (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
                    , ImageView::class.java, View.NO_ID) as ImageView).apply {
                // The account image is requested at 90 by 90 dp, in pixels for this screen's
                // density.
                account.setAccountImage(this, ImageSize(
                        (context.resources.displayMetrics.density * 90).toInt()
                        , (90 * context.resources.displayMetrics.density).toInt()))
            }

            val dateView = (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
                    , TextView::class.java, View.NO_ID) as TextView).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32.0f)
                setTextColor(PdfLayoutUtils.getPrimaryColor(this@DiaryDayView))
                gravity = Gravity.CENTER
                includeFontPadding = false

                // Numeric date with the year, placed into the record-date format string.
                text = context.resources.getString(R.string.format_record_date
                        , DateUtils.formatDateTime(context, date.time
                        , DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR))
            }

            val nameView = (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
                    , TextView::class.java, View.NO_ID) as TextView).apply {
                setTypeface(null, Typeface.BOLD)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 44.0f)
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
                text = context.resources.getString(R.string.export_title, account.name)
                includeFontPadding = false
            }

            val birthdayView = (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
                    , TextView::class.java, View.NO_ID) as TextView).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32.0f)
                setTextColor(PdfLayoutUtils.getDarkGray(this@DiaryDayView))
                gravity = Gravity.CENTER
                includeFontPadding = false

                // The birthday date and the age in months, weeks and days, all measured up to the
                // given date, are joined on one line by a format string.
                val age = AgeFormatter.instance
                val birthday = account.birthday
                val birthdayStr = DateUtils.formatDateTime(context, birthday.time,
                        DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
                val ageMonths = AgeFormatter.`formatAgeInMonths$default`(age, account, date, false, 4)
                val ageWeeks = age.formatAgeInWeeks(account, date)
                val ageDays = age.formatAgeInDays(account, date)

                text = context.resources.getString(R.string.format_birthday_age_single_line
                        , birthdayStr, ageMonths, ageWeeks, ageDays)
            }

            // Anchored to the parent's top and right edges, where zero stands for the parent.
            addView(dateView, AppHelper.createConstraintLayoutParams(this
                    , ViewGroup.LayoutParams.WRAP_CONTENT, 0).apply {
                topToTop = 0
                rightToRight = 0
                validate()
            })

            // Zero width and height with a 1:1 ratio: the height spans from the top of the name to
            // the bottom of the birthday line, and the width is made equal to it.
            addView(imageView, AppHelper.createConstraintLayoutParams(this, 0, 0).apply {
                dimensionRatio = "1:1"
                leftToLeft = 0
                topToTop = ConstraintIdFactory.viewId(nameView)
                bottomToBottom = ConstraintIdFactory.viewId(birthdayView)
                validate()
            })

            addView(nameView, AppHelper.createConstraintLayoutParams(this
                    , ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The name starts right of the image after a small gap and sits directly under the
                // date.
                val startMargin = PdfLayoutUtils.getSmallSpacing(this@DiaryDayView)
                leftToRight = ConstraintIdFactory.viewId(imageView)
                leftMargin = startMargin
                topToBottom = ConstraintIdFactory.viewId(dateView)
                validate()
            })

            addView(birthdayView, AppHelper.createConstraintLayoutParams(this
                    , ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The birthday line keeps the same left gap and sits a tiny gap below the name.
                val startMargin = PdfLayoutUtils.getSmallSpacing(this@DiaryDayView)
                leftToRight = ConstraintIdFactory.viewId(imageView)
                leftMargin = startMargin
                val spacing = PdfLayoutUtils.getTinySpacing(this@DiaryDayView)
                topToBottom = ConstraintIdFactory.viewId(nameView)
                topMargin = spacing
                validate()
            })
        }
    }

    /**
     * Resets only the per-day content; the calendar, the empty panel, the progress card and the
     * save button keep their current state.
     */
    fun clear() {
        header = null
        contentLayout = null
        sectionLayout = null
        footerLayout = null
        barChart = null
        summaryLayout = null
        entryRows = arrayListOf()
        pendingRows = arrayListOf()

        listLayout.removeAllViews()
    }

    /**
     * The second setPadding reads back the top padding from the first, so both apply: at density
     * 2.0 the title gets 96 px above and 24 px below.
     */
    fun createSectionTitle(title: String): TextView {
        return (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
                , TextView::class.java, View.NO_ID) as TextView).apply {
            setTypeface(null, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32.0f)
            setTextColor(Color.BLACK)
            text = title
            isAllCaps = true
            includeFontPadding = false
            setPadding(paddingLeft, (48 * context.resources.displayMetrics.density).toInt(), paddingRight, paddingBottom)
            setPadding(paddingLeft, paddingTop, paddingRight, (12 * context.resources.displayMetrics.density).toInt())
        }
    }

    /**
     * Plain black 28 dp label with no font padding, matching the text size of the timeline rows.
     */
    fun createLabelView(label: String): TextView {
        return (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
                , TextView::class.java, View.NO_ID) as TextView).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28.0f)
            setTextColor(Color.BLACK)
            text = label
            includeFontPadding = false
        }
    }

    /**
     * The name comes from the setting, with null taken as an empty string. An amount is added only
     * for the four bottle and pumping statuses and for baby foods, each with its own unit
     * formatter; every other status has no amount.
     */
    fun formatRecordTitle(record: MiveVo, setting: MiveVoSetting): String {
        val name = setting.name ?: ""
        val amount = when (record.status) {
            MiveVo.BOTTLE_BREAST_MILK, MiveVo.BOTTLE_POWDERED_MILK,
            MiveVo.BREAST_PUMPING_LEFT, MiveVo.BREAST_PUMPING_RIGHT -> {
                UnitFormatter.formatFeedingAmount(UnitHolder.INSTANCE, record.amount)
            }

            MiveVo.BABY_FOODS -> UnitFormatter.formatBabyFoodsAmount(UnitHolder.INSTANCE, record.amount)

            else -> ""
        }

        // trim removes whitespace at either end of the formatted name and amount.
        var title = context.resources.getString(R.string.format_name_amount, name, amount).trim()

        // append the duration of period records
        if (record.recordType == 1) {
            // Records with recordType 1 need a non-null endTime; a null there throws
            // NullPointerException.
            val duration = Period(DateConverter.toDateTime(record.startTime)
                    , DateConverter.toDateTime(record.endTime!!), PeriodType.minutes())
            // The period counts minutes only and is split here: 135 gives 2 h 15 min and the
            // hours-minutes format, 45 gives minutes only, 120 gives hours only, and 0 gives the
            // minutes format with 0.
            val hours = duration.minutes / 60
            val minutes = duration.minutes % 60

            val durationStr = when {
                hours == 0 -> context.resources.getString(R.string.format_minutes, minutes)
                minutes == 0 -> context.resources.getString(R.string.format_hours, hours)
                else -> context.resources.getString(R.string.format_hours_minutes, hours, minutes)
            }

            // The duration is appended after the name and amount, wrapped by the parentheses
            // format string.
            title += context.resources.getString(R.string.format_single_string_parentheses, durationStr)
        }

        return title
    }

    /**
     * Shows only the time when the record lies in the given day, and adds a numeric date when it
     * does not.
     */
    fun formatTimeRange(record: MiveVo, date: Date): String {
        var format = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_TIME
        val formattedTime: String

        if (!record.isIn(date)) {
            format = format or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE
        }

        val endTime = record.endTime
        // A recordType 1 record with an end time is shown as a start-to-end range, with the end
        // passed one millisecond later; any other record shows only its start.
        if (endTime != null && record.recordType == 1) {
            format = format or DateUtils.FORMAT_NUMERIC_DATE
            formattedTime = DateUtils.formatDateRange(
                    context, record.startTime.time, (endTime.time + 1), format)
        } else {
            formattedTime = DateUtils.formatDateTime(context, record.startTime.time, format)
        }

        return formattedTime
    }

    /**
     * One timeline row: a term label at the top, a marker line across the full width 18 dp down,
     * and status, time and memo texts stacked below it. The marker takes the setting's color, and
     * the line shape comes from viewType and lineType.
     */
    class RecordTimelineItemView(
            context: Context, setting: MiveVoSetting
            , viewType: Int, lineType: Int) : ConstraintLayout(context), ChartDataSource {

        val timelineView: TimelineView =
                ((ActivityColors.wrapContext(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.__timeline_view, null, false) as TimelineView).apply {
                    setLineOrientation(0)
                    setMarkerSize((resources.displayMetrics.density * 24).toInt())
                    setLineWidth((4 * resources.displayMetrics.density).toInt())
                    // The init block calls initLine again with the type derived from viewType and
                    // lineType, replacing the NORMAL type set here.
                    startLineColor = PdfLayoutUtils.getPrimaryColor(this@RecordTimelineItemView)
                    initLine(TimelineView.NORMAL)
                    endLineColor = PdfLayoutUtils.getPrimaryColor(this@RecordTimelineItemView)
                    initLine(TimelineView.NORMAL)
                    setLineStyle(0)
                }

        val termTextView: TextView = (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
                , TextView::class.java, View.NO_ID) as TextView).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21.0f)
            setTextColor(PdfLayoutUtils.getDarkGray(this@RecordTimelineItemView))
            includeFontPadding = false
        }

        val statusTextView: TextView = (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
                , TextView::class.java, View.NO_ID) as TextView).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28.0f)
            setTextColor(Color.BLACK)
            includeFontPadding = false
            // The small right padding keeps the text off the row's right edge; time and memo use
            // the same padding.
            setPadding(paddingLeft, paddingTop, PdfLayoutUtils.getSmallSpacing(this@RecordTimelineItemView), paddingBottom)
        }

        val timeTextView: TextView = (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
                , TextView::class.java, View.NO_ID) as TextView).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28.0f)
            setTextColor(PdfLayoutUtils.getDarkGray(this@RecordTimelineItemView))
            includeFontPadding = false
            setPadding(paddingLeft, paddingTop, PdfLayoutUtils.getSmallSpacing(this@RecordTimelineItemView), paddingBottom)
        }

        val memoTextView: TextView = (ViewBuilderKt.createIdentifiedView(context, 0, ActivityColors.viewFactory(context)
                , TextView::class.java, View.NO_ID) as TextView).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28.0f)
            setTextColor(PdfLayoutUtils.getDarkGray(this@RecordTimelineItemView))
            includeFontPadding = false
            setPadding(paddingLeft, paddingTop, PdfLayoutUtils.getSmallSpacing(this@RecordTimelineItemView), paddingBottom)
        }

        init {
            // Turning off clipping lets children, such as the marker, draw outside this row's
            // bounds and padding.
            clipChildren = false
            clipToPadding = false

            timelineView.initLine(TimelineView.getTimeLineViewType(viewType, lineType))
            timelineView.setMarkerColor(setting.color)
            addView(termTextView, AppHelper.createConstraintLayoutParams(this
                    , ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topToTop = 0
                leftToLeft = 0
                // A 24 dp left margin indents the term label from the row's left edge.
                leftMargin = (24 * resources.displayMetrics.density).toInt()
                rightToRight = 0
                validate()
            })

            // Zero width with left and right tied to the parent stretches the timeline across the
            // row.
            addView(timelineView, AppHelper.createConstraintLayoutParams(this
                    , 0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topToTop = 0
                topMargin = (18 * resources.displayMetrics.density).toInt()
                leftToLeft = 0
                rightToRight = 0
                validate()
            })

            // Status, time and memo each hang a tiny gap below the view above them, so the three
            // stack in that order.
            addView(statusTextView, AppHelper.createConstraintLayoutParams(this
                    , 0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val spacing = PdfLayoutUtils.getTinySpacing(this@RecordTimelineItemView)
                topToBottom = ConstraintIdFactory.viewId(timelineView)
                topMargin = spacing
                leftToLeft = 0
                rightToRight = 0
                validate()
            })

            addView(timeTextView, AppHelper.createConstraintLayoutParams(this
                    , 0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val spacing = PdfLayoutUtils.getTinySpacing(this@RecordTimelineItemView)
                topToBottom = ConstraintIdFactory.viewId(statusTextView)
                topMargin = spacing
                leftToLeft = 0
                rightToRight = 0
                validate()
            })

            addView(memoTextView, AppHelper.createConstraintLayoutParams(this
                    , 0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val spacing = PdfLayoutUtils.getTinySpacing(this@RecordTimelineItemView)
                topToBottom = ConstraintIdFactory.viewId(timeTextView)
                topMargin = spacing
                leftToLeft = 0
                rightToRight = 0
                // Tying the memo's bottom to the parent closes the vertical chain, so a
                // wrap-content row is tall enough to include the memo.
                bottomToBottom = 0
                validate()
            })
        }

    }

}
