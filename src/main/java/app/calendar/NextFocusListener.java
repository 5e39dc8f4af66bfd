/*
 * Moves focus to a linked picker when the keyboard's Next action fires. It makes that picker's
 * edit text visible and focuses it.
 */
package app.calendar;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public final class NextFocusListener implements TextView.OnEditorActionListener {
    public final EditableNumberPicker picker;

    public NextFocusListener(EditableNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public final boolean onEditorAction(TextView it, int actionId, KeyEvent keyEvent) {

        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            EditText inputText = this.picker.get_inputEditText();
            if (inputText != null) {
                inputText.setVisibility(View.VISIBLE);
                inputText.requestFocus();
            }
            // Consuming Next stops the default focus search from also running. Any other action
            // returns false and gets default handling.
            return true;
        } else {
            return false;
        }
    }
}
