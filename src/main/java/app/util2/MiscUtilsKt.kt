/*
 * Standalone helpers for object descriptions, context classification, guarded integer arithmetic
 * and range checks, little-endian byte reads, XML attribute lookup, and Firestore, drawer,
 * calendar and Firebase credential conversions. Two lookups cache results in the top-level
 * variables: getCurrentApplication fills cachedCurrentApp on first use, and isInstantApp2 treats
 * cachedInstantApp as valid only for the application context stored in lastAppContext. The
 * validating functions throw IllegalArgumentException or ArithmeticException on bad input.
 */
@file:JvmName("MiscUtilsKt")

package app.util2

import android.app.Activity
import android.app.Application
import android.app.Service
import android.app.backup.BackupAgent
import android.content.Context
import android.content.ContextWrapper
import android.widget.LinearLayout
import app.nav.listeners.SettingsDrawer
import app.ui.DrawerSelectUtils
import app.ui.recycler.RecyclerItem
import com.google.android.gms.internal.firebase_auth_api.zzaev
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.zze
import com.google.firebase.firestore.DocumentReference
import com.briberix.www.parentingdiary.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.joda.time.DateTimeField
import org.joda.time.DurationFieldType
import org.joda.time.DateTime
import org.joda.time.IllegalFieldValueException
import org.joda.time.LocalDate
import org.xmlpull.v1.XmlPullParser
import com.google.android.gms.common.util.PlatformVersion

/**
 * Identity of the application context whose answer is held in cachedInstantApp; isInstantApp2
 * writes both together.
 */
var lastAppContext: Context? = null

/**
 * Filled on first call to getCurrentApplication and never cleared afterwards.
 */
var cachedCurrentApp: Context? = null

var cachedInstantApp: Boolean? = null

fun appendDescription(
    o: Any?,
    builder: StringBuilder,
) {
    if (o == null) {
        builder.append("null")
    } else {
        var type: String = o::class.java.simpleName
        // Anonymous classes have an empty simple name, so the qualified name is cut after its last
        // dot instead, e.g. com.x.Outer$1 becomes Outer$1.
        if (type.isEmpty()) {
            type = o::class.java.name
            val id = type.lastIndexOf('.')
            if (id > 0) {
                type = type.substring(id + 1)
            }
        }
        // Produces text such as Foo{1b6d3586, where the hex part is the identity hash, so two
        // instances that are equal under equals still differ.
        builder.append(type)
            .append('{')
            .append(Integer.toHexString(System.identityHashCode(o)))
    }
}

/**
 * False for the application context; true for activities, services, backup agents,
 * and for contexts that are not backed by an application context.
 */
fun isNonUiContext(context: Context): Boolean =
    when (context) {
        is Application -> false
        is Activity, is Service, is BackupAgent -> true
        is ContextWrapper ->
            if (context.baseContext !== context) {
                // Wrapper chains are unwrapped recursively until an Application, Activity, Service
                // or BackupAgent decides the result.
                isNonUiContext(context.baseContext)
            } else {
                // A wrapper whose base is itself cannot be unwrapped further, so it counts as
                // non-UI.
                true
            }
        else -> context.applicationContext == null
    }

fun objectsEqual(
    a: Any?,
    b: Any?,
) = a === b || (
    a != null && b != null && a == b
)

fun compareDoubles(
    a: Double,
    b: Double,
): Int {
    return when {
        (a < b) -> -1
        (a > b) -> 1
        (a == b) -> 0
        // Reached only when a NaN is involved, because all three comparisons above are then false:
        // NaN against 1.0 gives -1, 1.0 against NaN gives 1, and two NaNs give 0.
        !b.isNaN() -> -1
        !a.isNaN() -> 1
        else -> 0
    }
}

// Resolves the running application through ActivityThread and caches it.
fun getCurrentApplication(): Context {
    if (cachedCurrentApp == null) {
        // Looked up by reflection once and then reused; a null result fails the non-null cast with
        // an exception.
        cachedCurrentApp = Class.forName("android.app.ActivityThread")
            .getDeclaredMethod("currentApplication")
            .invoke(null) as Context
    }
    return cachedCurrentApp!!
}

fun findAttributeValue(
    parser: XmlPullParser,
    name: String,
): String? {
    // A linear scan where the first attribute with a matching name wins; null means no attribute
    // has that name.
    for (i in 0 until parser.attributeCount) {
        if (name == parser.getAttributeName(i)) {
            return parser.getAttributeValue(i)
        }
    }
    return null
}

// Last element reached when stepping from first towards last by step.
fun lastProgressionValue(
    first: Int,
    last: Int,
    step: Int,
) = when {
    step > 0 ->
        if (first >= last) {
            last
        } else {
            // Example: first 0, last 10, step 3 gives 10 − positiveMod(1 − 0, 3) = 9, the last of
            // 0, 3, 6, 9.
            last - positiveMod(
                positiveMod(last, step) - positiveMod(first, step),
                step,
            )
        }
    step < 0 ->
        if (first <= last) {
            last
        } else {
            // Example: first 10, last 0, step -3 gives 0 + positiveMod(1 − 0, 3) = 1, the last of
            // 10, 7, 4, 1.
            last + positiveMod(
                positiveMod(first, -step) - positiveMod(last, -step),
                -step,
            )
        }
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * @return the id of the topmost document above this reference, or this reference's own id
 * if it has no parent document.
 */
fun DocumentReference.rootDocumentId(): String = generateSequence(this) { it.parent.parent }.last().id

// The result is cached for the last seen application context.
@Synchronized
fun isInstantApp2(context: Context) =
    context.applicationContext.let { appContext ->
        if (lastAppContext != null && cachedInstantApp != null && lastAppContext === appContext) {
            // A cache hit requires the very same application context object, not just an equal
            // one.
            cachedInstantApp!!
        } else {
            // Cleared before recomputing, so an exception in the lookup leaves no stale answer
            // behind.
            cachedInstantApp = null
            if (PlatformVersion.isAtLeastO()) {
                appContext.packageManager.isInstantApp
            } else {
                // Before Android O, the answer depends only on whether the named runtime class can
                // be loaded through this context's class loader.
                try {
                    context.classLoader.loadClass(
                        "com.google.android.instantapps.supervisor.InstantAppsRuntime",
                    )
                    true
                } catch (e: ClassNotFoundException) {
                    false
                }
            }.also {
                // Caching the result and the context together keeps them paired for the identity
                // check above.
                cachedInstantApp = it
                lastAppContext = appContext
            }
        }
    }

fun XmlPullParser.isStartTagNamed(name: String): Boolean =
    eventType == XmlPullParser.START_TAG && this.name == name

fun positiveMod(
    x: Int,
    m: Int,
) = (x % m).let { if (it < 0) it + m else it }

fun positiveModLong(
    x: Long,
    m: Long,
) = (x % m).let { if (it < 0) it + m else it }

fun <T> requireNotNull(
    it: T?,
    name: String,
): T = it ?: throw IllegalArgumentException("$name may not be null")

fun requirePositive(
    it: Int,
    name: String,
): Int = if (it <= 0) throw IllegalArgumentException("$name may not be negative or zero") else it

fun safeAdd(
    x: Int,
    y: Int,
): Int = (x + y).let {
    // Overflow is reported only when x and y share a sign and the sum's sign differs from x, e.g.
    // Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE and throws.
    if ((x xor it) >= 0 || (x xor y) < 0) {
        it
    } else {
        throw ArithmeticException("The calculation caused an overflow: $x + $y")
    }
}

fun safeAddLong(
    x: Long,
    y: Long,
): Long = (x + y).let {
    if ((x xor it) >= 0 || (x xor y) < 0) {
        it
    } else {
        throw ArithmeticException("The calculation caused an overflow: $x + $y")
    }
}

fun safeSubtract(
    x: Long,
    y: Long,
): Long = (x - y).let {
    // Subtraction overflows only when x and y differ in sign and the result's sign differs from x,
    // e.g. Long.MIN_VALUE − 1 wraps to Long.MAX_VALUE and throws.
    if ((x xor it) >= 0 || (x xor y) >= 0) {
        it
    } else {
        throw ArithmeticException("The calculation caused an overflow: $x - $y")
    }
}

/**
 * Attempts to convert the specified Long value to an Int. If the Long value can fit in an Int, a
 * simple type cast is used.
 */
fun safeToInt(value: Long): Int =
    if (Int.MIN_VALUE <= value && value <= Int.MAX_VALUE) {
        value.toInt()
    } else {
        throw ArithmeticException("Value cannot fit in an int: $value")
    }

fun SettingsDrawer.selectStickyFooterItem(
    position: Int,
    fireOnClick: Boolean?,
) {
    var position = position
    val footer = stickyFooterView

    // A negative position, a missing footer or a footer that is not a LinearLayout leaves the
    // selection unchanged.
    if (position > -1 && footer != null && footer is LinearLayout) {
        if (stickyFooterDivider) {
            // When the divider flag is set, the index is shifted by one so caller positions skip
            // the footer's first child.
            position++
        }

        if (footer.childCount > position && position >= 0) {
            // The drawer item is read from the child's material_drawer_item tag; the cast throws
            // if that tag is missing or of another type.
            DrawerSelectUtils.selectExtension(
                this,
                footer.getChildAt(position).getTag(R.id.material_drawer_item) as RecyclerItem<*>,
                footer.getChildAt(position),
                fireOnClick,
            )
        }
    }
}

/**
 * The calendar day becomes midnight in the JVM's default time zone.
 */
fun CalendarDay.toLocalDate(): DateTime = LocalDate.fromDateFields(date).toDateTimeAtStartOfDay()

fun checkFieldValue(
    field: DateTimeField,
    value: Int,
    lowerBound: Int,
    upperBound: Int,
) {
    // Both bounds are inclusive, e.g. 12 passes with bounds 1 and 12 while 13 throws.
    if (value < lowerBound || value > upperBound) {
        throw IllegalFieldValueException(field.type, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound))
    }
}

fun checkFieldValue(
    field: DurationFieldType,
    value: Int,
    lowerBound: Int,
    upperBound: Int,
) {
    if (value < lowerBound || value > upperBound) {
        throw IllegalFieldValueException(field, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound))
    }
}

fun ByteArray.readUnsignedShort(start: Int): Int {
    // Little-endian: bytes 0x34, 0x12 give 0x1234; masking each byte removes sign extension, so
    // 0xFF reads as 255.
    return (0xFF and this[start].toInt()) or (0xFF00 and (this[start + 1].toInt() shl 8))
}

fun ByteArray.readUnsignedInt(start: Int): Long {
    // Two little-endian shorts are joined low half first, so bytes 0x78, 0x56, 0x34, 0x12 give
    // 0x12345678, always non-negative as a Long.
    return readUnsignedShort(start).toLong() or (readUnsignedShort(start + 2).toLong() shl 16) and 0xFFFFFFFFL
}

fun clampToInt(value: Long): Int {
    return when {
        // Saturates rather than wrapping, e.g. 3,000,000,000 becomes Int.MAX_VALUE.
        value > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
        value < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
        else -> value.toInt()
    }
}

/**
 * Each supported credential type goes into the zzaev constructor together with its provider id
 * string and the given tenant id; a zze credential returns its own n when that is non-null, and
 * any other type throws.
 */
fun toProviderCredential(
    credential: AuthCredential,
    tenantId: String?,
): zzaev = when (credential) {
    is GoogleAuthCredential -> zzaev(credential.a, credential.b, "google.com", null, null, null, tenantId, null, null)
    is FacebookAuthCredential -> zzaev(null, credential.a, "facebook.com", null, null, null, tenantId, null, null)
    is TwitterAuthCredential -> zzaev(null, credential.a, "twitter.com", null, credential.b, null, tenantId, null, null)
    is GithubAuthCredential -> zzaev(null, credential.a, "github.com", null, null, null, tenantId, null, null)
    is PlayGamesAuthCredential -> zzaev(null, null, "playgames.google.com", null, null, credential.a, tenantId, null, null)
    is zze -> credential.n ?: zzaev(
        credential.b, credential.c, credential.a, null, credential.p, null, tenantId, credential.o, credential.q,
    )
    else -> throw IllegalArgumentException("Unsupported credential type.")
}
