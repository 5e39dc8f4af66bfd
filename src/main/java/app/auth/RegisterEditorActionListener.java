/*
 * Editor action listener on the registration fields. On the done action it submits through the
 * register button when that button's selected state shows the form is complete, and otherwise
 * drops focus from the field.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.t_2;

import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

/**
 * On the keyboard's done action, clicks the register button when it is
 * selected; otherwise clears the field's focus.
 */
public final class RegisterEditorActionListener implements TextView.OnEditorActionListener {

    public final AuthRegisterFromEmailActivity activity;

    public RegisterEditorActionListener(AuthRegisterFromEmailActivity a) {
        this.activity = a;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent ev) {
        AuthRegisterFromEmailActivity self = activity;
        int i = AuthRegisterFromEmailActivity.DEFAULT_INDEX;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            // performClick goes through the same click path as a tap on the button, so submitting
            // from the keyboard does not skip any handling.
            if (self.getBinding().registerButton.isSelected()) {
                self.getBinding().registerButton.performClick();
            } else {
                v.clearFocus();
                t_2.c(v);
            }
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs
        // afterwards.
        return false;
    }
}
