/*
 * Error-reporting helpers that all end in the extension function, which logs first and then
 * records to Crashlytics.
 */
package errors

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Logs the error, with the message when given, and records it for the crash reports. */
fun Throwable.reportError(message: String? = null) {
    // With no message given, the throwable's own message is logged.
    Log.e("ParentingDiary", message ?: this.message, this)
    FirebaseCrashlytics.getInstance().recordException(this)
}

/** The same, called with the mask of the defaulted arguments: bit 1 leaves out the message. */
fun reportError(throwable: Throwable, message: String?, defaults: Int) =
    throwable.reportError(if (defaults and 1 != 0) null else message)

/**
 * Shorthand for reportError with the default null message.
 */
fun Throwable.report() = reportError()
