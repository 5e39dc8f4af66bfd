/*
 * Sets the selected state of the password screen's save button from its three password fields.
 * After each edit, the button is selected only when the current, new and repeated passwords all
 * contain something besides whitespace.
 */
package app.ui.setup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.glide.ParcelHelper;
import kotlin.text.StringsKt;

public final class FormFieldWatcher implements TextWatcher {
    public final PasswordScreen screen;

    public FormFieldWatcher(PasswordScreen passwordScreen) {
        this.screen = passwordScreen;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        PasswordScreen passwordScreen = this.screen;
        TextView textView = passwordScreen.saveButton;
        CharSequence editTextText = ParcelHelper.getEditTextText(passwordScreen.currentPasswordLayout);
        // z starts false and becomes true only when the innermost check passes. A null or blank
        // field anywhere stops the chain; for example, current "abc", new "def" and repeat ""
        // leave it false.
        boolean z = false;
        if (editTextText != null ? !StringsKt.isBlank(editTextText) : false) {
            CharSequence editTextText2 = ParcelHelper.getEditTextText(this.screen.newPasswordLayout);
            if (editTextText2 != null ? !StringsKt.isBlank(editTextText2) : false) {
                CharSequence editTextText3 = ParcelHelper.getEditTextText(this.screen.repasswordLayout);
                if (editTextText3 != null ? !StringsKt.isBlank(editTextText3) : false) {
                    z = true;
                }
            }
        }
        textView.setSelected(z);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
