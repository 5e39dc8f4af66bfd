/*
 * Binds a list of diary records to timeline rows that are built in code, with one row per record.
 * Each bind looks up the record's setting by status to get the icon. It picks the line shape from
 * the row's position, formats the title and time through RecordFormatter and, when showDuration is
 * on, fills a badge with the gap to the following record. Stable ids come from each record's
 * document id through idMap and nextId, so a row keeps its identity when the list is replaced with
 * the same records in a new order.
 */
package app.chart2

import app.locale.SelectedUidHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.getCurrentApplication
import app.mivevo.autocomplete.ChartContentListener
import app.mivevo.autocomplete.RecordFormatter
import com.github.vipulasri.timelineview.TimelineView
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import app.prefs.SelectedUidPrefs
import timeline.TimelineItemView
import app.ui.DateConverter
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

/**
 * The adapter acts as a ChartContentListener and passes itself to every RecordFormatter call, so
 * those formatters read from this adapter.
 */
class TimelineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChartContentListener {

    class RecordViewHolder(
            val binding: TimelineItemView
    ) : RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * With stable ids RecyclerView matches rows across data changes, so getItemId must return
         * the same number for the same record each time.
         */
        setHasStableIds(true)
    }

    /**
     * This is a plain property with no notify call, so a new list shows only after a rebind is
     * triggered. Each record needs a non-null reference, or getItemId throws.
     */
    var records: List<MiveVo> = emptyList()

    @JvmField
    var parentRef: WeakReference<RecordClickCallback>? = null

    var settings: List<MiveVoSetting> = emptyList()

    var date: Date? = null

    var showDuration = true

    /**
     * Ids start at 0 and grow by one for each document id not seen before.
     */
    var nextId = AtomicLong(0)

    /**
     * This maps a document id to its stable id. An id seen again, for example after its record
     * moves from position 3 to 0, gets back the number it was first given.
     */
    var idMap = HashMap<String, Long>()

    override fun getItemCount(): Int {
        return records.size
    }

    // Stable ids are handed out per document id the first time it is seen
    override fun getItemId(position: Int): Long {
        return records[position].reference!!.id.let { id -> idMap[id] ?: nextId.getAndAdd(1L).also { idMap[id] = it } }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecordViewHolder

        val record = records[position]
        val status = record.status
        // The first setting whose status matches is used. With no match, the icon is hidden below.
        val setting = settings.find { it.status == status }

        with (holder.binding) {

            // The click listener goes on the row's last child, which must be a FrameLayout, and is
            // set only when getLiving returns 2.
            if (SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE) == 2) {
                (root as ViewGroup).let { it.getChildAt(it.childCount - 1) }.run {
                    this as FrameLayout
                    setOnClickListener(RecordClickListener(this@TimelineAdapter, record))
                }
            }

            // The library picks the line type from the position and the count, so the first and
            // last rows get different line ends.
            timelineView.initLine(TimelineView.getTimeLineViewType(position, records.size))

            if (setting != null) {
                icon.setImageDrawable(MiveVoSetting.getDrawable(setting, MiveVoSetting.IconUsage.General))
                icon.visibility = View.VISIBLE
            } else {
                // The drawable is cleared as well as hidden, so a recycled row does not show the
                // previous record's icon.
                icon.setImageDrawable(null)
                icon.visibility = View.GONE
            }

            alignMarker()

            title.text = RecordFormatter.formatRecordSummary(this@TimelineAdapter, record, setting)

            // Records that fall within the adapter's date use the default time format, and all
            // others use the format called with 16.
            date.text = if (record.isIn(this@TimelineAdapter.date)) {
                RecordFormatter.formatRecordTimeDefault(this@TimelineAdapter, record, 0, 2)
            } else {
                RecordFormatter.formatRecordTime(this@TimelineAdapter, record, 16)
            }

            with (description) {
                text = record.memo
                // A blank memo hides the field instead of leaving an empty line.
                visibility = if (record.memo.isBlank()) View.GONE else View.VISIBLE
            }

            // Shows the gap between this record and the next one
            badgeText.run {
                text = if (showDuration) {
                    records.getOrNull(position + 1)?.let { next ->
                        val startTimes = arrayListOf(record, next).sortedWith(RecordStartComparator())
                        val first = startTimes[0]
                        val second = startTimes[1]
                        // If the earlier record has no reference time, or the minute count is
                        // negative, the badge text stays null.
                        app.mivevo.RecordFormatter.getReferenceTime(first)
                                ?.let { firstTime ->
                                    org.joda.time.Period(
                                            DateConverter.toDateTime(firstTime),
                                            DateConverter.toDateTime(second.startTime),
                                            org.joda.time.PeriodType.minutes()
                                    ).minutes
                                            .takeIf { it >= 0 }
                                            ?.let { minutes ->
                                                val hours = minutes / 60
                                                // For example, 135 minutes gives 2 and 15 and uses
                                                // format_hours_minutes, 120 gives format_hours with
                                                // 2, 45 gives format_minutes, and 7 falls through to
                                                // null.
                                                val mins = minutes % 60
                                                if (hours == 0) {
                                                    if (mins >= 10) {
                                                        getCurrentApplication().resources.getString(R.string.format_minutes, mins)
                                                    } else {
                                                        // Gaps under ten minutes show no badge.
                                                        null
                                                    }
                                                } else {
                                                    if (mins == 0) {
                                                        getCurrentApplication().resources.getString(R.string.format_hours, hours)
                                                    } else {
                                                        getCurrentApplication().resources.getString(R.string.format_hours_minutes, hours, mins)
                                                    }
                                                }
                                            }
                                }
                    }
                } else {
                    null
                }
                // Null text reads back as empty, so the badge is hidden on the last row, for a
                // short or negative gap, and when showDuration is off.
                visibility = if (text.isBlank()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // viewType is ignored, and every row is a TimelineItemView built from the parent's
        // context.
        return RecordViewHolder(
                binding = TimelineItemView(context)
        )
    }

}
