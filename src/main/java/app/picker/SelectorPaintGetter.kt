/*
 * Fetches the Paint that a NumberPicker draws its selector wheel with, read from a private field
 * by reflection.
 */
package app.picker

import android.graphics.Paint
import android.widget.NumberPicker

/***
 * 내부 SelectorWheelPaint 리소스 얻기
 */
class SelectorPaintGetter(
    private val picker: NumberPicker
) : () -> Paint? {
    override fun invoke(): Paint? {
        @Suppress("LocalVariableName")
        var _paint: Paint? = null
        try {
            // A missing field, a denied access or a failed cast is caught below, and the result is
            // then null.
            val field = NumberPicker::class.java.getDeclaredField(SELECTOR_WHEEL_PAINT_FIELD_NAME)
            field.isAccessible = true
            _paint = field.get(picker) as Paint?
        } catch (e: Exception) {
        }
        return _paint
    }

    companion object {
        private const val SELECTOR_WHEEL_PAINT_FIELD_NAME = "mSelectorWheelPaint"
    }
}
