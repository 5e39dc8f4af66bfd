/*
 * Passes the text to TextFadeHelper with fixed arguments, so every caller gets the same span
 * styling.
 */
package app.extensions

import android.widget.TextView

/** Shows the text with the accent marker span of TextFadeHelper behind it. */
fun TextView.fadeText(content: String) {
    TextFadeHelper.applySpanWithDefaults(this, content, 0f, 0, 0f, 14)
}
