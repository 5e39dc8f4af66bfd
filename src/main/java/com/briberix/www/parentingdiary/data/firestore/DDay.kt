/*
 * Models a Firestore-mapped countdown entry tied to an account index, holding a target date, a
 * birthday and a title, and passes it between Android components as a Parcelable. Default entries
 * that do not fall on the birthday's month and day are moved back by the account's birthdayOffset
 * before display, and getDDay, getDateString and getDate all apply this rule. trimmedTitle and
 * isBirthday compare only the month and day of date against birthday. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them.
 */
package com.briberix.www.parentingdiary.data.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.t_2
import com.briberix.www.parentingdiary.R
import app.ui.DateConverter
import app.util2.getCurrentApplication
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.ServerTimestamp
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

/**
 * Extra fields in a stored document are ignored when mapping, and timestamp is left null so that
 * Firestore fills in the server time on write.
 */
@IgnoreExtraProperties
data class DDay(
        var accountIndex: Int = -1,
        var birthday: Date = Date(),
        var date: Date = Date(),
        var title: String = "",
        var isDefault: Boolean = true,
        @ServerTimestamp var timestamp: Date? = null
) : BaseData(), Parcelable {
    /**
     * Reads must follow writeToParcel's order: accountIndex, birthday, date, title, isDefault as a
     * byte, then timestamp, with BaseData's readDocumentReference last.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readString()!!,
            parcel.readByte() > 0,
            parcel.readSerializable() as Date?
    ) {
        readDocumentReference(parcel)
    }

    /**
     * Excluded from Firestore in both directions and not written to the parcel, so it is null
     * after unparcelling until it is set again.
     */
    @Exclude
    @get:Exclude
    @set:Exclude
    var account: Account? = null

    /**
     * Counts whole days from today to the target and labels the result. For example, a target
     * three days ahead gives "D-3" and calls before, a target two days past gives "D+2" and calls
     * after, and today gives "D-DAY" and calls equal. Each call runs at most one callback.
     */
    @Exclude
    fun getDDay(account: Account?, equal: () -> Unit = {}, after: () -> Unit = {}, before: () -> Unit = {}): String {
        val today = t_2.h(DateTime())
        var target = DateConverter.toDateTime(date)
        // Default, non-birthday entries with an account are moved back by birthdayOffset days, so
        // an offset of 1 turns a date on the 10th into the 9th.
        if (isDefault && !isBirthday && account != null) {
            target = target.minusDays(account.birthdayOffset)
        }

        val period = Period(today, target, PeriodType.days())
        return when {
            period.days == 0 -> {
                equal()
                "D-DAY"
            }
            period.days < 0 -> {
                after()
                "D+${abs(period.days)}"
            }
            period.days > 0 -> {
                before()
                "D-${period.days}"
            }
            else -> ""
        }
    }

    /**
     * Applies the same birthdayOffset shift as getDDay, then formats the result with the caller's
     * formatter.
     */
    @Exclude
    fun getDateString(account: Account?, dateFormatter: (DateTime) -> String): String {
        return if (isDefault && !isBirthday && account != null) {
            dateFormatter(t_2.h(DateConverter.toDateTime(date)).minusDays(account.birthdayOffset))
        } else {
            dateFormatter(DateConverter.toDateTime(date))
        }
    }

    /**
     * Default entries get a generated label, while custom entries keep their own title.
     */
    @get:Exclude
    val trimmedTitle: String
        get() = if (isDefault) {
            val currentDate = t_2.h(DateConverter.toDateTime(date))
            val birthdayInstant = t_2.h(DateConverter.toDateTime(birthday))

            // When the date falls on the birthday's month and day, the year difference picks an
            // ordinal string from 1 to 10. For example, birthday 2020-03-05 and date 2022-03-05
            // give second_birthday, and any other difference yields an empty string.
            if (currentDate.monthOfYear == birthdayInstant.monthOfYear && currentDate.dayOfMonth == birthdayInstant.dayOfMonth) {
                when (currentDate.year - birthdayInstant.year) {
                    1 -> getCurrentApplication().getString(R.string.first_birthday)
                    2 -> getCurrentApplication().getString(R.string.second_birthday)
                    3 -> getCurrentApplication().getString(R.string.third_birthday)
                    4 -> getCurrentApplication().getString(R.string.fourth_birthday)
                    5 -> getCurrentApplication().getString(R.string.fifth_birthday)
                    6 -> getCurrentApplication().getString(R.string.sixth_birthday)
                    7 -> getCurrentApplication().getString(R.string.seventh_birthday)
                    8 -> getCurrentApplication().getString(R.string.eighth_birthday)
                    9 -> getCurrentApplication().getString(R.string.ninth_birthday)
                    10 -> getCurrentApplication().getString(R.string.tenth_birthday)
                    else -> ""
                }
            } else {
                // Any other date shows the age in days, counted from birthday to date.
                val age = org.joda.time.Days.daysBetween(birthdayInstant, currentDate).days
                getCurrentApplication().getString(R.string.format_age_day, age)
            }
        } else {
            title
        }

    /**
     * The year is ignored, so an entry on the birthday itself (difference 0) also counts as a
     * birthday.
     */
    @get:Exclude
    val isBirthday: Boolean
        get() = t_2.h(DateConverter.toDateTime(date)).let {
            val birthdayInstant = t_2.h(DateConverter.toDateTime(birthday))
            if (it.monthOfYear == birthdayInstant.monthOfYear && it.dayOfMonth == birthdayInstant.dayOfMonth) {
                true
            } else {
                false
            }
        }

    /**
     * Uses the same shift rule as getDateString, but formats through java.util.Date with a
     * SimpleDateFormat.
     */
    @Exclude
    fun getDate(account: Account?, dateFormat: SimpleDateFormat): String = if (isDefault && !isBirthday && account != null) {
        dateFormat.format(t_2.h(DateConverter.toDateTime(date)).minusDays(account.birthdayOffset).toDate())
    } else {
        dateFormat.format(date)
    }

    override fun describeContents(): Int = 0

    /**
     * The parcel constructor depends on this write order, so adding a field means changing both in
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountIndex)
        parcel.writeSerializable(birthday)
        parcel.writeSerializable(date)
        parcel.writeString(title)
        // A boolean is stored as 1 or 0 and read back as true when the byte is greater than 0.
        parcel.writeByte((if (isDefault) 1 else 0).toByte())
        parcel.writeSerializable(timestamp)
        writeDocumentReference(parcel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DDay> = object : Parcelable.Creator<DDay> {
            override fun createFromParcel(source: Parcel): DDay = DDay(source)
            override fun newArray(size: Int): Array<DDay?> = arrayOfNulls(size)
        }
    }

}
