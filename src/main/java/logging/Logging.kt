/*
 * Kotlin entry points to Logger2. reportError logs the optional message at debug level first, then
 * the error with its stack trace, and then records it with Crashlytics. The JvmName logText keeps
 * the extension from clashing on the JVM with log(String), since both take one String.
 */
package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Writes the message to the app's log. */
fun log(message: String) = Logger2.log(message)

/** Writes this text to the app's log. */
@JvmName("logText")
fun String.log() = Logger2.log(this)

/** Writes the error, with the message if given, to the app's log and records it as a non-fatal exception. */
fun Throwable.reportError(message: String? = null) {
    if (message != null) {
        Logger2.log(message)
    }
    Logger2.logError(this)
    FirebaseCrashlytics.getInstance().recordException(this)
}
