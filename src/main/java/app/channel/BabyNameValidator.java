/*
 * Requires a non-blank baby name; isValid is not overridden, so any non-blank text passes.
 */
package app.channel;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.R;

public final class BabyNameValidator extends FieldValidator {

    public BabyNameValidator(TextInputLayout errorContainer) {
        super(errorContainer);
        requiredMessage = errorContainer.getResources().getString(R.string.error_msg_enter_baby_name);
    }
}
