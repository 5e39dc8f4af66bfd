/*
 * Fills a RecyclerView dashboard with one card per item type. The card order comes from a saved
 * comma list when its length fits the saved language, and from a fixed default otherwise. Callers
 * set the public data fields and the per-card progress visibilities, then notify. onBindViewHolder
 * reads those fields, together with each card's mode from SelectedUidPrefs, to fill the card.
 * clearAccount resets all shared fields and posts refreshes on mainHandler, and updateAll posts a
 * refresh for the first type-1 card through TabUpdater.
 */
package app.dashboard

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.TabUpdater
import app.mivevo.RecordFormatter
import app.locale.SelectedUidHolder
import app.locale.LocaleUtils
import app.locale.MainPrefsKeys
import app.locale.UnitHolder
import app.prefs.MainPrefs
import app.prefs.SelectedUidPrefs
import app.prefs.UnitFormatter
import material.TextAppearanceHelper
import app.ui.ColorResolver
import app.ui.DateConverter
import ids.existingOrNewId
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.DDay
import com.briberix.www.parentingdiary.data.firestore.Diary
import com.briberix.www.parentingdiary.data.firestore.SolriVia
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2
import ui2.FabHolder
import ui2.ItemHolder
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * The listener is held through a WeakReference, so every click handler looks it up with get() at
 * click time and does nothing once the listener has been collected.
 */
class DashboardAdapter(
    val listenerRef: WeakReference<MiveVoListener>
) : RecyclerView.Adapter<ItemHolder>() {

    /**
     * Cards in display order. The type of each item doubles as its view type, and the init block
     * fills the list once from preferences.
     */
    @JvmField val items = ArrayList<MainItem>()
    val pendingRecycles = ArrayList<ItemHolder>()
    /**
     * Invoked from every card's long-click view. The handler returns true even when this is null,
     * so the long press is always consumed.
     */
    var longClickListener: OnHolderLongClickListener? = null

    override fun getItemCount() = items.size

    fun interface OnHolderLongClickListener {
        fun onHolderLongClick(holder: ItemHolder)
    }

    /**
     * Resolved on first use; the init block passes it to MainPrefs to read the saved card order.
     */
    val config by lazy {
        MainPrefsKeys.INSTANCE
    }

    init {
        // The saved order is a comma-separated list of type numbers, such as "2,3,1,4,6,7,8,9";
        // mapNotNull drops any entry that does not parse as an Int.
        val sequence = MainPrefs.getMainItemSequence(config)
        val orderedKeys = sequence
            .split(",")
            .mapNotNull { it.toIntOrNull() }
            .takeIf {
                // The parsed list is kept only when its length equals the card count for the saved
                // language: 9 for Japanese, 10 for Korean and 8 otherwise. For example, "2,3,x,1"
                // leaves [2,3,1], whose size is 3, so the defaults below are used.
                val lang = LocaleUtils.getSavedLanguage()

                when (lang) {
                    Locale.JAPAN.language -> it.size == 9
                    Locale.KOREA.language -> it.size == 10
                    else -> it.size == 8
                }
            }

        // Korean lists every type from 0 to 9, Japanese leaves out 5, and other languages leave
        // out 0 and 5 and start with 2, 3, 1. Each chosen type then gets the value 2 when it is 0,
        // 1, or 4 outside Korean, and 1 otherwise; for example, type 4 gets 2 for Japanese and 1
        // for Korean.
        val defaultItems = when (LocaleUtils.getSavedLanguage()) {
            Locale.JAPAN.language -> listOf(0,1,2,3,4,6,7,8,9)
            Locale.KOREA.language -> listOf(0,1,2,3,4,5,6,7,8,9)
            else -> listOf(2,3,1,4,6,7,8,9)
        }

        // span size per card type
        val mainItems = (orderedKeys ?: defaultItems)
            .map { type ->
                MainItem(
                    type,
                    if (type != 0 && type != 1 &&
                        (type != 4 || LocaleUtils.getSavedLanguage() == Locale.KOREA.language)) 1 else 2
                )
            }

        // RecyclerView requires stable ids to be enabled before an observer is attached, and that
        // holds here in the constructor. getItemId below supplies the ids.
        setHasStableIds(true)
        items.clear()
        items.addAll(mainItems)
        notifyDataSetChanged()
        pendingRecycles.clear()
    }

    /**
     * Data drawn on the cards. Callers assign these fields, and each bind copies the one it needs
     * into a local before use; clearAccount sets them all back to null.
     */
    @JvmField var diary: Diary? = null
    @JvmField var dDay: DDay? = null
    @JvmField var account: Account? = null
    /**
     * Shown on the story card: 0 hides the badge, and 99 or more shows "99+".
     */
    @JvmField var unreadCount = 0

    @JvmField var latestTemperature: TemperatureRecord? = null
    /**
     * Both this field and solriVia are SolriVia objects. Their binds tell them apart by casting
     * information to ImmunizationInformationV2 or SolriViaInformationV2.
     */
    @JvmField var immunizationCheckup: SolriVia? = null
    @JvmField var solriVia: SolriVia? = null

    /**
     * Source of new stable ids. getAndIncrement hands out 0, 1, 2 and so on, in the order keys are
     * first requested.
     */
    var nextStableId = AtomicLong(0)
    /**
     * Keeps each key on the same id across binds; nothing in this class removes entries.
     */
    var stableIdMap = HashMap<String, Long>()

    /**
     * Passed to the type-1 card's nested adapter in every mode.
     */
    @JvmField var accounts = ArrayList<Account>()
    /**
     * The first part of each pair is trimmed before the story card shows it.
     */
    @JvmField var recentBabyStories: List<Pair<String, String>> = emptyList()
    /**
     * One visibility per row of the type-1 card, indexed in step with latestRecords; both have
     * four slots.
     */
    @JvmField var progressVisibility = Array(4) { View.GONE }

    /**
     * Used by the type-1 card's tracker and nested adapter, and by RecordFormatter.getTitle for
     * its row titles.
     */
    @JvmField var livingSettings: List<MiveVoSetting> = emptyList()
    @JvmField var ongoingRecords = ArrayList<MiveVo>()
    /**
     * Four slots; each non-null slot fills the matching row of the type-1 card.
     */
    @JvmField var latestRecords = arrayOfNulls<MiveVo>(4)

    /**
     * Each of these holds one card's progress-bar visibility, and a bind treats VISIBLE as loading
     * and blanks that card's text. They default to GONE, so cards show data or "-" until a caller
     * sets VISIBLE.
     */
    @JvmField var temperatureVisibility = View.GONE
    @JvmField var immunizationVisibility = View.GONE
    @JvmField var solriViaVisibility = View.GONE
    @JvmField var diaryVisibility = View.GONE
    @JvmField var dDayVisibility = View.GONE

    /**
     * A Handler built with no arguments uses the looper of the thread that first reads
     * mainHandler. clearAccount and updateAll post their refreshes through it.
     */
    val mainHandler by lazy {
        Handler()
    }

    /**
     * Items with a String payload are keyed by that string, others by their type. For example,
     * type 3 with no String payload uses the key "3"; if it is the first key requested it is
     * stored with 0, and every later call returns 0.
     */
    override fun getItemId(position: Int): Long {
        val type = items[position].type
        val key = items[position].payload as? String ?: type.toString()

        return stableIdMap.getOrPut(key) {
            nextStableId.getAndIncrement()
        }
    }

    /**
     * Because the item type is the view type, onCreateViewHolder switches on the same numbers the
     * saved order uses.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Types 0 to 8 each map to their own holder; any other value, including 9, builds the export
     * card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val context = parent.context
        return when (viewType) {
            0 -> StoryViewHolder(PrilaRexCard(context))
            1 -> MiveVoViewHolder(MiveVoView(context))
            2 -> ModeCardViewHolder(SelteRexCard(context))
            3 -> TemperatureViewHolder(TemperatureRecordLayout(context))
            4 -> ImmunizationViewHolder(ImmunizationCard(context))
            5 -> SolriViaViewHolder(SolriViaCard(context))
            6 -> DiaryViewHolder(DiaryCard(context))
            7 -> DDayViewHolder(DDayCard(context))
            8 -> ExtraViewHolder(WhiteNoiseCard(context))
            else -> PlaceholderViewHolder(ExportPdfCard(context))
        }
    }

    /**
     * Returns every data field and visibility to its empty state, so bound cards fall back to "-"
     * or blank text once the posted notify runs. The arrays are cleared in place rather than
     * replaced, so they keep their size of 4.
     */
    fun clearAccount() {
        accounts.clear()
        ongoingRecords.clear()

        temperatureVisibility = View.GONE
        for (i in progressVisibility.indices) {
            progressVisibility[i] = View.GONE
        }
        immunizationVisibility = View.GONE
        solriViaVisibility = View.GONE
        diaryVisibility = View.GONE
        dDayVisibility = View.GONE

        latestTemperature = null
        for (i in latestRecords.indices) {
            latestRecords[i] = null
        }
        immunizationCheckup = null
        solriVia = null
        diary = null
        dDay = null
        account = null

        // Posted rather than called directly, so the refresh runs on mainHandler's thread after
        // this method returns.
        mainHandler.post { notifyDataSetChanged() }

        // Type 10 has no case in onCreateViewHolder (it would fall to the export card), so these
        // items are removed on every reset. The removal is posted together with its notify, so
        // the list changes on the main thread immediately before the notify runs.
        mainHandler.post {
            items.removeAll { it.type == 10 }
            notifyDataSetChanged()
        }
    }

    /**
     * Refreshes only the first type-1 card, and returns early when the list has none, so
     * TabUpdater is never given -1.
     */
    fun updateAll() {
        val index = items.withIndex()
            .firstOrNull { (_, it) -> it.type == 1 }
            ?.index
            ?: -1

        if (index < 0) return

        // Passes this adapter, the found position, 1 and mainHandler; the scheduling itself
        // happens inside TabUpdater.
        TabUpdater.postItemUpdate(this@DashboardAdapter, index, 1, mainHandler)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]

        // Listeners are set again on every bind so they capture the item now at this position; a
        // recycled holder does not keep the handlers of its previous item.
        holder.clickView().setOnClickListener {
            listenerRef.get()?.onItemSelected(item)
        }

        holder.longClickView().setOnLongClickListener {
            longClickListener?.onHolderLongClick(holder)
            true
        }

        (holder.screen() as? FabHolder)?.fab?.setOnClickListener {
            // Only holders whose screen() is a FabHolder get this remove handler; for the others
            // the cast yields null and nothing is set.
            listenerRef.get()?.onItemRemoved(item)
        }

        // Each branch copies the shared fields into locals, sets the card's mode-dependent header,
        // then fills its text. Modes 1 and 2 choose between two visible header styles. Any other
        // value hides the header views and dims the card to alpha 0.38, and the data paths show
        // records only when the mode is not 0.
        when (holder) {
            is StoryViewHolder -> {
                val content = holder.content

                val unreadCount = unreadCount
                val stories = recentBabyStories

                // For example, 0 hides the badge, 5 shows "5" and 150 shows "99+".
                content.storyText.visibility = when (unreadCount) {
                    0 -> View.GONE
                    else -> View.VISIBLE
                }

                content.storyText.text = when {
                    unreadCount >= 99 -> "99+"
                    else -> "$unreadCount"
                }

                // An empty list does not update the story view, so it keeps the items it was last
                // given.
                if (stories.isNotEmpty()) {
                    content.recentStoryView.setItems(stories.map { Pair(it.first.trim(), it.second) })
                }
            }

            is ModeCardViewHolder -> {
                val content = holder.content

                // Mode 1 shows valueView and mode 2 shows actionButton. Other values hide both,
                // keep the last title constraint and dim the card.
                when (SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE)) {
                    1 -> {
                        content.valueView.visibility = View.VISIBLE
                        content.actionButton.visibility = View.GONE
                        // anchor the title to the header view that is shown
                        (content.titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightToLeft = content.valueView.existingOrNewId
                            // Assigning layoutParams back is what makes the view request a new
                            // layout; editing the params object alone does not.
                            content.titleView.layoutParams = this
                        }

                        content.card.alpha = 1f
                    }

                    2 -> {
                        content.valueView.visibility = View.GONE
                        content.actionButton.visibility = View.VISIBLE
                        (content.titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightToLeft = content.actionButton.existingOrNewId
                            content.titleView.layoutParams = this
                        }

                        content.card.alpha = 1f
                    }

                    else -> {
                        content.valueView.visibility = View.GONE
                        content.actionButton.visibility = View.GONE
                        content.card.alpha = 0.38f
                    }
                }

            }

            is TemperatureViewHolder -> {
                val content = holder.content

                val progress = temperatureVisibility
                val record = latestTemperature

                // Same header scheme as the mode card, with topLabel and addButton in place of
                // valueView and actionButton.
                val mode = SelectedUidPrefs.getTemperature(SelectedUidHolder.INSTANCE)
                when (mode) {
                    1 -> {
                        content.topLabel.visibility = View.VISIBLE
                        content.addButton.visibility = View.GONE
                        // anchor the title to the header view that is shown
                        (content.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightToLeft = content.topLabel.existingOrNewId
                            content.title.layoutParams = this
                        }

                        content.root.alpha = 1f
                    }

                    2 -> {
                        content.topLabel.visibility = View.GONE
                        content.addButton.visibility = View.VISIBLE
                        (content.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightToLeft = content.addButton.existingOrNewId
                            content.title.layoutParams = this
                        }

                        content.root.alpha = 1f
                    }

                    else -> {
                        content.topLabel.visibility = View.GONE
                        content.addButton.visibility = View.GONE
                        content.root.alpha = 0.38f
                    }
                }

                // Reading this visibility back from the view decides between the loading, data and
                // placeholder states below.
                content.progressBar.visibility = progress

                if (content.progressBar.visibility == View.VISIBLE) {
                    content.valueView.text = ""
                    content.valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    // Stopping the chronometer and dropping its listener keeps a recycled view
                    // from ticking with an older record.
                    content.timerView.stop()
                    content.timerView.setOnChronometerTickListener(null)
                    content.timerView.text = ""
                } else if (record != null && mode != 0) {
                    // The result of formatTemperature decides the path: non-empty text shows the
                    // value and starts the chronometer, and empty text falls back to "-".
                    content.timerView.apply { text = RecordFormatter.formatTemperature(record) }

                    if (content.timerView.text.isNotEmpty()) {
                        content.valueView.apply {
                            val unit = UnitHolder.INSTANCE

                            // Converted with the unit from UnitHolder before it is highlighted.
                            val value = UnitFormatter.formatBodyTemperature(unit, record.value)
                            setHighlightText(value)

                            when (record.takenAntipyretics) {
                                true -> {
                                    // The medicine icon is scaled to a square of the text size so
                                    // it lines up with the value; for example, a text size of 42
                                    // px gives a 42 x 42 bitmap.
                                    val size = textSize.toInt()
                                    val originalBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_medicine_48dp)
                                    val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, size, size, false)
                                    val drawable = BitmapDrawable(resources, resizedBitmap)
                                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

                                    // antipyreticsType 1 and 2 each pick their own tint, and every
                                    // other value uses the third color.
                                    val id = when (record.antipyreticsType) {
                                        1 -> R.color.colorAcetaminophen
                                        2 -> R.color.colorIbuprofen
                                        else -> R.color.colorDexibupropene
                                    }

                                    val color = ColorResolver.resolveColorStateList(context, id)
                                    TextAppearanceHelper.setCompoundDrawableTintList(this, color)
                                }
                                else -> setCompoundDrawables(null, null, null, null)
                            }
                        }

                        // Every tick goes to a TemperatureBinder built from this record and card.
                        // The start is posted, so it runs after the current bind pass.
                        content.timerView.setOnChronometerTickListener(TemperatureBinder(record, content))
                        content.timerView.post { content.timerView.start() }
                    } else {
                        content.valueView.text = "-"
                        content.valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                        content.timerView.stop()
                        content.timerView.setOnChronometerTickListener(null)
                        content.timerView.text = ""
                    }
                } else {
                    content.valueView.text = "-"
                    content.valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    content.timerView.stop()
                    content.timerView.setOnChronometerTickListener(null)
                    content.timerView.text = ""
                }

            }

            is MiveVoViewHolder -> {
                val content = holder.content

                val settings = livingSettings
                val acc = account
                val records = latestRecords
                val progress = progressVisibility
                val accounts = accounts
                val ongoingRecords = ongoingRecords

                // Mode 2 with an account shows the tracker and the ongoing list. Otherwise the
                // nested adapter is emptied and its listener set to null, so its rows cannot call
                // back.
                val mode = SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE)
                val latestTypes = MainPrefs.getLatestRecordTypes(MainPrefsKeys.INSTANCE)

                if (mode == 2 && acc != null) {
                    content.contentLayout.visibility = View.VISIBLE

                    content.tracker.bindData(settings, acc, ongoingRecords)

                    content.list.visibility = if (ongoingRecords.isNotEmpty()) View.VISIBLE else View.GONE

                    content.adapter.apply {
                        this.accounts = accounts
                        this.records = ongoingRecords
                        this.settings = settings
                        // The nested adapter gets the same weak reference, so its rows reach the
                        // same listener as the outer cards.
                        this.listener = listenerRef

                        notifyDataSetChanged()
                    }

                    content.countView.visibility = View.GONE
                    content.card.alpha = 1f
                } else {
                    content.contentLayout.visibility = View.GONE

                    content.adapter.apply {
                        this.accounts = accounts
                        this.records = emptyList()
                        this.settings = settings
                        this.listener = null

                        notifyDataSetChanged()
                    }

                    // countView shows only in mode 1; mode 0 also dims the card.
                    content.countView.visibility = if (mode == 1) View.VISIBLE else View.GONE
                    content.card.alpha = if (mode == 0) 0.38f else 1f
                }

                // Titles come from the saved latest-record types, one per index of content.titles.
                latestTypes
                    .forEachIndexed { index, type ->
                        val title = RecordFormatter.getTitle(type, settings)
                        content.titles[index].text = title
                    }

                // Slot i of latestRecords is drawn in title i, row i and progress bar i, with
                // progress[i] as its loading state.
                records
                    .forEachIndexed { index, record ->
                        val titleView = content.titles[index]
                        val rowView = content.rows[index]

                        val progressBar = content.progressBars[index]
                        progressBar.visibility = progress[index]

                        if (progressBar.visibility == View.VISIBLE) {
                            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                            rowView.stop()
                            rowView.setOnChronometerTickListener(null)
                            rowView.text = ""
                        } else {
                            if (record != null && mode != 0) {
                                // The status icon size is 14 dp in pixels, for example 28 px at
                                // density 2.0. A null icon clears the left drawable.
                                val size = (14 * content.context.resources.displayMetrics.density).toInt()
                                val statusIcon = RecordFormatter.createStatusIcon(record, size, null)

                                val iconDrawable = statusIcon?.let { icon ->
                                    BitmapDrawable(content.context.resources, icon)
                                }

                                titleView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)

                                rowView.apply { text = RecordFormatter.formatRecord(record) }

                                if (rowView.text.isNotEmpty()) {
                                    // Ticks go to a MiveVoBinder for this record, and the start is
                                    // posted, as on the temperature card.
                                    rowView.setOnChronometerTickListener(MiveVoBinder(record))
                                    rowView.post { rowView.start() }
                                } else {
                                    rowView.stop()
                                    rowView.setOnChronometerTickListener(null)
                                    rowView.text = "-"
                                }
                            } else {
                                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                                rowView.stop()
                                rowView.setOnChronometerTickListener(null)
                                rowView.text = "-"
                            }

                            // This path runs only when the bar is not VISIBLE. It turns an
                            // INVISIBLE setting into GONE, so the bar takes no space once data is
                            // drawn.
                            progressBar.visibility = View.GONE
                        }
                    }
            }

            is ImmunizationViewHolder -> {
                val content = holder.content

                val progress = immunizationVisibility
                val checkup = immunizationCheckup

                // Mode 1 shows the title and mode 2 hides it. Other values hide it and dim the
                // card.
                val mode = SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE)
                when (mode) {
                    1 -> {
                        content.title.visibility = View.VISIBLE

                        content.card.alpha = 1f
                    }

                    2 -> {
                        content.title.visibility = View.GONE

                        content.card.alpha = 1f
                    }

                    else -> {
                        content.title.visibility = View.GONE

                        content.card.alpha = 0.38f
                    }
                }

                content.progressBar.visibility = progress

                if (content.progressBar.visibility == View.VISIBLE) {
                    content.nextStatus.text = ""
                } else if (checkup != null && mode != 0) {
                    // If the information is not an ImmunizationInformationV2, this bind leaves
                    // nextValue and nextStatus unchanged.
                    val info = checkup.information as? ImmunizationInformationV2

                    info?.let {
                        // The country comes from the default locale; a blank country falls back by
                        // language. For example, language "ja" with no country gives "JP", and an
                        // unlisted language gives "", which takes the date path.
                        val locale = Locale.getDefault()
                        val country = locale.country
                            .takeIf { subtag -> subtag.isNotBlank() }
                            ?: when (locale.language) {
                                "ko" -> "KR"
                                "ja" -> "JP"
                                "in" -> "ID"
                                else -> ""
                            }

                        when (country) {
                            // For Korea only the plain label and the vaccine text are shown,
                            // without dates.
                            Locale.KOREA.country -> {
                                content.nextValue.setText(R.string.next_immunization)
                                content.nextStatus.setHighlightText(info.vaccineTypesAndMethods)
                            }

                            else -> {
                                // Both days are optional. A start and an end give a range, a start
                                // alone gives a single date, and no start shows the label with
                                // "-".
                                val startDate = checkup.recommendedStartDay?.let { DateConverter.toDateTime(it) }
                                val endDate = checkup.recommendedEndDay?.let { DateConverter.toDateTime(it) }

                                if (startDate != null) {
                                    if (endDate != null) {
                                        // The end is passed one millisecond later because
                                        // formatDateRange treats its end time as exclusive. Both
                                        // dates are shown in numeric form with the year.
                                        val formattedText = DateUtils.formatDateRange(
                                            content.context, startDate.millis, endDate.millis + 1,
                                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or
                                                    DateUtils.FORMAT_NUMERIC_DATE
                                        )

                                        // The label and the formatted date are combined through
                                        // the format_name_title string.
                                        content.nextValue.text = content.context.resources.getString(
                                            R.string.format_name_title,
                                            content.context.resources.getString(R.string.next_immunization),
                                            formattedText
                                        )

                                        content.nextStatus.setHighlightText(info.vaccineTypesAndMethods)
                                    } else {
                                        val formattedText = DateUtils.formatDateTime(
                                            content.context, startDate.millis,
                                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or
                                                    DateUtils.FORMAT_NUMERIC_DATE
                                        )

                                        content.nextValue.text = content.context.resources.getString(
                                            R.string.format_name_title,
                                            content.context.resources.getString(R.string.next_immunization),
                                            formattedText
                                        )

                                        content.nextStatus.setHighlightText(info.vaccineTypesAndMethods)
                                    }
                                } else {
                                    content.nextValue.setText(R.string.next_immunization)
                                    content.nextStatus.text = "-"
                                }
                            }
                        }
                    }
                } else {
                    content.nextStatus.text = "-"
                }
            }

            is SolriViaViewHolder -> {
                val content = holder.content

                val progress = solriViaVisibility
                val checkup = solriVia

                val mode = SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE)
                when (mode) {
                    1 -> {
                        content.title.visibility = View.VISIBLE

                        content.card.alpha = 1f
                    }

                    2 -> {
                        content.title.visibility = View.GONE

                        content.card.alpha = 1f
                    }

                    else -> {
                        content.title.visibility = View.GONE

                        content.card.alpha = 0.38f
                    }
                }

                content.progressBar.visibility = progress

                if (content.progressBar.visibility == View.VISIBLE) {
                    content.nextValue.text = ""
                } else if (checkup != null && mode != 0) {
                    // If the information is not a SolriViaInformationV2, nextValue keeps its
                    // previous text.
                    val information = checkup.information as? SolriViaInformationV2

                    if (information != null) {
                        content.nextValue.setHighlightText(information.name)
                    }
                } else {
                    content.nextValue.text = "-"
                }

            }

            is DiaryViewHolder -> {
                val content = holder.content

                val progress = diaryVisibility
                val diary = diary

                val mode = SelectedUidPrefs.getDiary(SelectedUidHolder.INSTANCE)
                when (mode) {
                    1 -> {
                        content.titleView.visibility = View.VISIBLE
                        content.actionButton.visibility = View.GONE
                        // anchor the text to the header view that is shown
                        (content.diaryText.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightToLeft = content.titleView.existingOrNewId
                            content.diaryText.layoutParams = this
                        }

                        content.card.alpha = 1f
                    }

                    2 -> {
                        content.titleView.visibility = View.GONE
                        content.actionButton.visibility = View.VISIBLE
                        (content.diaryText.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightToLeft = content.actionButton.existingOrNewId
                            content.diaryText.layoutParams = this
                        }

                        content.card.alpha = 1f
                    }

                    else -> {
                        content.titleView.visibility = View.GONE
                        content.actionButton.visibility = View.GONE

                        content.card.alpha = 0.38f
                    }
                }

                content.progressBar.visibility = progress

                if (content.progressBar.visibility == View.VISIBLE) {
                    content.subtitleView.text = ""
                    content.highlightableText.text = ""
                } else if (diary != null && mode != 0) {
                    // Multi-line messages become one line; for example, "Hi\nthere\n" is shown as
                    // "Hi there".
                    content.subtitleView.text = diary.message.trim().lines().joinToString(" ")

                    // diary.date.time is in epoch milliseconds, as formatDateTime expects.
                    val formattedText = DateUtils.formatDateTime(
                        content.context, diary.date.time,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE
                    )

                    content.highlightableText.setHighlightText(formattedText)
                } else {
                    content.subtitleView.text = "-"
                    content.highlightableText.text = ""
                }

            }

            is DDayViewHolder -> {
                val content = holder.content

                val progress = dDayVisibility
                val account = account
                val dDay = dDay

                val mode = SelectedUidPrefs.getDDay(SelectedUidHolder.INSTANCE)
                when (mode) {
                    1 -> {
                        content.titleView.visibility = View.VISIBLE
                        content.actionButton.visibility = View.GONE
                        // anchor the text to the header view that is shown
                        (content.dDayText.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightToLeft = content.titleView.existingOrNewId
                            content.dDayText.layoutParams = this
                        }

                        content.card.alpha = 1f
                    }

                    2 -> {
                        content.titleView.visibility = View.GONE
                        content.actionButton.visibility = View.VISIBLE
                        (content.dDayText.layoutParams as ConstraintLayout.LayoutParams).apply {
                            rightToLeft = content.actionButton.existingOrNewId
                            content.dDayText.layoutParams = this
                        }

                        content.card.alpha = 1f
                    }

                    else -> {
                        content.titleView.visibility = View.GONE
                        content.actionButton.visibility = View.GONE

                        content.card.alpha = 0.38f
                    }
                }

                content.progressBar.visibility = progress

                if (content.progressBar.visibility == View.VISIBLE) {
                    content.subtitleView.text = ""
                    content.highlightableText.text = ""
                } else if (dDay != null && mode != 0) {
                    content.subtitleView.apply { text = dDay.trimmedTitle }

                    // getDDay receives the current account, which is null after clearAccount.
                    content.highlightableText.setHighlightText(dDay.getDDay(account))
                } else {
                    content.subtitleView.text = "-"
                    content.highlightableText.text = ""
                }

            }

            is PlaceholderViewHolder -> {
                val content = holder.content

                // The card is dimmed only when the growth, temperature, immunization, SolriVia,
                // living and diary modes are all 0; if any one is not 0, it is fully opaque.
                val growthMode = SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE)
                val temperatureMode = SelectedUidPrefs.getTemperature(SelectedUidHolder.INSTANCE)
                val immunizationMode = SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE)
                val solriViaMode = SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE)
                val livingMode = SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE)
                val diaryMode = SelectedUidPrefs.getDiary(SelectedUidHolder.INSTANCE)

                when {
                    growthMode == 0 && temperatureMode == 0 &&
                            immunizationMode == 0 &&
                            solriViaMode == 0 &&
                            livingMode == 0 && diaryMode == 0 -> {
                        content.card.alpha = 0.38f
                    }

                    else -> {
                        content.card.alpha = 1f
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * screen() returns the card, which onBindViewHolder casts to FabHolder to wire its remove
     * button.
     */
    class StoryViewHolder(val content: PrilaRexCard) : ItemHolder(content) {
        override fun screen() = content
    }

    /**
     * This is the only holder that overrides clickView and longClickView, and it points both at
     * content.card.
     */
    class MiveVoViewHolder(val content: MiveVoView) : ItemHolder(content) {
        val clickTarget: View = content.card
        val longClickTarget: View = clickTarget

        override fun clickView() = clickTarget
        override fun longClickView(): View = longClickTarget

        override fun screen() = content
    }

    class ModeCardViewHolder(val content: SelteRexCard) : ItemHolder(content) {
        override fun screen() = content
    }

    class TemperatureViewHolder(val content: TemperatureRecordLayout) : ItemHolder(content) {
        override fun screen() = content
    }

    class ImmunizationViewHolder(val content: ImmunizationCard) : ItemHolder(content) {
        override fun screen() = content
    }

    class SolriViaViewHolder(val content: SolriViaCard) : ItemHolder(content) {
        override fun screen() = content
    }

    class DiaryViewHolder(val content: DiaryCard) : ItemHolder(content) {
        override fun screen() = content
    }

    class DDayViewHolder(val content: DDayCard) : ItemHolder(content) {
        override fun screen() = content
    }

    /**
     * Built for type 9 and for any type without its own case. Only its alpha depends on the six
     * feature modes.
     */
    class PlaceholderViewHolder(val content: ExportPdfCard) : ItemHolder(content) {
        override fun screen() = content
    }

    /**
     * Built for type 8. onBindViewHolder has no branch for it, so a bind only sets its click,
     * long-click and remove handlers.
     */
    class ExtraViewHolder(val content: WhiteNoiseCard) : ItemHolder(content) {
        override fun screen() = content
    }
}
