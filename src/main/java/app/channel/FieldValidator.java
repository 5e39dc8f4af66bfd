/*
 * Base validator for a Material text input: validate() reads the field text, checks it, and then
 * shows or clears an error on the layout, returning whether the value passed. Subclasses set
 * requiredMessage and invalidMessage in their constructors and may override isValid.
 */
package app.channel;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;
import app.util.AppUtils;

public class FieldValidator {
    public final TextInputLayout inputLayout;
    public String invalidMessage;
    public String requiredMessage;

    public FieldValidator(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
        this.invalidMessage = "";
    }

    public final void setInvalidMessage(String text) {
        this.invalidMessage = text ;
    }

    /**
     * Accepts all text, so a subclass that does not override this only enforces the required
     * check.
     */
    public boolean isValid(CharSequence text) {
        return true;
    }

    public final boolean validate() {
        EditText editText = (this.inputLayout.getEditText());
        // With no EditText attached, String.valueOf receives null and yields the text "null",
        // which is not blank.
        String text = String.valueOf(editText != null ? editText.getText() : null);

        boolean returnValue;
        // A null requiredMessage makes the field optional, so blank text goes on to isValid.
        if (this.requiredMessage != null && StringsKt.isBlank(text)) {
            AppUtils.setErrorText(this.inputLayout, this.requiredMessage);
            returnValue = false;
        } else {
            if (!isValid(text)) {
                AppUtils.setErrorText(this.inputLayout, this.invalidMessage);
                returnValue = false;
            } else {
                AppUtils.setErrorText(this.inputLayout, null);
                returnValue = true;
            }
        }
        return returnValue;
    }
}
