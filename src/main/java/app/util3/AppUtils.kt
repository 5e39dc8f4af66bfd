/*
 * Collects stateless helpers for geometry (distance, linear interpolation, screen size), hashing,
 * null and empty checks, text styling, stack-trace capture, typed system-property reads with
 * defaults and range checks, Bundle reads and writes, and a formatter that fills %s placeholders.
 * The helpers do not depend on each other, except that the int, long and boolean property readers
 * all go through getSystemProperty. Because of that, a SecurityException in any of them means the
 * default is used.
 */
package app.util3

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.WindowManager
import androidx.annotation.ColorInt
import java.io.PrintWriter
import java.io.StringWriter
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.hypot

object AppUtils {

    @JvmField
    var defaultHandler: LogSink? = null

    @JvmField
    var stringCache: Array<String>? = null

    @JvmStatic
    fun Throwable.addSuppressed(exception: Throwable) {
        // Java throws IllegalArgumentException when a throwable suppresses itself, so this
        // identity check turns that case into a no-op.
        if (this !== exception) {
            (this as java.lang.Throwable).addSuppressed(exception)
        }
    }

    /**
     * Computes the Euclidean distance in double and narrows it to float; from (0,0) to (3,4) it
     * returns 5.0.
     */
    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float) = hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()

    @JvmStatic
    fun getScreenSize(context: Context) = Point().also {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(it)
    }

    /**
     * One step of a 37-multiplier hash chain, where a null object adds 0, so combineHash(1, null)
     * is 37; feed each result back in as i to fold in several fields.
     */
    @JvmStatic
    fun combineHash(i: Int, o: Any?) = i * 37 + (o?.hashCode() ?: 0)

    @JvmStatic
    fun CharSequence?.isNullOrEmpty() = this == null || this.isEmpty()

    @JvmStatic
    fun String?.isNullOrEmptyString(): Boolean {
        return this == null || this.isEmpty()
    }

    @JvmStatic
    fun lenientFormat(template: String?, args: Array<Any?>?): String {
        // A null template becomes the text "null" instead of failing.
        val templateText = template.toString()
        val s: Array<Any?>
        if (args == null) {
            // When there is no argument array at all, the single marker "(Object[])null" fills the
            // first %s.
            s = arrayOf<Any?>("(Object[])null")
        } else {
            s = args
            for (i1 in s.indices) {
                s[i1] = s[i1].let { if (it == null) "null" else {
                    // An argument whose toString throws does not stop formatting; it is logged at
                    // WARNING and replaced by "<class@identityHash threw ExceptionClass>".
                    try {
                        it.toString()
                    } catch (e: Exception) {
                        val classname = it.javaClass.name
                        val hashString = Integer.toHexString(System.identityHashCode(it))
                        val identityToString = StringBuilder(hashString.length + classname.length + 1).apply {
                            append(classname)
                            append('@')
                            append(hashString)
                        }.toString()
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $identityToString", e)
                        val s1 = e.javaClass.name
                        StringBuilder(s1.length + identityToString.length + 9).apply {
                            append("<")
                            append(identityToString)
                            append(" threw ")
                            append(s1)
                            append(">")
                        }.toString()
                    }
                } }
            }
        }
        // The capacity guesses 16 characters per argument; the StringBuilder grows if that is too
        // small.
        val builder = StringBuilder(s.size * 16 + templateText.length)
        var i = 0
        var i1 = 0
        // Fills each %s in order until the arguments or the placeholders run out; i counts the
        // arguments used and i1 is the template position just after the last placeholder.
        while (i < s.size) {
            val placeholderStart = templateText.indexOf("%s", i1)
            if (placeholderStart == -1) break
            builder.append(templateText, i1, placeholderStart)
            builder.append(s[i])
            i1 = placeholderStart + 2
            i++
        }
        // The rest of the template is copied as is, so unmatched %s markers stay literal: "a %s b
        // %s" with ["x"] gives "a x b %s".
        builder.append(templateText, i1, templateText.length)
        // Arguments left over are appended in brackets: "%s-%s" with ["x","y","z"] gives "x-y
        // [z]".
        if (i < s.size) {
            builder.append(" [")
            builder.append(s[i])
            for (i2 in i+1 until s.size) {
                builder.append(", ")
                builder.append(s[i2])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    @JvmStatic
    fun SpannableStringBuilder.highlightRange(start: Int, end: Int, @ColorInt colorInt: Int) {
        // A negative start or end skips styling; both spans use the same range, so colour and
        // underline always cover the same text.
        if (start >= 0 && end >= 0) {
            setSpan(ForegroundColorSpan(colorInt), start, end, 0)
            setSpan(UnderlineSpan(), start, end, 0)
        }
    }

    @JvmStatic
    fun Throwable.stackTraceToString(): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        printStackTrace(printWriter)
        // Flushes before reading so that all output of printStackTrace is in the StringWriter.
        printWriter.flush()
        return stringWriter.toString()
    }

    /**
     * An absent or unreadable property returns def with no range check. A present value that is
     * not a long, or lies outside min..max (1..Long.MAX_VALUE by default), throws
     * IllegalStateException, so "0" fails with the default bounds.
     */
    @JvmStatic
    fun getLongProperty(name: String, def: Long, min: Long = 1, max: Long = Long.MAX_VALUE): Long = getSystemProperty(name)?.let { rawValue ->
        val value = rawValue.toLongOrNull() ?: error("System property '$name' has unrecognized value '$rawValue'")
        check(value in min..max) { "System property '$name' should be in range $min..$max, but is '$value'" }
        value
    } ?: def

    /**
     * Delegates to the long reader with widened Int bounds, so a value read from the property
     * always fits an Int.
     */
    @JvmStatic
    fun getIntProperty(name: String, def: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int = getLongProperty(name, def.toLong(), min.toLong(), max.toLong()).toInt()

    @JvmStatic
    fun getSystemProperty(name: String): String? {
        return try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * Only "true" in any letter case gives true; any other present value gives false, and only an
     * absent or unreadable property gives def.
     */
    @JvmStatic
    fun getBooleanProperty(name: String, def: Boolean): Boolean = getSystemProperty(name)?.toBoolean() ?: def

    @JvmStatic
    fun getBundleValue(bundle: Bundle, key:String, type: Class<*>, defaultValue:Any?): Any? {
        // A missing key and a key stored with null both return defaultValue.
        val value = bundle[key] ?: return defaultValue
        // The check uses the runtime class, so subclasses of type pass; a mismatch throws
        // IllegalStateException naming the key and both class names.
        if (!type.isAssignableFrom(value.javaClass)) {
            throw IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.canonicalName, value.javaClass.canonicalName
                )
            )
        }
        return value
    }

    @JvmStatic
    fun putBundleValue(bundle: Bundle, value: Any) {
        // Always writes under the key "value"; only Double and Long keep their type, so an Int 5
        // is stored as the string "5".
        when (value) {
            is Double -> bundle.putDouble("value", value)
            is Long -> bundle.putLong("value", value)
            else -> bundle.putString("value", value.toString())
        }
    }

    /**
     * The result is not clamped: t of 0 gives a, t of 1 gives b, and a=2, b=10, t=0.25 gives 4; a
     * t outside 0..1 extrapolates.
     */
    @JvmStatic
    fun lerp(a: Float, b: Float, t: Float) = a * (1 - t) + b * t
}
