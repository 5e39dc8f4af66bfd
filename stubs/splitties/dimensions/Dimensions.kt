// Stand-in for Splitties' dimensions (splitties-dimensions), not served here: dp to pixels.
package splitties.dimensions

import android.content.Context
import android.view.View

/** Density-independent pixels to whole pixels, truncated. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun View.dip(value: Int): Int = context.dip(value)

fun Context.dip(value: Float): Float = value * resources.displayMetrics.density
fun View.dip(value: Float): Float = context.dip(value)
