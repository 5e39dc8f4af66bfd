/*
 * Holds one dated set of growth measurements for an account and moves it between Firestore,
 * Android parcels and per-measurement updates. Integer type codes in the companion pick one
 * measurement, and getValue, setValue, getDataToSet and getDataToDelete each branch on them. The
 * parcel constructor and writeToParcel copy the same fields in one fixed order and then pass the
 * document reference to BaseData. getDataToSet and getDataToDelete build field maps for a single
 * measurement, each with a server timestamp, and getReferenceId builds a document id from the type
 * code and the date.
 */
package com.briberix.www.parentingdiary.data.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.t_2
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.ServerTimestamp
import org.joda.time.Period
import org.joda.time.PeriodType
import java.util.Date
import java.util.HashMap
import app.ui.DateConverter

/**
 * The entered flags written by getDataToSet have no property here, so this annotation makes
 * Firestore skip them when mapping a document onto this class.
 */
@IgnoreExtraProperties
class SelteRex(
        var accountIndex: Int = -1,
        var date: Date = Date(),
        var stature: Double? = null,
        var weight: Double? = null,
        var bmi: Double? = null,
        var headCircumference: Double? = null,
        var chestCircumference: Double? = null,
        @ServerTimestamp var timestamp: Date? = null
) : BaseData(), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; readSerializable gives back
     * null where null was written, so unrecorded measurements stay null.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readSerializable() as Date,
            source.readSerializable() as Double?,
            source.readSerializable() as Double?,
            source.readSerializable() as Double?,
            source.readSerializable() as Double?,
            source.readSerializable() as Double?,
            source.readSerializable() as Date?
    ) {
        // The document reference is read after every field, matching writeToParcel, which writes
        // it last; moving either call shifts every value read after it.
        readDocumentReference(source)
    }

    /**
     * Counts whole days from birthday to date and scales them to months with a 365-day year: 730
     * days gives 730 / 365 * 12 = 24.0. A date before the birthday gives a negative result.
     */
    @Exclude
    fun getMonths(birthday: Date): Float {
        return Period(
                DateConverter.toDateTime(birthday),
                DateConverter.toDateTime(date),
                PeriodType.days()
        ).days / 365.0f * 12.0f * 1000.0f / 1000.0f
    }

    /**
     * Returns the measurement for a type code, which is null when not recorded; GROWTH_RATE and
     * any unknown code throw IllegalStateException.
     */
    @Exclude
    fun getValue(type: Int): Double? {
        return when (type) {
            STATURE -> stature
            WEIGHT -> weight
            BMI -> bmi
            HEAD_CIRCUMFERENCE -> headCircumference
            CHEST_CIRCUMFERENCE -> chestCircumference
            else -> throw IllegalStateException("Record type is invalid")
        }
    }

    /**
     * Uses the same day count as getMonths without the factor 12, so 730 days gives 2.0 and 183
     * days about 0.501.
     */
    @Exclude
    fun getYears(birthday: Date): Float {
        return Period(
                DateConverter.toDateTime(birthday),
                DateConverter.toDateTime(date),
                PeriodType.days()
        ).days / 365.0f * 1000.0f / 1000.0f
    }

    /**
     * There is no branch for BMI, GROWTH_RATE or unknown codes, so those calls leave the record
     * unchanged.
     */
    @Exclude
    fun setValue(type: Int, value: Double) {
        when (type) {
            STATURE -> stature = value
            WEIGHT -> weight = value
            HEAD_CIRCUMFERENCE -> headCircumference = value
            CHEST_CIRCUMFERENCE -> chestCircumference = value
        }
    }

    /**
     * This order defines the parcel layout that the Parcel constructor reads back; a change here
     * must be matched there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(accountIndex)
        dest.writeSerializable(date)
        dest.writeSerializable(stature)
        dest.writeSerializable(weight)
        dest.writeSerializable(bmi)
        dest.writeSerializable(headCircumference)
        dest.writeSerializable(chestCircumference)
        dest.writeSerializable(timestamp)

        writeDocumentReference(dest)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Type codes do not follow field order: BMI is 3, and GROWTH_RATE, 4, has no stored field in
     * this class.
     */
    companion object {
        const val STATURE: Int = 0
        const val WEIGHT: Int = 1
        const val HEAD_CIRCUMFERENCE: Int = 2
        const val BMI: Int = 3
        const val GROWTH_RATE: Int = 4
        const val CHEST_CIRCUMFERENCE: Int = 5

        /**
         * JvmField exposes this as a static field, which Android looks up by the name CREATOR when
         * rebuilding parcels.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelteRex> {
            override fun createFromParcel(source: Parcel): SelteRex {
                return SelteRex(source)
            }

            override fun newArray(size: Int): Array<SelteRex?> {
                return arrayOfNulls(size)
            }
        }

        // Record type followed by the start of the day in milliseconds
        fun getReferenceId(type: Int, date: Date): String {
            val start = t_2.h(DateConverter.toDateTime(date)).toDate()
            // The type is padded to two digits, so type 1 with a start of 1000 ms gives "01_1000".
            return String.format("%02d_%d", type, start.time)
        }

        /**
         * Builds the map for writing one measurement: server timestamp, accountIndex, the date
         * passed through t_2.h, then an enteredX flag of true and the value. For example, WEIGHT
         * with 3.2 adds enteredWeight = true and weight = 3.2. A code without a branch, such as
         * GROWTH_RATE, adds only the first three entries.
         */
        fun getDataToSet(type: Int, accountIndex: Int, date: Date, value: Double): HashMap<String, Any> {
            return hashMapOf<String, Any>().apply {
                put(SelteRex::timestamp.name, FieldValue.serverTimestamp())
                put(SelteRex::accountIndex.name, accountIndex)
                // Uses the same t_2.h call as getReferenceId, so the stored date and the document
                // id come from one day value.
                put(SelteRex::date.name, t_2.h(DateConverter.toDateTime(date)).toDate())
                @Suppress("IMPLICIT_CAST_TO_ANY")
                when (type) {
                    STATURE -> {
                        put("entered${SelteRex::stature.name.capitalize()}", true)
                        put(SelteRex::stature.name, value)
                    }
                    WEIGHT -> {
                        put("entered${SelteRex::weight.name.capitalize()}", true)
                        put(SelteRex::weight.name, value)
                    }
                    BMI -> {
                        put("entered${SelteRex::bmi.name.capitalize()}", true)
                        put(SelteRex::bmi.name, value)
                    }
                    HEAD_CIRCUMFERENCE -> {
                        put("entered${SelteRex::headCircumference.name.capitalize()}", true)
                        put(SelteRex::headCircumference.name, value)
                    }
                    CHEST_CIRCUMFERENCE -> {
                        put("entered${SelteRex::chestCircumference.name.capitalize()}", true)
                        put(SelteRex::chestCircumference.name, value)
                    }
                }
            }
        }

        /**
         * Removes one measurement and its entered flag with FieldValue.delete() markers while
         * refreshing the timestamp; the markers apply when the map is used in an update or a
         * merging set. accountIndex and date are not touched, and an unmatched code leaves only
         * the timestamp entry.
         */
        fun getDataToDelete(type: Int): HashMap<String, Any> {
            return hashMapOf<String, Any>().apply {
                put(SelteRex::timestamp.name, FieldValue.serverTimestamp())
                @Suppress("IMPLICIT_CAST_TO_ANY")
                when (type) {
                    STATURE -> {
                        put("entered${SelteRex::stature.name.capitalize()}", FieldValue.delete())
                        put(SelteRex::stature.name, FieldValue.delete())
                    }
                    WEIGHT -> {
                        put("entered${SelteRex::weight.name.capitalize()}", FieldValue.delete())
                        put(SelteRex::weight.name, FieldValue.delete())
                    }
                    BMI -> {
                        put("entered${SelteRex::bmi.name.capitalize()}", FieldValue.delete())
                        put(SelteRex::bmi.name, FieldValue.delete())
                    }
                    HEAD_CIRCUMFERENCE -> {
                        put("entered${SelteRex::headCircumference.name.capitalize()}", FieldValue.delete())
                        put(SelteRex::headCircumference.name, FieldValue.delete())
                    }
                    CHEST_CIRCUMFERENCE -> {
                        put("entered${SelteRex::chestCircumference.name.capitalize()}", FieldValue.delete())
                        put(SelteRex::chestCircumference.name, FieldValue.delete())
                    }
                }
            }
        }
    }
}
