/*
 * Shows immunization checkups in a RecyclerView, one row per SolriVia, grouped under month
 * headers. getItemViewType compares each item's dayForSorting with the item before it to decide
 * whether the row opens a new group. onCreateViewHolder then puts a header TextView at the top of
 * that row's layout. onBindViewHolder treats a TextView as the first child as the sign of a header
 * row. Binding fills the icon, vaccine texts, recommended date ranges, status time and annotation
 * sections from the checkup and its ImmunizationInformationV2, and sends clicks to a weakly held
 * ImmunizationEventListener.
 */
package app.immunization2

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.R as DexterR
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.SolriVia
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2
import java.lang.ref.WeakReference
import java.util.Locale
import app.ui.ColorResolver
import app.ui.DateConverter
import app.util2.getCurrentApplication

class ImmunizationAdapter(private val account: Account) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type for rows that open a group; every other row uses type 1.
         */
        private const val HEADER_TYPE = 2
    }

    class ViewHolder(val binding: ItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Held weakly, so once the listener is collected, clicks on rows and color boxes do nothing.
     */
    var listener: WeakReference<ImmunizationEventListener>? = null
    /**
     * A plain var: assigning a new list does not notify the adapter, so the caller must do that
     * after setting it.
     */
    var checkups: List<SolriVia> = emptyList()

    /**
     * Loaded on first use, which happens only when a "WHO" row is bound; it is indexed 1-based by
     * information.index.
     */
    private val vaccineNames by lazy {
        getCurrentApplication().resources.getStringArray(R.array.immunization_vaccines)
    }
    private val annotationNames by lazy {
        getCurrentApplication().resources.getStringArray(R.array.immunization_annotations)
    }

    init {
        // Stable ids let RecyclerView match rows across updates by getItemId instead of by
        // position.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = this.checkups.size

    override fun getItemId(position: Int): Long {
        val checkup = this.checkups[position]
        // Combines both indexes into one id, for example account 2 and information 7 give 207; ids
        // stay distinct only while informationIndex stays within 0..99.
        return (checkup.accountIndex * 100).toLong() + checkup.informationIndex
    }

    /**
     * The result depends on the previous item, so changing one item can change the next row's
     * type. For example, items in March, March, April, undated, undated give header, 1, header,
     * header, 1. A dated item after an undated one also gets a header, and the first undated item
     * after dated ones gets a header.
     */
    override fun getItemViewType(position: Int): Int {
        val checkup = this.checkups[position]

        // A header row starts wherever the sorting day differs from the preceding item's
        return if (checkup.dayForSorting
                ?.let { day ->
                    DateConverter.toDateTime(day) to this.checkups.getOrNull(position - 1)
                        ?.dayForSorting
                        ?.let { DateConverter.toDateTime(it) }
                }
                ?.let { (day, precedingDay) -> precedingDay == null || precedingDay.year != day.year || precedingDay.monthOfYear != day.monthOfYear }
                ?: (this.checkups.getOrNull(position - 1)?.let { it.dayForSorting != null } ?: true)
        ) HEADER_TYPE else 1
    }

    /**
     * The binding is built in code from the parent's context rather than inflated, and its root is
     * filled as a LinearLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLayoutBinding(parent.context)

        // The check keeps a second header from being inserted if the first child is already a
        // TextView.
        if (viewType == HEADER_TYPE && (binding.root.getChildAt(0) !is TextView))
            binding.root.addView(
                binding.headerTextView,
                0,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Margins are given in dp and converted to pixels by density; for example, 12
                    // dp at density 2.0 becomes 24 px.
                    leftMargin =
                        (12 * binding.ctx.resources.displayMetrics.density).toInt()
                    rightMargin = leftMargin
                    topMargin =
                        (24 * binding.ctx.resources.displayMetrics.density).toInt()
                    bottomMargin =
                        (12 * binding.ctx.resources.displayMetrics.density).toInt()
                }
            )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ViewHolder) return
        val checkup = this.checkups[position]
        // The cast throws if a checkup carries any other information type, so checkups must hold
        // only ImmunizationInformationV2 entries.
        val information = checkup.information as ImmunizationInformationV2
        val accountIndex = account.extractAccount(checkup.accountIndex)

        // The last child of the root is the row body below the optional header. It gets the item
        // click, and later the status dimming.
        holder.binding.root.getChildAt(holder.binding.root.childCount - 1).setOnClickListener {
            this.listener?.get()?.onItemClick(checkup)
        }

        // Only header rows have a TextView in front. The header shows month and year without the
        // day, or the as-required text when the checkup has no sorting day.
        if (holder.binding.root.getChildAt(0) is TextView) {
            holder.binding.headerTextView.apply {
                this.text =
                    checkup.dayForSorting
                        ?.let {
                            DateUtils.formatDateTime(
                                holder.binding.ctx,
                                it.time,
                                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY
                            )
                        } ?: holder.binding.ctx.resources.getString(R.string.as_required)
            }
        }

        // Locale.JAPAN.country is "JP". Rows with that country hide the info box; all other rows
        // show it and route its click to onInfoClick.
        if (information.country == Locale.JAPAN.country)
            holder.binding.colorBox.visibility = View.GONE
        else holder.binding.colorBox.apply {
            this.visibility = View.VISIBLE
            this.setOnClickListener {
                this@ImmunizationAdapter.listener?.get()?.onInfoClick(checkup)
            }
        }

        holder.binding.memo.visibility =
            if (checkup.memo.isNotBlank()) View.VISIBLE else View.GONE

        holder.binding.iconImage.run {
            // mutate() gives this view its own drawable state, so the color filter does not change
            // other users of the oval_white drawable.
            this.background = this.context.getDrawable(
                R.drawable.oval_white
            )!!.mutate().apply {
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    when (information.immunizationType) {
                        // Types 0, 1 and 2 each have their own color; any other value falls back
                        // to the fourth color.
                        0 -> ColorResolver.getColor(this@run.context, R.color.colorImmunizationType1)
                        1 -> ColorResolver.getColor(this@run.context, R.color.colorImmunizationType2)
                        2 -> ColorResolver.getColor(this@run.context, R.color.colorImmunizationType3)
                        else -> ColorResolver.getColor(this@run.context, R.color.colorImmunizationType4)
                    },
                    BlendModeCompat.SRC_ATOP
                )
            }

            // NOT_YET, DO and RESERVATION each have an icon; any other status gets the will-not
            // icon.
            this.setImageResource(
                when (checkup.status) {
                    SolriVia.NOT_YET -> R.drawable.ic_immunization_not_yet_40
                    SolriVia.DO -> R.drawable.ic_immunization_done_40
                    SolriVia.RESERVATION -> R.drawable.ic_immunization_reservation_40
                    else -> R.drawable.ic_immunization_will_not_40
                }
            )
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(
                    p_2.u(this)
                )
            )
        }

        holder.binding.infectiousDiseaseName.text =
            information.targetInfectiousDiseaseName
        holder.binding.vaccine.text =
            if (information.country == "WHO")
                // For "WHO" rows the vaccine text comes from the string array at index minus one,
                // and becomes empty when that index is out of range. Other countries use the
                // stored text.
                this.vaccineNames.getOrNull(information.index - 1) ?: ""
            else information.vaccineTypesAndMethods

        // When there is no disease name, the vaccine line is the only heading, so it gets Body1
        // instead of Body2.
        if (holder.binding.infectiousDiseaseName.text.isBlank()) {
            holder.binding.infectiousDiseaseName.visibility = View.GONE
            TextViewCompat.setTextAppearance(
                holder.binding.vaccine,
                DexterR.style.TextAppearance_MaterialComponents_Body1
            )
        } else {
            holder.binding.infectiousDiseaseName.visibility = View.VISIBLE
            TextViewCompat.setTextAppearance(
                holder.binding.vaccine,
                DexterR.style.TextAppearance_MaterialComponents_Body2
            )
        }
        // With no recommended start day the text is empty. An end before the start replaces the
        // whole text with the too-late message, and the second range is not checked then.
        holder.binding.recommendedDay.text =
            if (checkup.recommendedStartDay == null) ""
            else {
                val startDay = DateConverter.toDateTime(checkup.recommendedStartDay!!)
                val endDay = checkup.recommendedEndDay?.let { DateConverter.toDateTime(it) }
                // When endDay.isBefore(startDay) holds for the end and start days, the range text is
                // replaced by the too-late message.
                if (endDay != null && endDay.isBefore(startDay))
                    getCurrentApplication().resources.getString(R.string.error_msg_too_late_immunization)
                else {
                    val rangeText =
                        if (endDay != null) DateUtils.formatDateRange(
                            getCurrentApplication(),
                            startDay.millis,
                            endDay.millis + 1,
                            DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                        )
                        else DateUtils.formatDateTime(
                            getCurrentApplication(),
                            startDay.millis,
                            DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                        )
                    // The optional second range goes on a new line. If its end is before its
                    // start, it is left out without any message, and only the first range shows.
                    checkup.recommendedStartDay2
                        ?.let { DateConverter.toDateTime(it) }
                        ?.let { startDay2 ->
                            val endDay2 = checkup.recommendedEndDay2?.let { DateConverter.toDateTime(it) }
                            if (endDay2 != null && endDay2.isBefore(startDay2))
                                rangeText
                            else rangeText + "\n" + (
                                if (endDay2 != null) DateUtils.formatDateRange(
                                    getCurrentApplication(),
                                    startDay2.millis,
                                    endDay2.millis + 1,
                                    DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                                )
                                else DateUtils.formatDateTime(
                                    getCurrentApplication(),
                                    startDay2.millis,
                                    DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                                ))
                        }
                        ?: rangeText
                }
            }
        // DO shows the done date; RESERVATION shows date and abbreviated time. A missing day, or
        // any other status, leaves the text empty.
        holder.binding.statusTime.text = when (checkup.status) {
            SolriVia.DO -> checkup.doDay
                ?.let {
                    getCurrentApplication().run {
                        DateUtils.formatDateTime(
                            this,
                            it.time,
                            (DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
                        )
                    }
                }?.let {
                    getCurrentApplication().resources.getString(
                        R.string.format_immunization_day,
                        it
                    )
                } ?: ""
            SolriVia.RESERVATION -> checkup.reservationDay
                ?.let {
                    getCurrentApplication().run {
                        DateUtils.formatDateTime(
                            this,
                            it.time,
                            (DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)
                        )
                    }
                }?.let {
                    getCurrentApplication().resources.getString(
                        R.string.format_reservation_day,
                        it
                    )
                } ?: ""
            else -> ""
        }
        // The frame is hidden only when both the recommended text and the status text are blank.
        holder.binding.timeFrame.visibility = if (
            holder.binding.recommendedDay.text.isNotBlank() || holder.binding.statusTime.text.isNotBlank()
        ) View.VISIBLE else View.GONE

        // Colors, the indicator and the row dimming are set only while the frame is visible.
        if (holder.binding.timeFrame.visibility == View.VISIBLE)
            when (checkup.status) {
                SolriVia.NOT_YET -> {
                    holder.binding.statusLabel.setTextColor(ColorResolver.getColor(holder.binding.statusLabel.context, R.color.colorPrimary))
                    holder.binding.recommendedDay.setTextColor(ColorResolver.getColor(holder.binding.recommendedDay.context, R.color.colorPrimary))

                    holder.binding.statusIndicator.visibility = View.VISIBLE
                    holder.binding.statusTime.visibility = View.GONE
                    holder.binding.root.getChildAt(holder.binding.root.childCount - 1).alpha = 1.0f
                }
                SolriVia.DO -> {
                    holder.binding.statusLabel.setTextColor(ColorResolver.getColor(holder.binding.statusLabel.context, R.color.colorMono3))
                    holder.binding.recommendedDay.setTextColor(ColorResolver.getColor(holder.binding.recommendedDay.context, R.color.colorMono3))

                    holder.binding.statusIndicator.visibility = View.VISIBLE
                    holder.binding.statusTime.setTextColor(ColorResolver.getColor(holder.binding.statusTime.context, R.color.colorDone))
                    holder.binding.statusTime.visibility = View.VISIBLE
                    holder.binding.root.getChildAt(holder.binding.root.childCount - 1).alpha = 1.0f
                }
                SolriVia.RESERVATION -> {
                    holder.binding.statusLabel.setTextColor(ColorResolver.getColor(holder.binding.statusLabel.context, R.color.colorMono3))
                    holder.binding.recommendedDay.setTextColor(ColorResolver.getColor(holder.binding.recommendedDay.context, R.color.colorMono3))

                    holder.binding.statusIndicator.visibility = View.VISIBLE
                    holder.binding.statusTime.setTextColor(ColorResolver.getColor(holder.binding.statusTime.context, R.color.colorReservation))
                    holder.binding.statusTime.visibility = View.VISIBLE
                    holder.binding.root.getChildAt(holder.binding.root.childCount - 1).alpha = 1.0f
                }
                else -> {
                    holder.binding.statusIndicator.visibility = View.GONE
                    holder.binding.statusTime.visibility = View.GONE
                    // For statuses other than NOT_YET, DO and RESERVATION the row body is drawn at
                    // 38% opacity, and the status views are hidden.
                    holder.binding.root.getChildAt(holder.binding.root.childCount - 1).alpha = 0.38f
                }
            }

        // Holders are reused, so every section view is hidden and emptied before this row's
        // sections are filled.
        holder.binding.titleTextViews.forEach {
            it.visibility = View.GONE
        }
        holder.binding.contentTextViews.forEach {
            it.visibility = View.GONE
            it.text = ""
        }

        // For "WHO" rows the annotation comes from the string array, 1-based like the vaccine
        // names; other rows use the stored annotation.
        val description =
            if (information.country == "WHO") this.annotationNames.getOrNull(
                information.index - 1
            ) ?: ""
            else information.annotation

        if (description.isNotBlank()) {
            holder.binding.descriptionFrame.visibility = View.VISIBLE

            // For example, the lines "|A", "x", "y", "|B", "z" give title 0 = A, content 0 =
            // "x\ny", title 1 = B and content 1 = "z". Lines before the first cue use index -1 and
            // are dropped. Sections beyond the number of title or content views are dropped too.
            if (information.country == "WHO") {
                // Lines starting with the cue are section titles; the lines after them are their content
                description.lines()
                    .run {
                        var index = -1
                        val nameCue = "|"
                        forEach {
                            if (it.startsWith(nameCue)) {
                                index++
                                holder.binding.titleTextViews
                                    .getOrNull(index)?.apply {
                                        this.text = it.removePrefix(nameCue)
                                        this.setTypeface(null, Typeface.BOLD)
                                        this.visibility = View.VISIBLE
                                    }
                            } else {
                                holder.binding.contentTextViews
                                    .getOrNull(index)?.apply {
                                        // A blank content line leaves the text blank, so the next
                                        // line replaces it instead of being appended.
                                        if (this.text.isBlank()) {
                                            this.text = it
                                            this.visibility = View.VISIBLE
                                        } else this.append("\n$it")
                                    }
                            }
                        }
                    }
            } else {
                // Without section cues, the whole annotation goes into the first title view. The
                // typeface is set back to normal because "WHO" rows set it to bold.
                holder.binding.titleTextViews.getOrNull(0)?.apply {
                    this.text = description
                    this.setTypeface(null, Typeface.NORMAL)
                    this.visibility = View.VISIBLE
                }
            }
        } else holder.binding.descriptionFrame.visibility = View.GONE

        // When the adapter's own account has index 1000, each row is tagged with the name of the
        // account its checkup belongs to, as found by extractAccount from checkup.accountIndex.
        if (this.account.index == 1000) {
            holder.binding.accountName.apply {
                this.visibility = View.VISIBLE
                this.text = "#${accountIndex.name}"
            }
        } else {
            holder.binding.accountName.visibility = View.GONE
        }
    }
}
