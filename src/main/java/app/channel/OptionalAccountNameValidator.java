/*
 * Account-name check for a field that may be left empty: with no required message, blank text
 * passes, and any other text containing '|' shows the invalid-account-name message.
 */
package app.channel;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.R;

import kotlin.text.StringsKt;

public final class OptionalAccountNameValidator extends FieldValidator {

    public OptionalAccountNameValidator(TextInputLayout errorContainer) {
        super(errorContainer);
        setInvalidMessage(errorContainer.getResources().getString(R.string.error_msg_invalid_account_name));
        requiredMessage = null;
    }

    @Override
    public boolean isValid(CharSequence text) {
        // Null or blank text passes before the '|' test.
        return (text == null) || StringsKt.isBlank(text) || !StringsKt.contains(text, '|', false);
    }

}
