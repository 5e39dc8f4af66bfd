/*
 * Checks an email field against Android's built-in email address pattern, while blank input is
 * caught earlier by the base class's required message.
 */
package app.channel;

import android.util.Patterns;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.R;

public final class EmailValidator extends FieldValidator {

    public EmailValidator(TextInputLayout errorContainer) {
        super(errorContainer);
        setInvalidMessage(errorContainer.getResources().getString(R.string.error_msg_invalid_email_address));
        requiredMessage = errorContainer.getResources().getString(R.string.error_msg_enter_email_address);
    }

    @Override
    public boolean isValid(CharSequence text) {
        CharSequence charSequence;
        CharSequence charSequence2 = text;
        // Null is mapped to an empty string so the matcher is always given text.
        if (charSequence2 != null) {
            charSequence = charSequence2;
        } else {
            charSequence = "";
        }
        // matches() requires the whole text to fit the pattern, not just a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }

}
