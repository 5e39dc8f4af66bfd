/*
 * Holds one account record that Firestore maps directly, and converts it to and from JSON and
 * Parcel. It also works out an age in months and draws an avatar. An account whose index is
 * ALL_ACCOUNT_INDEX is a combined account that carries a list of sub-accounts in accounts. When
 * that list has two or more entries, the avatar code loads up to four sub-account pictures with
 * Glide, crops them and tiles them onto a white bitmap; in every other case it shows the account's
 * own picture cropped to a circle, or a default drawable. getAccountThumbnail blocks the calling
 * thread until the images arrive. setAccountImage loads the combined images on a background
 * coroutine and sets the ImageView on the main thread. The Parcel writer and the Parcel
 * constructor must keep the same field order.
 */
package com.briberix.www.parentingdiary.data.firestore

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.ServerTimestamp
import app.util2.getCurrentApplication
import com.bumptech.glide.Glide
import com.briberix.www.parentingdiary.R
import org.joda.time.DateTime
import app.extensions.BitmapCropper
import imaging.BitmapFinisher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.channel.ImageSize
import org.joda.time.Days
import org.json.JSONException
import org.json.JSONObject
import app.ui.DateConverter
import kotlin.math.roundToInt
import java.util.ArrayList
import java.util.Date
import kotlin.math.round

/**
 * Firestore skips document fields that have no matching property; accounts is excluded from
 * mapping, so the sub-account list never reaches Firestore.
 */
@IgnoreExtraProperties
open class Account(
    var index: Int = -1,

    var name: String = "",

    var birthday: Date = Date(),

    /**
     * 性別
     */
    var gender: Int = 0,

    /**
     * 圖片路徑
     */
    var picture: String? = null,

    /**
     * 縮圖路徑
     */
    var thumbnail: String? = null,

    /**
     * 生日偏移
     */
    var birthdayOffset: Int = 0,

    uid: String = "",

    @ServerTimestamp
    var timestamp: Date? = null

) : BaseData(), Parcelable {

    // BaseData derives the uid from the reference; an account keeps its own
    private var uidValue: String = uid
    /**
     * Overrides BaseData so that the uid passed to the constructor, or set later, is returned as
     * it is.
     */
    override fun getUid(): String = uidValue
    fun setUid(uid: String) { uidValue = uid }

    // 所有帳號 (ALL_ACCOUNT_INDEX) 時, 其底下的帳號列表
    @Exclude @get:Exclude @set:Exclude var accounts: List<Account>? = null

    /**
     * Copies birthday and timestamp into new Date objects, so changing the copy's dates leaves the
     * original alone; the accounts list is shared between both, not copied.
     */
    @Exclude
    fun clone() = Account().also {
        it.index = index
        it.name = name
        it.birthday = Date(birthday.time)
        it.gender = gender
        it.picture = picture
        it.thumbnail = thumbnail
        it.birthdayOffset = birthdayOffset
        it.uid = uid
        it.accounts = accounts
        it.timestamp = timestamp?.time?.let { ts -> Date(ts) }
    }

    /**
     * A combined account returns the sub-account with the matching index, or itself when the list
     * is null or has no match; an ordinary account always returns itself. Example: a combined
     * account with sub-accounts of index 0 and 1 returns sub-account 1 for 1 and itself for 5.
     */
    @Exclude
    fun extractAccount(index: Int) = if (this.index == ALL_ACCOUNT_INDEX) accounts?.find { it.index == index } ?: this else this

    /**
     * The write order here must match the read order in the Parcel constructor: primary fields,
     * then the document reference, then the optional sub-account list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(index)
            writeString(name)
            writeSerializable(birthday)
            writeInt(gender)
            writeString(picture)
            writeString(thumbnail)
            writeInt(birthdayOffset)
            writeString(uid)
            writeSerializable(timestamp)
            writeDocumentReference(dest)
            // The flag byte keeps a null list apart from an empty one; the reader builds a list
            // only when the byte is above zero.
            writeByte(if (accounts != null) 1 else 0)
            accounts?.let {
                // The size is written so the reader can give the ArrayList its capacity before
                // filling it.
                writeInt(it.size)
                writeTypedList(accounts)
            }

        }
    }

    /**
     * Starts from default values and fills fields in order; the first missing or mistyped key ends
     * the outer try quietly, so fields set before it keep their values and later ones stay at
     * defaults.
     */
    constructor(json: JSONObject): this() {
        try {
            with(json) {
                index = getInt("index")
                name = getString("name")
                birthday = Date(getLong("birthday"))
                gender = getInt("gender")
                // takeUnless turns an explicit JSON null into a Kotlin null instead of keeping the
                // string getString returns for it.
                picture = getString("picture").takeUnless { isNull("picture") }
                // Has its own try, so JSON without a thumbnail key still goes on to read
                // birthdayOffset, uid and timestamp.
                try { thumbnail = getString("thumbnail").takeUnless { isNull("thumbnail") } }
                catch(e: Exception) { }
                birthdayOffset = getInt("birthdayOffset")
                uid = getString("uid")
                // When getJson wrote a null timestamp, getLong throws here; this is the last step,
                // so only timestamp is left null.
                timestamp = Date(getLong("timestamp"))
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Dates become epoch milliseconds and null strings become JSONObject.NULL; the sub-account
     * list and the document reference are not written.
     */
    @Exclude
    @Throws(JSONException::class)
    fun getJson(): JSONObject {
        val j = JSONObject()
        j.put("index", index)
        j.put("name", name)
        j.put("birthday", birthday.time)
        j.put("gender", gender)
        j.put("picture", picture ?: JSONObject.NULL)
        j.put("thumbnail", thumbnail ?: JSONObject.NULL)
        j.put("birthdayOffset", birthdayOffset)
        j.put("uid", uid)
        j.put("timestamp", timestamp?.time ?: JSONObject.NULL)
        return j
    }

    /**
     * Counts whole days from the start of the birthday's day to now and treats a year as 365 days.
     * The result is rounded to three decimals; for example, 100 days gives 100/365*12 = 3.28767,
     * which rounds to 3.288.
     */
    @Exclude
    fun getMonths(): Float {
        val days: Int = Days.daysBetween(DateConverter.toDateTime(birthday).withTimeAtStartOfDay(), DateTime()).days
        return (days / 365f * 12f * 1000f).roundToInt() / 1000f
    }

    /**
     * The end date is not moved to the start of its day, and the arithmetic uses doubles; for
     * example, 365 days gives exactly 12.0.
     */
    fun getMonths(to: Date): Float {
        val days: Int = Days.daysBetween(DateConverter.toDateTime(birthday).withTimeAtStartOfDay(), DateConverter.toDateTime(to)).days
        return round(days.toDouble() / 365 * 12 * 1000).toFloat() / 1000f
    }

    // loads the images synchronously
    @Exclude
    fun getAccountThumbnail(size: ImageSize): Bitmap {
        fun getDefaultAccountBitmap(): Bitmap =
            BitmapFactory.decodeResource(getCurrentApplication().resources, R.drawable.ic_colored_baby_90)!!

        val accounts = this.accounts
        // Tiling needs at least two sub-accounts; a combined account with zero or one sub-account
        // falls through and uses its own picture.
        return if (index == ALL_ACCOUNT_INDEX && (accounts?.size ?: 0) >= 2) {
            val bms = ArrayList<Bitmap>()
            // Only the first four sub-accounts are drawn.
            for (i in 0 until minOf((accounts?.size ?: 0), 4)) {
                // Pictures load at full size, with no override; a null path or any load failure is
                // replaced by the default drawable, which is decoded again each time.
                val bm = accounts!![i].picture?.let {
                    try {
                        Glide.with(getCurrentApplication())
                            .asBitmap()
                            .load(it)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        getDefaultAccountBitmap()
                    }
                } ?: getDefaultAccountBitmap()
                bms.add(bm)
            }

            val ll = ArrayList<Pair<Bitmap, Rect>>()
            val width = size.width
            val heigth = size.height
            // Two tiles split the image into left and right halves. Three tiles give the first
            // picture the full-height left half and stack the others on the right. Four tiles fill
            // the left column first, then the right. For 100x80, gap is 50 and h_gap is 40, giving
            // the four-tile rects (0,0,50,40), (0,40,50,80), (50,0,100,40) and (50,40,100,80).
            when (bms.size) {
                1 -> {
                    val bm1 = BitmapCropper.centerCrop(bms[0], size)
                    ll.add(Pair(bm1, Rect(0, 0, width, heigth)))
                }
                2 -> {
                    val gap = width / 2
                    val bm1 = BitmapCropper.centerCrop(bms[0], ImageSize(gap, heigth))
                    val bm2 = BitmapCropper.centerCrop(bms[1], ImageSize(gap, heigth))
                    ll.add(Pair(bm1, Rect(0, 0, gap, heigth)))
                    ll.add(Pair(bm2, Rect(gap, 0, width, heigth)))
                }
                3 -> {
                    val gap = width / 2
                    val h_gap = heigth / 2
                    val bm1 = BitmapCropper.centerCrop(bms[0], ImageSize(gap, heigth))
                    val bm2 = BitmapCropper.centerCrop(bms[1], ImageSize(gap, h_gap))
                    val bm3 = BitmapCropper.centerCrop(bms[2], ImageSize(gap, h_gap))
                    ll.add(Pair(bm1, Rect(0, 0, gap, heigth)))
                    ll.add(Pair(bm2, Rect(gap, 0, width, h_gap)))
                    ll.add(Pair(bm3, Rect(gap, h_gap, width, heigth)))
                }
                4 -> {
                    val gap = width / 2
                    val h_gap = heigth / 2
                    val bm1 = BitmapCropper.centerCrop(bms[0], ImageSize(gap, h_gap))
                    val bm2 = BitmapCropper.centerCrop(bms[1], ImageSize(gap, h_gap))
                    val bm3 = BitmapCropper.centerCrop(bms[2], ImageSize(gap, h_gap))
                    val bm4 = BitmapCropper.centerCrop(bms[3], ImageSize(gap, h_gap))
                    ll.add(Pair(bm1, Rect(0, 0, gap, h_gap)))
                    ll.add(Pair(bm2, Rect(0, h_gap, gap, heigth)))
                    ll.add(Pair(bm3, Rect(gap, 0, width, h_gap)))
                    ll.add(Pair(bm4, Rect(gap, h_gap, width, heigth)))
                }
            }

            val dst = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(dst)
            // A white fill shows wherever no tile is drawn.
            canvas.drawColor(Color.WHITE)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            ll.forEach {
                // With a null source rect, each crop is stretched to its destination rect; with an
                // odd width such as 101, the right tiles are cropped to 50 wide but drawn 51 wide.
                canvas.drawBitmap(it.first, null, it.second, paint)
            }
            BitmapFinisher.finish(dst)
        } else {
            // The single picture is cropped to a circle and scaled to the requested size.
            picture?.let {
                try {
                    Glide.with(getCurrentApplication())
                        .asBitmap()
                        .circleCrop()
                        .load(it)
                        .override(size.width, size.height)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    getDefaultAccountBitmap()
                }
            } ?: getDefaultAccountBitmap()
        }
    }

    @Exclude
    fun setAccountImage(imageView: ImageView, size: ImageSize) {
        fun getDefaultAccountBitmap(): Bitmap =
            BitmapFactory.decodeResource(getCurrentApplication().resources, R.drawable.ic_colored_baby_90)!!

        val accounts = this.accounts
        if (index == ALL_ACCOUNT_INDEX && (accounts?.size ?: 0) >= 2) {
            // GlobalScope.launch runs on Dispatchers.Default, so the blocking Glide get calls stay
            // off the main thread.
            GlobalScope.launch {
                //in background thread to get images
                val bms = ArrayList<Bitmap>()
                for (i in 0 until minOf((accounts?.size ?: 0), 4)) {
                    val bm = accounts!![i].picture?.let {
                        try {
                            Glide.with(getCurrentApplication())
                                .asBitmap()
                                .load(it)
                                .submit()
                                .get()
                        } catch (e: Exception) {
                            getDefaultAccountBitmap()
                        }
                    } ?: getDefaultAccountBitmap()
                    bms.add(bm)
                }

                val ll = ArrayList<Pair<Bitmap, Rect>>()
                val width = size.width
                val heigth = size.height
                when (bms.size) {
                    1 -> {
                        val bm1 = BitmapCropper.centerCrop(bms[0], size)
                        ll.add(Pair(bm1, Rect(0, 0, width, heigth)))
                    }
                    2 -> {
                        val gap = width / 2
                        val bm1 = BitmapCropper.centerCrop(bms[0], ImageSize(gap, heigth))
                        val bm2 = BitmapCropper.centerCrop(bms[1], ImageSize(gap, heigth))
                        ll.add(Pair(bm1, Rect(0, 0, gap, heigth)))
                        ll.add(Pair(bm2, Rect(gap, 0, width, heigth)))
                    }
                    3 -> {
                        val gap = width / 2
                        val h_gap = heigth / 2
                        val bm1 = BitmapCropper.centerCrop(bms[0], ImageSize(gap, heigth))
                        val bm2 = BitmapCropper.centerCrop(bms[1], ImageSize(gap, h_gap))
                        val bm3 = BitmapCropper.centerCrop(bms[2], ImageSize(gap, h_gap))
                        ll.add(Pair(bm1, Rect(0, 0, gap, heigth)))
                        ll.add(Pair(bm2, Rect(gap, 0, width, h_gap)))
                        ll.add(Pair(bm3, Rect(gap, h_gap, width, heigth)))
                    }
                    4 -> {
                        val gap = width / 2
                        val h_gap = heigth / 2
                        val bm1 = BitmapCropper.centerCrop(bms[0], ImageSize(gap, h_gap))
                        val bm2 = BitmapCropper.centerCrop(bms[1], ImageSize(gap, h_gap))
                        val bm3 = BitmapCropper.centerCrop(bms[2], ImageSize(gap, h_gap))
                        val bm4 = BitmapCropper.centerCrop(bms[3], ImageSize(gap, h_gap))
                        ll.add(Pair(bm1, Rect(0, 0, gap, h_gap)))
                        ll.add(Pair(bm2, Rect(0, h_gap, gap, heigth)))
                        ll.add(Pair(bm3, Rect(gap, 0, width, h_gap)))
                        ll.add(Pair(bm4, Rect(gap, h_gap, width, heigth)))
                    }
                }

                val dst = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(dst)
                canvas.drawColor(Color.WHITE)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                ll.forEach {
                    canvas.drawBitmap(it.first, null, it.second, paint)
                }

                //in MainThread to set ImageView
                MainScope().launch {
                    imageView.setImageBitmap(BitmapFinisher.finish(dst))
                }
            }
        } else {
            val uri: String? = picture
            // The same default drawable serves as both the placeholder and the error image.
            val default: Drawable? = getCurrentApplication().getDrawable(R.drawable.ic_colored_baby_90)
            if (uri != null) {
                try {
                    // Glide.with(imageView) ties the request to the view, and into loads
                    // asynchronously; the catch only sees exceptions thrown while the request is
                    // built, while load failures show the error drawable.
                    Glide.with(imageView)
                        .load(uri)
                        .override(size.width, size.height)
                        .circleCrop()
                        .placeholder(default)
                        .error(default)
                        .into(imageView)
                } catch (e: Exception) {}

            } else {
                imageView.setImageDrawable(default)
            }
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the nine constructor fields in write order; the non-null assertions on name and uid
     * hold because writeToParcel writes them from non-null properties.
     */
    constructor (source: Parcel) : this (
        source.readInt(),
        source.readString()!!,
        source.readSerializable() as Date,
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString()!!,
        source.readSerializable() as Date?
    ) {
        // Reads the document reference in the same place writeToParcel wrote it, so the bytes that
        // follow line up.
        readDocumentReference(source)
        if (source.readByte() > 0) {
            // readTypedList builds each sub-account through CREATOR, so nested sub-accounts are
            // read the same way.
            accounts = ArrayList<Account>(source.readInt()).also {
                source.readTypedList(it, CREATOR)
            }
        }
    }

    companion object {
        /**
         * MALE and FEMALE are the values stored in gender; ALL_ACCOUNT_INDEX marks the combined
         * account that the avatar code and extractAccount check for.
         */
        const val MALE = 0
        const val FEMALE = 1
        const val ALL_ACCOUNT_INDEX = 1000

        @JvmField
        val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            override fun createFromParcel(source: Parcel): Account {
                return Account(source)
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }
}
