/*
 * Requires a non-blank ID; with the base isValid kept, any non-blank text passes.
 */
package app.channel;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.R;

public final class IdValidator extends FieldValidator {

    public IdValidator(TextInputLayout errorContainer) {
        super(errorContainer);
        requiredMessage = errorContainer.getResources().getString(R.string.error_msg_enter_id);
    }

}
