/*
 * Editor action listener that, for action id 6, clears focus from the wrapped MJTextInputEditText
 * and passes it to androidx.activity.t_2.c. It ignores the TextView argument and returns false, so
 * the TextView's default action handling still runs.
 */
package app.calendar;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.briberix.www.parentingdiary.customViews.MJTextInputEditText;

public final class EditorDoneListener implements TextView.OnEditorActionListener {

    public final MJTextInputEditText editText;

    public EditorDoneListener(MJTextInputEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        EditText editText = this.editText;
        if (actionId == 6) {
            editText.clearFocus();
            androidx.activity.t_2.c(editText);
        }
        return false;
    }
}
