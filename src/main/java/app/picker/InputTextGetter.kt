/*
 * Pulls a NumberPicker's internal EditText out of its private field by reflection. An instance is
 * called like a function.
 */
package app.picker

import android.widget.EditText
import android.widget.NumberPicker

/***
 * 내부 InputText 리소스 얻기
 */
class InputTextGetter(
    private val picker: NumberPicker
) : () -> EditText? {
    override fun invoke(): EditText? {
        @Suppress("LocalVariableName")
        var _text: EditText? = null
        try {
            // This throws if the field is missing. The catch turns that, an access failure or a
            // wrong type into null.
            val field = NumberPicker::class.java.getDeclaredField(INPUT_TEXT_FIELD_NAME)
            field.isAccessible = true
            _text = field.get(picker) as EditText?
        } catch (e: Exception) {
        }
        return _text
    }

    companion object {
        private const val INPUT_TEXT_FIELD_NAME = "mInputText"
    }
}
