/*
 * Text watcher on the password screen's fields that keeps the save button's selected state in step
 * with their contents. PasswordChangeHandler does nothing unless that state is set.
 */
package app.ui.setup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.glide.ParcelHelper;
import kotlin.text.StringsKt;

public final class PasswordTextWatcher implements TextWatcher {
    public final PasswordScreen page;

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        PasswordScreen screen = this.page;
        TextView textView = screen.saveButton;
        CharSequence currentText = ParcelHelper.getEditTextText(screen.currentPasswordLayout);
        boolean allFilled = false;
        // Enable saving only when all three fields have non-blank text
        if (currentText != null && !StringsKt.isBlank(currentText)) {
            CharSequence newText = ParcelHelper.getEditTextText(this.page.newPasswordLayout);
            if (newText != null && !StringsKt.isBlank(newText)) {
                CharSequence repeatText = ParcelHelper.getEditTextText(this.page.repasswordLayout);
                if (repeatText != null && !StringsKt.isBlank(repeatText)) {
                    allFilled = true;
                }
            }
        }
        // The state is recomputed from scratch after every edit, so clearing any field deselects
        // the button again.
        textView.setSelected(allFilled);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public PasswordTextWatcher(PasswordScreen passwordScreen) {
        this.page = passwordScreen;
    }
}
