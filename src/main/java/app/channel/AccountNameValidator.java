/*
 * Validates an account-name field: blank text gets the required message set here, and text
 * containing the '|' character gets the invalid-account-name message, both through the base
 * validate().
 */
package app.channel;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.R;

import kotlin.text.StringsKt;

public final class AccountNameValidator extends FieldValidator {

    public AccountNameValidator(TextInputLayout errorContainer) {
        super(errorContainer);
        setInvalidMessage(errorContainer.getResources().getString(R.string.error_msg_invalid_account_name));
        requiredMessage = errorContainer.getResources().getString(R.string.error_msg_enter_account_name);
    }

    // The '|' character is not allowed in account names
    @Override
    public boolean isValid(CharSequence text) {
        // A null value fails, though validate() always passes a String; the false argument makes
        // the character match case-sensitive.
        return (text != null) && !StringsKt.contains(text, '|', false);
    }
}
