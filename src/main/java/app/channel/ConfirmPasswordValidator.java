/*
 * Validates a confirm-password field by comparing its text with the text of a second
 * TextInputLayout at the moment of the check, and sets the mismatch and required messages it
 * inherits.
 */
package app.channel;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.R;

/** Checks that the repeated password is the same as the one typed in the password field. */
public final class ConfirmPasswordValidator extends FieldValidator {
    public final TextInputLayout passwordLayout;

    public ConfirmPasswordValidator(TextInputLayout errorContainer, TextInputLayout passwordLayout) {
        super(errorContainer);
        this.passwordLayout = passwordLayout;
        // Both messages are read from the error layout's resources, so they follow that view's
        // locale.
        setInvalidMessage(errorContainer.getResources().getString(R.string.error_msg_password_wrong));
        requiredMessage = errorContainer.getResources().getString(R.string.error_msg_enter_password);
    }

    @Override
    public boolean isValid(CharSequence text) {
        EditText editText = passwordLayout.getEditText();
        String password = String.valueOf(editText != null ? editText.getText() : null);
        // A null text is never valid, and the password field is read on every call, so editing it
        // after the confirmation changes the result.
        return text != null && password.equals(text.toString());
    }
}
