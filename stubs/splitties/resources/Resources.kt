// Stand-in for Splitties' resources (splitties-resources), not served here: strings, dimensions and theme attributes.
package splitties.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

fun Context.str(stringResId: Int): String = getString(stringResId)
fun View.str(stringResId: Int): String = context.str(stringResId)

fun Context.dimenPxSize(dimenResId: Int): Int = resources.getDimensionPixelSize(dimenResId)
fun View.dimenPxSize(dimenResId: Int): Int = context.dimenPxSize(dimenResId)

/** The dimension the theme attribute points at, in whole pixels. */
fun Context.styledDimenPxSize(attr: Int): Int {
    val value = TypedValue()
    require(theme.resolveAttribute(attr, value, true)) { "Attribute not in the theme: $attr" }
    return TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
}

/** The drawable the theme attribute points at. */
fun Context.styledDrawable(attr: Int): Drawable? {
    val value = TypedValue()
    require(theme.resolveAttribute(attr, value, true)) { "Attribute not in the theme: $attr" }
    return if (value.resourceId != 0) ContextCompat.getDrawable(this, value.resourceId) else null
}
