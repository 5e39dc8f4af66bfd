/*
 * When the amount field loses focus while empty, it refills the field with the repeat-click
 * handler's current value, truncated to an Int, by calling setAmount on the owner.
 */
package bottomsheet.mivevo

import android.view.View
import android.widget.EditText
import app.calendar.RepeatClickHandler

class CounterFocusListener(
    private val owner: BaseMiveVoBottomSheet,
    private val counterHandler: RepeatClickHandler
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(owner) {
            val view = (v as EditText)
            if (!hasFocus && view.text.toString().isEmpty()) {
                setAmount(counterHandler.value.toInt())
            }
        }
    }
}
