/*
 * Reads a NumberPicker's selection divider drawable from its private field by reflection,
 * returning null when the field is absent or cannot be read.
 */
package app.picker

import android.graphics.drawable.Drawable
import android.widget.NumberPicker

/***
 * 디바이더 드로어블 리소스 얻기
 */
class DividerDrawableGetter(
    private val picker: NumberPicker
) : () -> Drawable? {

    override fun invoke(): Drawable? {
        // Scanning declaredFields means a missing field gives null rather than an exception.
        val field = NumberPicker::class.java.declaredFields.firstOrNull {
            it.name == DIVIDER_FIELD_NAME
        }
        @Suppress("LocalVariableName")
        var _draw: Drawable? = null
        try {
            field?.let {
                it.isAccessible = true
                _draw = it.get(picker) as Drawable?
            }
        } catch (e: Exception) {
        }
        return _draw
    }

    companion object {
        private const val DIVIDER_FIELD_NAME = "mSelectionDivider"
    }
}
