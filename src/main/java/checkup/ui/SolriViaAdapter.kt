/*
 * Binds a list of checkups into RecyclerView rows built from CheckupItemLayout, grouping
 * consecutive entries by day under caption rows. getItemViewType decides which rows start a new
 * group, onCreateViewHolder inserts the caption view into those rows, and onBindViewHolder fills
 * the caption only where that view is present. Each row gets an icon, label colours and an opacity
 * chosen by the checkup's status. A click on the row's last child is passed to the listener held
 * weakly in holderRef. Row ids are built from the account and information indexes.
 */
package checkup.ui

import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.tintColorOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.color
import app.ui.DateConverter
import org.joda.time.LocalDate
import splitties.dimensions.dip
import app.util2.getCurrentApplication
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.SolriVia
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2
import org.joda.time.Period
import org.joda.time.PeriodType
import java.lang.ref.WeakReference

class SolriViaAdapter(val account: Account) :
    RecyclerView.Adapter<SolriViaAdapter.SolriViaViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows across data changes, which requires getItemId to
        // return the same value for the same checkup every time.
        setHasStableIds(true)
    }

    /**
     * This is a plain field, so assigning a new list does not notify the adapter; callers have to
     * call a notify method afterwards.
     */
    @JvmField var checkups: List<SolriVia> = emptyList()

    override fun getItemCount(): Int {
        return checkups.size
    }

    override fun getItemId(position: Int): Long {
        val health = checkups[position]
        // For example, accountIndex 2 with informationIndex 5 gives 205; ids stay distinct only
        // while informationIndex stays below 100.
        return (health.accountIndex * 100).toLong() + health.informationIndex
    }

    override fun onBindViewHolder(holder: SolriViaViewHolder, position: Int) {
        val solriVia = checkups[position]

        val checkupInformation = solriVia.information as SolriViaInformationV2
        val checkupTargetAccount = account.extractAccount(solriVia.accountIndex)

        holder.views.apply {

            // The last child of the row layout is the clickable item body, whichever way the row
            // was built.
            rootLayout.getChildAt(rootLayout.childCount - 1)
                .setOnClickListener {
                    // The listener is looked up at click time, so a listener that is unset or
                    // already collected makes the click do nothing.
                    holderRef?.get()?.onCheckupSelected(solriVia)
                }


            // Only rows built with a caption show the date. The first row of the group without a
            // dayForSorting also gets a caption, which stays empty.
            if (rootLayout.getChildAt(0) is TextView) {
                // With these flags the caption shows the month and year but no day of the month.
                caption.text = solriVia.dayForSorting?.let { day ->
                    DateUtils.formatDateTime(
                        context,
                        day.time,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
                    )
                }.orEmpty()

            }

            val hasMemo = solriVia.memo.isNotBlank()

            // The bookmark icon appears only when the memo has visible text.
            bookmarkIcon.isGone = hasMemo.not()

            thumbnail.apply {
                setImageResource(
                    when (solriVia.status) {
                        SolriVia.NOT_YET -> R.drawable.ic_health_checkup_not_yet_40
                        SolriVia.DO -> R.drawable.ic_health_checkup_done_40
                        SolriVia.RESERVATION -> R.drawable.ic_health_checkup_reservation_40
                        else -> R.drawable.ic_health_checkup_will_not_40
                    }
                )

                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(thumbnail.tintColorOf()))
            }

            titleText.text = checkupInformation.name

            // The range is shown only when both recommended days are present; otherwise the label
            // is empty.
            primaryLabel.text = solriVia.recommendedStartDay?.let { DateConverter.toDateTime(it) }?.let { start ->
                solriVia.recommendedEndDay?.let { DateConverter.toDateTime(it) }
                    ?.let { endInclusive ->

                        getCurrentApplication().resources.getString(
                            R.string.format_recommend_day,
                            DateUtils.formatDateRange(
                                getCurrentApplication(), start.millis, endInclusive.millis + 1,
                                DateUtils.FORMAT_SHOW_DATE
                                    .or(DateUtils.FORMAT_SHOW_YEAR)
                                    .or(DateUtils.FORMAT_NUMERIC_DATE)
                            )
                        )
                    }
            }.orEmpty()


            // Only done and reserved checkups get a second label, holding the done date or the
            // reservation date and time; any other status leaves it empty.
            secondaryLabel.text = when (solriVia.status) {
                SolriVia.DO -> solriVia.doDay?.let { doDate ->
                    getCurrentApplication().resources.getString(
                        R.string.format_health_checkup_day,
                        DateUtils.formatDateTime(
                            getCurrentApplication(),
                            doDate.time,
                            DateUtils.FORMAT_SHOW_DATE
                                .or(DateUtils.FORMAT_SHOW_YEAR)
                                .or(DateUtils.FORMAT_NUMERIC_DATE)
                        )
                    )
                }.orEmpty()
                SolriVia.RESERVATION -> solriVia.reservationDay?.let { reservationDay ->
                    getCurrentApplication().resources.getString(
                        R.string.format_reservation_day,
                        DateUtils.formatDateTime(
                            getCurrentApplication(),
                            reservationDay.time,
                            DateUtils.FORMAT_SHOW_DATE.or(DateUtils.FORMAT_SHOW_TIME)
                                .or(DateUtils.FORMAT_SHOW_YEAR)
                                .or(DateUtils.FORMAT_ABBREV_TIME)
                                .or(DateUtils.FORMAT_NUMERIC_DATE)
                        )
                    )
                }.orEmpty()
                else -> ""
            }

            // The container is hidden when both labels are blank, and then the status block below
            // is skipped.
            labelContainer.isGone = primaryLabel.text.isBlank() && secondaryLabel.text.isBlank()
            // Views are recycled, so the opacity is reset first; otherwise a row last bound with
            // the dimmed status would stay at 0.38.
            rootLayout.getChildAt(rootLayout.childCount - 1).alpha = 1F

            if (labelContainer.isVisible) {
                when (solriVia.status) {
                    SolriVia.NOT_YET -> {
                        primaryLabel.setTextColor(primaryLabel.context.color(R.color.colorPrimary))
                        primaryLabel.isVisible = true
                        secondaryLabel.isGone = true
                        rootLayout.getChildAt(rootLayout.childCount - 1).alpha = 1F
                    }
                    SolriVia.DO -> {
                        primaryLabel.setTextColor(primaryLabel.context.color(R.color.colorMono3))
                        primaryLabel.isVisible = true

                        secondaryLabel.setTextColor(secondaryLabel.context.color(R.color.colorDone))
                        secondaryLabel.isVisible = true
                        rootLayout.getChildAt(rootLayout.childCount - 1).alpha = 1F
                    }
                    SolriVia.RESERVATION -> {
                        primaryLabel.setTextColor(primaryLabel.context.color(R.color.colorMono3))
                        primaryLabel.isVisible = true

                        secondaryLabel.setTextColor(secondaryLabel.context.color(R.color.colorReservation))
                        secondaryLabel.isVisible = true
                        rootLayout.getChildAt(rootLayout.childCount - 1).alpha = 1F
                    }
                    else -> {
                        primaryLabel.isGone = true
                        secondaryLabel.isGone = true
                        rootLayout.getChildAt(rootLayout.childCount - 1).alpha = 0.38F
                    }
                }
            }

            subtitleText.text = checkupInformation.annotation

            // The subtitle container is hidden when the annotation is blank.
            subtitleContainer.isGone = subtitleText.text.isBlank()

            // When this adapter's account has index 1000, each row is tagged with the name of the
            // account that the checkup belongs to.
            if (account.index == 1000) {
                tagView.visibility = View.VISIBLE
                tagView.text = "#${checkupTargetAccount.name}"
            } else {
                tagView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolriViaViewHolder =
        CheckupItemLayout(parent.context).let {

            // Type 0 rows get no caption. The instanceof check keeps the caption from being
            // inserted twice, and it puts the caption at index 0, where onBindViewHolder looks for
            // it.
            if (viewType != 0 && it.rootLayout.getChildAt(0) !is TextView) {

                it.rootLayout.addView(
                    it.caption,
                    0,
                    LinearLayout
                        .LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        .apply {
                            leftMargin =
                                it.context.dip(12)
                            rightMargin =
                                it.context.dip(12)
                            topMargin = it.context.dip(24)
                            bottomMargin =
                                it.context.dip(12)

                        })
            }

            SolriViaViewHolder(
                it
            )
        }

    class SolriViaViewHolder(val views: CheckupItemLayout) :
        RecyclerView.ViewHolder(views.rootLayout)


    /**
     * Returns 1 for a row that starts a new group and gets a caption, and 0 for a row that
     * continues the group of the row before it.
     */
    override fun getItemViewType(position: Int): Int {
        val personalInformation = checkups[position]

        val day = personalInformation.dayForSorting
        /**
         * Entries without a day form their own group: only the first of a run of them, or one at
         * position 0, returns 1.
         */
        if (day == null) {
            val previous = checkups.getOrNull(position - 1)
            if (previous != null && previous.dayForSorting == null) {
                return 0
            }
            return 1
        }

        val currentDay = LocalDate.fromDateFields(day)
        val previousDay = checkups
            .getOrNull(position - 1)
            ?.dayForSorting
            ?.let { LocalDate.fromDateFields(it) } ?: return 1

        /**
         * The count is in whole days between the two calendar dates, so entries on the same date
         * give 0 whatever their times; one day apart gives 1 and a new caption.
         */
        val period = Period(previousDay, currentDay, PeriodType.days())

        if (period.days == 0) {
            return 0
        }
        return 1
    }


    /**
     * Held weakly so the adapter does not keep the listener alive.
     */
    @JvmField var holderRef: WeakReference<CheckupListener>? = null

}
