/*
 * Forwards to TextMeasurer with default arguments and a fixed last argument of 0.
 */
package app.extensions

import app.channel.TextSize

/**
 * The size of the text laid out by TextMeasurer; maxLines is its size unit (0 pixels, 1 dp, 2 sp)
 * and areNeededToWrap its include-pad flag.
 */
fun measureText(
    text: String,
    maxTextSize: Int = 24,
    maxLines: Int = 1,
    maxWidth: Int = Int.MAX_VALUE,
    areNeededToWrap: Boolean = true,
): TextSize = TextMeasurer.measureText(text, maxTextSize, maxLines, maxWidth, areNeededToWrap, 0)

/**
 * Uses every default: maximum size 24, unit 1 (dp by the rule above), no width limit and
 * include-pad on.
 */
fun String.measureText(): TextSize = measureText(this)
