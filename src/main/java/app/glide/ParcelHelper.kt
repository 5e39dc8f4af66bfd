/*
 * Collects top-level helpers that Java code sees as static methods of ParcelHelper. Most of them
 * write fields into an Android Parcel in a tagged layout: each field starts with an int header
 * built from its id, and variable-length fields also get a size slot. beginObjectHeader reserves
 * that slot and endObjectHeader fills it once the payload is written, so every begin must be
 * paired with an end on the same Parcel. Other helpers fill Realm lists from JSON, wrap coroutine
 * builders, configure the shared Fishbun picker settings, cast Glide request managers, schedule an
 * alarm that opens IntroActivity, and score runs in a QR byte matrix.
 */
@file:JvmName("ParcelHelper")

package app.glide

import account.viewmodel.GlideRequestManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.JsonReader
import android.util.JsonToken
import android.view.View
import androidx.fragment.app.Fragment
import app.util.Utils2
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.intro.IntroActivity
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.asCoroutineDispatcher as executorDispatcher
import com.sangcomz.fishbun.FishbunBuilder
import com.sangcomz.fishbun.FishbunConfig
import com.sangcomz.fishbun.FishbunHost
import io.realm.RealmList
import io.realm.internal.OsList
import io.realm.internal.android.JsonUtils
import org.json.JSONObject
import com.google.zxing.qrcode.encoder.ByteMatrix
import theme.ColorUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Null handling shared by every nullable writer below: with writeNull false nothing is written, so
 * the field is absent; with writeNull true only the bare id is written, since id or 0 equals id. A
 * non-null array sits between beginObjectHeader and endObjectHeader, so the size slot counts
 * exactly what Parcel.writeByteArray wrote.
 */
fun writeByteArray(dest: Parcel, id: Int, bytes: ByteArray?, writeNull: Boolean) {
    if (bytes == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val dataPosition = beginObjectHeader(dest, id)
    dest.writeByteArray(bytes)
    endObjectHeader(dest, dataPosition)
}

/**
 * Fixed-width form with no size slot: one header int (id OR'd with 524288, the constant writeLong
 * and writeLongObject also use), then the double.
 */
fun writeDoubleObject(dest: Parcel, id: Int, d: Double?, writeNull: Boolean) {
    if (d == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    dest.writeInt(524288 or id)
    dest.writeDouble(d.toDouble())
}

/**
 * Has no null path; the header uses 262144, the same constant as the int and boolean writers, and
 * the float always follows it.
 */
fun writeFloat(dest: Parcel, id: Int, f: Float) {
    dest.writeInt(262144 or id)
    dest.writeFloat(f)
}

/**
 * A present binder goes through writeStrongBinder inside a sized header; null follows the
 * writeNull rule.
 */
fun writeBinder(dest: Parcel, id: Int, iBinder: IBinder?, writeNull: Boolean) {
    if (iBinder == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val dataPosition = beginObjectHeader(dest, id)
    dest.writeStrongBinder(iBinder)
    endObjectHeader(dest, dataPosition)
}

/**
 * Worked case: id 3 gives the header 262147, followed by the value as a second int.
 */
fun writeInt(dest: Parcel, id: Int, value: Int) {
    dest.writeInt(262144 or id)
    dest.writeInt(value)
}

fun writeIntArray(dest: Parcel, id: Int, values: IntArray?, writeNull: Boolean) {
    if (values == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val dataPosition = beginObjectHeader(dest, id)
    dest.writeIntArray(values)
    endObjectHeader(dest, dataPosition)
}

/**
 * Boxed form of writeInt; for a non-null value the output is identical to writeInt.
 */
fun writeIntegerObject(dest: Parcel, id: Int, num: Int?, writeNull: Boolean) {
    if (num == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    dest.writeInt(262144 or id)
    dest.writeInt(num)
}

/**
 * Worked case: id 2 gives the header 524290, followed by the long.
 */
fun writeLong(dest: Parcel, id: Int, value: Long) {
    dest.writeInt(524288 or id)
    dest.writeLong(value)
}

fun writeLongObject(dest: Parcel, id: Int, l: Long?, writeNull: Boolean) {
    if (l == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    dest.writeInt(524288 or id)
    dest.writeLong(l.toLong())
}

fun writeParcel(dest: Parcel, id: Int, parcel: Parcel?, writeNull: Boolean) {
    if (parcel == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val dataPosition = beginObjectHeader(dest, id)
    // Copies the source parcel from offset 0 through its dataSize, so the source's current read
    // position does not limit what is appended.
    dest.appendFrom(parcel, 0, parcel.dataSize())
    endObjectHeader(dest, dataPosition)
}

/**
 * writeParcelableFlags goes straight to writeToParcel, and whatever that method writes becomes the
 * sized payload.
 */
fun writeParcelable(dest: Parcel, id: Int, parcelable: Parcelable?, writeParcelableFlags: Int, writeNull: Boolean) {
    if (parcelable == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val dataPosition = beginObjectHeader(dest, id)
    parcelable.writeToParcel(dest, writeParcelableFlags)
    endObjectHeader(dest, dataPosition)
}

fun writeString(dest: Parcel, id: Int, str: String?, writeNull: Boolean) {
    if (str == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val dataPosition = beginObjectHeader(dest, id)
    dest.writeString(str)
    endObjectHeader(dest, dataPosition)
}

fun writeStringArray(dest: Parcel, id: Int, strings: Array<String>?, writeNull: Boolean) {
    if (strings == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val dataPosition = beginObjectHeader(dest, id)
    dest.writeStringArray(strings)
    endObjectHeader(dest, dataPosition)
}

fun writeStringList(dest: Parcel, id: Int, arrayList: List<String>?, writeNull: Boolean) {
    if (arrayList == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val dataPosition = beginObjectHeader(dest, id)
    dest.writeStringList(arrayList)
    endObjectHeader(dest, dataPosition)
}

/**
 * Opens the outer header with the fixed id 20293. The caller must pass the returned position to
 * endObjectHeader after writing all fields, so the size covers all of them.
 */
fun beginMainHeader(dest: Parcel): Int {
    return beginObjectHeader(dest, 20293)
}

/**
 * The payload is the element count followed by one entry per element. A null element is the single
 * int 0, and a present one goes through writeNestedParcelable, which leaves its byte size in that
 * slot.
 */
fun <T : Parcelable> writeParcelableArray(dest: Parcel, id: Int, parcelableArr: Array<T>?, parcelableFlags: Int, writeNull: Boolean) {
    if (parcelableArr == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val beginObjectHeader = beginObjectHeader(dest, id)
    val length = parcelableArr.size
    dest.writeInt(length)
    for (index in 0 until length) {
        val item = parcelableArr[index]
        // Arrays created from Java can hold nulls despite the non-null element type, so each
        // element is checked.
        if (item == null) {
            dest.writeInt(0)
        } else {
            writeNestedParcelable(dest, item, parcelableFlags)
        }
    }
    endObjectHeader(dest, beginObjectHeader)
}

/**
 * Same layout as writeParcelableArray, except nested items are always written with flags 0.
 */
fun <T : Parcelable> writeParcelableList(dest: Parcel, id: Int, arrayList: List<T>?, writeNull: Boolean) {
    if (arrayList == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val beginObjectHeader = beginObjectHeader(dest, id)
    val size = arrayList.size
    dest.writeInt(size)
    for (index in 0 until size) {
        val item = arrayList[index]
        if (item == null) {
            dest.writeInt(0)
        } else {
            writeNestedParcelable(dest, item, 0)
        }
    }
    endObjectHeader(dest, beginObjectHeader)
}

fun writeBundle(dest: Parcel, id: Int, bundle: Bundle?, writeNull: Boolean) {
    if (bundle == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    val dataPosition = beginObjectHeader(dest, id)
    dest.writeBundle(bundle)
    endObjectHeader(dest, dataPosition)
}

/**
 * The boolean is stored as an int, 1 for true and 0 for false, under the same header form as
 * writeInt.
 */
fun writeBooleanObject(dest: Parcel, id: Int, bool: Boolean?, writeNull: Boolean) {
    if (bool == null) {
        if (writeNull) {
            dest.writeInt(id or 0)
        }
        return
    }
    dest.writeInt(262144 or id)
    dest.writeInt(if (bool) 1 else 0)
}

fun writeBoolean(dest: Parcel, id: Int, value: Boolean) {
    dest.writeInt(262144 or id)
    dest.writeInt(if (value) 1 else 0)
}

// Writes the id with a placeholder size and returns the position where the payload starts
fun beginObjectHeader(dest: Parcel, id: Int): Int {
    // OR-ing with -0x10000 sets all of the upper 16 bits, so only the low 16 bits of id stay
    // distinguishable in this header.
    dest.writeInt(id or -0x10000)
    // Placeholder size, overwritten by endObjectHeader once the payload length is known.
    dest.writeInt(0)
    // This position is the first payload byte; callers must keep it for endObjectHeader.
    return dest.dataPosition()
}

// Goes back and fills in the payload size written as placeholder by beginObjectHeader
fun endObjectHeader(dest: Parcel, startPosition: Int) {
    val dataPosition = dest.dataPosition()
    // The size slot is the int just before startPosition. Worked case: the header starts at 100,
    // the id goes at 100, the placeholder at 104, and begin returns 108. If the payload ends at
    // 120, this seeks to 104, writes 12, then returns to 120 so later writes append.
    dest.setDataPosition(startPosition - 4)
    dest.writeInt(dataPosition - startPosition)
    dest.setDataPosition(dataPosition)
}

// Writes a non-null marker, then the parcelable, then replaces the marker with the written size
fun writeNestedParcelable(dest: Parcel, parcelable: Parcelable, flags: Int) {
    // The 1 is only a placeholder that keeps the slot non-zero; afterwards it is overwritten with
    // the payload byte count. Worked case: marker at 40, payload from 44 to 60, so the slot gets
    // 16. The array writers use 0 in this slot for a null element.
    val markerPosition = dest.dataPosition()
    dest.writeInt(1)
    val startPosition = dest.dataPosition()
    parcelable.writeToParcel(dest, flags)
    val endPosition = dest.dataPosition()
    dest.setDataPosition(markerPosition)
    dest.writeInt(endPosition - startPosition)
    dest.setDataPosition(endPosition)
}

/**
 * Alternates characters, starting with first. Worked case: "ace" and "bd" give "abcde".
 */
fun interleaveStrings(first: String, second: String): String {
    val length = first.length - second.length
    // Requires first to be the same length as second or exactly one longer; anything else throws
    // IllegalArgumentException.
    if (length < 0 || length > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val sb = StringBuilder(first.length + second.length)
    for (i in first.indices) {
        sb.append(first[i])
        // Skips second on the last step when first is one character longer.
        if (second.length > i) {
            sb.append(second[i])
        }
    }
    return sb.toString()
}

/**
 * delayed is in milliseconds and is added to the current wall-clock time; for example, 500 fires
 * about half a second after the call.
 */
fun scheduleIntroAlarm(context: Context, delayed: Int) {
    val newIntent = Intent(context, IntroActivity::class.java)
    // NEW_TASK with CLEAR_TASK starts IntroActivity in a fresh task, with the existing task's
    // activities cleared.
    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
    // FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request code -5 and
    // intent, so an alarm made by a previous call can no longer fire it.
    val restartPendingIntent = PendingIntent.getActivity(context, -5, newIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)
    val myAlarmService: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // RTC counts in wall-clock time and does not wake a sleeping device; set() timing may be
    // inexact on newer Android releases.
    myAlarmService.set(
        AlarmManager.RTC,
        System.currentTimeMillis() + delayed,
        restartPendingIntent
    )
}

/**
 * Sums penalties for runs of five or more equal cells along every row, or along every column when
 * isHorizontal is false.
 */
fun getRunPenalty(matrix: ByteMatrix, isHorizontal: Boolean): Int {
    var penalty = 0

    val head = if (isHorizontal) {
        matrix.height
    } else {
        matrix.width
    } // number of row/cols

    val tail = if (isHorizontal) {
        matrix.width
    } else {
        matrix.height
    } // number of col/rows

    // Cells are read as bytes[row][column]; when isHorizontal is true the outer loop goes over
    // rows (height) and the inner one along each row (width).
    val bytes = matrix.array as Array<ByteArray>
    for (head_i in 0 until head) {
        var currentCount = 0
        // Starting the count at 0 means a first cell equal to -1 still ends up with a count of 1,
        // the same as a cell that starts a new run.
        var previousValue: Byte = -1

        for (tail_i in 0 until tail) {
            val value = if (isHorizontal) {
                bytes[head_i][tail_i].toInt().toByte()
            } else {
                bytes[tail_i][head_i].toInt().toByte()
            }

            if (value == previousValue) {
                ++currentCount
            } else {
                // A run that has just ended scores 3 plus 1 for each cell beyond five. Worked
                // case: a run of 7 adds 3 + 2 = 5, and a run of 4 adds nothing.
                if (currentCount >= 5) { penalty += 3 + (currentCount - 5) }
                currentCount = 1
                previousValue = value
            }
        }

        // A run that reaches the end of the line never hits a value change, so it is scored here
        // instead.
        if (currentCount >= 5) {
            // Clean up at the end of rows/cols
            penalty += 3 + (currentCount - 5)
        }
    }

    return penalty
}

// start: 1 = default, 2 = lazy
@Suppress("RedundantModalityModifier")
fun <T> createCoroutineWithDefaults(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: Int = 1,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    // In lazy mode the block waits until the coroutine is started; otherwise it starts now.
    return scope.async(context, if (start == 2) CoroutineStart.LAZY else CoroutineStart.DEFAULT, block)
}

// start: 1 = default, 2 = lazy
@Suppress("RedundantModalityModifier")
fun createCoroutineSession(
    scope: CoroutineScope,
    context: CoroutineContext,
    start: Int,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Any start other than 2 means DEFAULT. A LAZY job runs only once start(), join() or a similar
    // call triggers it.
    return scope.launch(context, if (start == 2) CoroutineStart.LAZY else CoroutineStart.DEFAULT, block)
}

/**
 * Kotlin-facing overload with default arguments; a call passing only scope and block gets the
 * empty context and the default start.
 */
@Suppress("RedundantModalityModifier")
fun createCoroutineSessionWithDefaults(
scope: CoroutineScope,
context: CoroutineContext = EmptyCoroutineContext,
start: Int = 1,
block: suspend CoroutineScope.() -> Unit
): Job {
    return createCoroutineSession(scope, context, start, block)
}

/**
 * The aliased import reaches the kotlinx extension; inside this file, the unqualified name refers
 * to this function itself.
 */
fun Executor.asCoroutineDispatcher(): CoroutineDispatcher =
    executorDispatcher()

/**
 * Tints three icons with the theme tint, then configures the shared FishbunConfig and returns a
 * builder bound to it.
 */
fun initFishbunConfig(fishbun: FishbunHost, context: Context): FishbunBuilder {
    // The !! throws NullPointerException if the drawable cannot be loaded.
    val backIcon = context.getDrawable(R.drawable.ic_baseline_arrow_back_24)!!
    backIcon.setTint(ColorUtils.themeTint(context))

    val doneIcon = context.getDrawable(R.drawable.ic_baseline_done_24)!!
    doneIcon.setTint(ColorUtils.themeTint(context))

    val doneAllIcon = context.getDrawable(R.drawable.ic_baseline_done_all_24)!!
    doneAllIcon.setTint(ColorUtils.themeTint(context))

    val lightStatusBar = !Utils2.isNightMode(context)

    val imageAdapter = GlideAdapter()
    // FishbunConfig is one shared object, so reset discards settings from any earlier call. The
    // most recent call's settings are the ones in effect.
    FishbunConfig.reset()
    FishbunConfig.imageAdapter = imageAdapter

    // The builder receives FishbunConfig before the apply block runs, and the settings below are
    // made on that same object.
    val fishbunBuilder = FishbunBuilder(fishbun, FishbunConfig)

    FishbunConfig.apply {
        countable = false
        maxCount = 4

        actionBarColor = ColorUtils.themeColor(context)
        statusBarColor = ColorUtils.themeColor(context)
        this.lightStatusBar = lightStatusBar
        themeTint = ColorUtils.themeTint(context)
        this.backIcon = backIcon
        pickMode = 1
        spanMode = 2
        showCountState = false
        showTitle = true
        isAnimated = true
        this.doneIcon = doneIcon
        this.doneAllIcon = doneAllIcon
    }

    return fishbunBuilder
}

/**
 * The reader must be positioned at an array or a JSON null. A null is consumed and returns a null
 * list, and null elements become null entries.
 */
fun <E> readRealmList(elementClass: Class<E>, reader: JsonReader): RealmList<E>? {
    if (reader.peek() == JsonToken.NULL) {
        reader.skipValue()
        return null
    }
    reader.beginArray()
    val realmList = RealmList<Any?>()

    // Compares against boxed class objects such as java.lang.Integer; a primitive class like
    // Int::class.java matches no branch and reaches throwUnsupportedType.
    if (elementClass == Boolean::class.javaObjectType) {
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                realmList.add(null)
            } else {
                realmList.add(reader.nextBoolean())
            }
        }
    } else if (elementClass == Float::class.javaObjectType) {
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                realmList.add(null)
            } else {
                realmList.add(reader.nextDouble().toFloat())
            }
        }
    } else if (elementClass == Double::class.javaObjectType) {
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                realmList.add(null)
            } else {
                realmList.add(reader.nextDouble())
            }
        }
    } else if (elementClass == String::class.java) {
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                realmList.add(null)
            } else {
                realmList.add(reader.nextString())
            }
        }
    } else if (elementClass == ByteArray::class.java) {
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                realmList.add(null)
            } else {
                realmList.add(JsonUtils.stringToBytes(reader.nextString()))
            }
        }
    } else if (elementClass == Date::class.java) {
        while (reader.hasNext()) {
            val token = reader.peek()
            if (token == JsonToken.NULL) {
                reader.skipValue()
                realmList.add(null)
            } else if (token == JsonToken.NUMBER) {
                realmList.add(Date(reader.nextLong()))
            } else {
                realmList.add(JsonUtils.stringToDate(reader.nextString()))
            }
        }
    } else if (elementClass == Long::class.javaObjectType) {
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                realmList.add(null)
            } else {
                realmList.add(reader.nextLong())
            }
        }
    } else if (elementClass == Int::class.javaObjectType) {
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                realmList.add(null)
            } else {
                // Integral values are read as long and then narrowed, so out-of-range values wrap;
                // for example, 300 read for a Byte list becomes 44.
                realmList.add(reader.nextLong().toInt())
            }
        }
    } else if (elementClass == Short::class.javaObjectType) {
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                realmList.add(null)
            } else {
                realmList.add(reader.nextLong().toInt().toShort())
            }
        }
    } else if (elementClass == Byte::class.javaObjectType) {
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                realmList.add(null)
            } else {
                realmList.add(reader.nextLong().toInt().toByte())
            }
        }
    } else {
        // Throws before endArray, which leaves the reader inside the array.
        throwUnsupportedType(elementClass)
    }
    reader.endArray()
    @Suppress("UNCHECKED_CAST")
    return realmList as RealmList<E>
}

// Get text from EditText inside TextInputLayout
fun TextInputLayout.getEditTextString(): String {
    // Get EditText
    val editText = editText ?: error("No EditText found! Make sure it has been added first.")
    // Get text
    return editText.text.toString()
}

// Get text from EditText inside TextInputLayout
fun TextInputLayout.getEditTextText(): CharSequence {
    // Get EditText
    val editText = editText ?: error("No EditText found! Make sure it has been added first.")
    // Get text
    return editText.text
}

// Set text of EditText inside TextInputLayout
fun TextInputLayout.setEditTextText(title: CharSequence) {
    // Get EditText
    val editText = editText ?: error("No EditText found! Make sure it has been added first.")
    // Set text
    editText.setText(title)
}

/**
 * Returns false at the first byte equal to 1. The scan covers indices from max(offset, 0) up to
 * but excluding min(length, bytes.size); an empty range returns true.
 */
fun isRowClear(bytes: ByteArray, offset: Int, length: Int): Boolean {
    val start = Math.max(offset, 0)
    val end = Math.min(length, bytes.size)
    for (i in start until end) {
        if (bytes[i].toInt() == 1) {
            return false
        }
    }
    return true
}

/**
 * Checks the cell at index offset in each row from max(row, 0) up to but excluding min(width,
 * bytes.size). A row too short for offset throws ArrayIndexOutOfBoundsException.
 */
fun isColumnClear(bytes: Array<ByteArray>, offset: Int, row: Int, width: Int): Boolean {
    val start = Math.max(row, 0)
    val end = Math.min(width, bytes.size)
    for (i in start until end) {
        if (bytes[i][offset].toInt() == 1) {
            return false
        }
    }
    return true
}

/**
 * As an operator it lets callers write method(bean, args). Inside, invoke resolves to the member
 * Method.invoke, because member functions win over extensions.
 */
operator fun Method.invoke(bean: Any?, vararg args: Any?): Any? {
    try {
        return invoke(bean, *args)
    } catch (e: IllegalAccessException) {
        // Both reflection exceptions are rethrown unchecked, with the original exception kept as
        // the cause.
        throw RuntimeException(e)
    } catch (e: InvocationTargetException) {
        throw RuntimeException(e)
    }
}

/**
 * True for the same reference, including null with null, or when equals agrees; null against
 * non-null is false.
 */
fun Any?.objectsEqual(other: Any?): Boolean {
    return this === other || this != null && this == other
}

/**
 * A missing field leaves the list untouched, and a JSON null empties it. Otherwise the list is
 * emptied and refilled from the array, with a native null for each null element.
 */
fun <E> RealmList<E>.populateRealmList(obj: JSONObject, fieldName: String) {
    if (!obj.has(fieldName)) {
        return
    }
    val osList = getOsList()
    if (obj.isNull(fieldName)) {
        OsList.nativeRemoveAll(osList.getNativePtr())
        return
    }
    val jsonArray = obj.getJSONArray(fieldName)
    // Clearing comes before the type check, so an unsupported element type throws with the list
    // already emptied.
    OsList.nativeRemoveAll(osList.getNativePtr())
    val len = jsonArray.length()
    val elementClass = this.clazz
    if (elementClass == Boolean::class.javaObjectType) {
        for (i in 0 until len) {
            if (jsonArray.isNull(i)) {
                OsList.nativeAddNull(osList.getNativePtr())
            } else {
                val item = jsonArray.getBoolean(i)
                OsList.nativeAddBoolean(osList.getNativePtr(), item)
            }
        }
    } else if (elementClass == Float::class.javaObjectType) {
        for (i in 0 until len) {
            if (jsonArray.isNull(i)) {
                OsList.nativeAddNull(osList.getNativePtr())
            } else {
                val item = jsonArray.getDouble(i).toFloat()
                OsList.nativeAddFloat(osList.getNativePtr(), item)
            }
        }
    } else if (elementClass == Double::class.javaObjectType) {
        for (i in 0 until len) {
            if (jsonArray.isNull(i)) {
                OsList.nativeAddNull(osList.getNativePtr())
            } else {
                val item = jsonArray.getDouble(i)
                OsList.nativeAddDouble(osList.getNativePtr(), item)
            }
        }
    } else if (elementClass == String::class.java) {
        for (i in 0 until len) {
            if (jsonArray.isNull(i)) {
                OsList.nativeAddNull(osList.getNativePtr())
            } else {
                val item = jsonArray.getString(i)
                OsList.nativeAddString(osList.getNativePtr(), item)
            }
        }
    } else if (elementClass == ByteArray::class.java) {
        for (i in 0 until len) {
            if (jsonArray.isNull(i)) {
                OsList.nativeAddNull(osList.getNativePtr())
            } else {
                val bytes = JsonUtils.stringToBytes(jsonArray.getString(i))
                OsList.nativeAddBinary(osList.getNativePtr(), bytes)
            }
        }
    } else if (elementClass == Date::class.java) {
        for (i in 0 until len) {
            if (jsonArray.isNull(i)) {
                OsList.nativeAddNull(osList.getNativePtr())
            } else {
                // String items are parsed as dates; any other item is read with getLong as epoch
                // milliseconds.
                val item = jsonArray.get(i)
                if (item is String) {
                    osList.addDate(JsonUtils.stringToDate(item))
                } else {
                    osList.addDate(Date(jsonArray.getLong(i)))
                }
            }
        }
    } else if (elementClass == Long::class.javaObjectType || elementClass == Int::class.javaObjectType || elementClass == Short::class.javaObjectType || elementClass == Byte::class.javaObjectType) {
        // Long, Int, Short and Byte lists are all stored as native longs here; unlike
        // readRealmList, no narrowing happens.
        for (i in 0 until len) {
            if (jsonArray.isNull(i)) {
                OsList.nativeAddNull(osList.getNativePtr())
            } else {
                val item = jsonArray.getLong(i)
                OsList.nativeAddLong(osList.getNativePtr(), item)
            }
        }
    } else {
        throwUnsupportedType(elementClass)
    }
}

/**
 * Locale.ENGLISH keeps the message independent of the device locale; a null cls appears as "null".
 */
fun throwUnsupportedType(cls: Class<*>?) {
    throw IllegalArgumentException(
        String.format(
            Locale.ENGLISH, "Element type '%s' is not handled.", cls
        )
    )
}

/**
 * The cast throws ClassCastException if Glide.with does not return a GlideRequestManager; the same
 * holds for the View and Fragment overloads.
 */
fun glideWith(context: Context): GlideRequestManager {
    return Glide.with(context) as GlideRequestManager
}

fun glideWith(view: View): GlideRequestManager {
    return Glide.with(view) as GlideRequestManager
}

fun glideWith(fragment: Fragment): GlideRequestManager {
    return Glide.with(fragment) as GlideRequestManager
}

/**
 * Suspends, runs block in the given context and returns its result; it adds nothing beyond
 * withContext.
 */
suspend fun <T> withContextOrDispatch(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = withContext(context, block)

/**
 * Named alias for the Context overload of glideWith, which lets it be called without relying on
 * overload resolution.
 */
fun glideWithContext(context: Context): GlideRequestManager = glideWith(context)

fun glideWithView(view: View): GlideRequestManager = glideWith(view)

fun glideWithFragment(fragment: Fragment): GlideRequestManager = glideWith(fragment)

/**
 * createPicker and createImagePicker both call initFishbunConfig, so each call resets and rewrites
 * the shared picker settings.
 */
fun createPicker(fishbun: FishbunHost, context: Context): FishbunBuilder = initFishbunConfig(fishbun, context)

fun createImagePicker(fishbun: FishbunHost, context: Context): FishbunBuilder = initFishbunConfig(fishbun, context)

/**
 * createCoroutineSessionWithDefaults for Java callers: bit 0 of defaults takes the empty context,
 * bit 1 the default start.
 */
@Suppress("UNCHECKED_CAST")
fun createCoroutineSessionWithDefaults(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: Int,
    block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>,
    defaults: Int,
    marker: Any?,
): Job = createCoroutineSession(
    scope,
    if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
    if (defaults and 2 != 0) 1 else start,
    block as suspend CoroutineScope.() -> Unit,
)
