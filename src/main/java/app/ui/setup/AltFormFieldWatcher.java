/*
 * Keeps the password screen's save button selected only while the current, new and repeated
 * password fields all hold non-blank text. It checks this again after every edit of a watched
 * field.
 */
package app.ui.setup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.glide.ParcelHelper;
import kotlin.text.StringsKt;

public final class AltFormFieldWatcher implements TextWatcher {
    public final PasswordScreen screen;

    public AltFormFieldWatcher(PasswordScreen passwordScreen) {
        this.screen = passwordScreen;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // The checks nest, so a later field is read only when the earlier ones are filled. A null
        // text counts as empty, so a current password of only spaces leaves the button unselected.
        PasswordScreen passwordScreen = this.screen;
        TextView textView = passwordScreen.saveButton;
        CharSequence editTextText = ParcelHelper.getEditTextText(passwordScreen.currentPasswordLayout);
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
