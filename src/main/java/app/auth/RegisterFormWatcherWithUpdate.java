/*
 * After each edit to a registration field, refreshes the avatar placeholder and then recomputes
 * the register button's selected state from the form. Both steps run on every change, and the
 * first two TextWatcher callbacks are empty.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.glide.ParcelHelper;

import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

/** Adapter class for monitoring input changes for account registration. */
public final class RegisterFormWatcherWithUpdate implements TextWatcher {
    public final AuthRegisterFromEmailActivity activity;

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
    
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    
    @Override
    public void afterTextChanged(Editable editable) {
        AuthRegisterFromEmailActivity registerActivity = this.activity;
        int defaultIndex = AuthRegisterFromEmailActivity.DEFAULT_INDEX;
        // The placeholder is refreshed before the completeness check, so it updates even when the
        // form is still incomplete.
        registerActivity.updateAvatarPlaceholder();
        View registerButton = this.activity.getBinding().registerButton;
        boolean selected = false;

        // The button is selected only with non-empty first name, email, password and confirmation
        // plus both agreement boxes checked. For example, everything filled but terms unchecked
        // leaves it unselected. Last name is ignored.
        if (ParcelHelper.getEditTextString(this.activity.getBinding().firstNameLayout).length() > 0
                && ParcelHelper.getEditTextString(this.activity.getBinding().emailLayout).length() > 0
                && ParcelHelper.getEditTextString(this.activity.getBinding().passwordLayout).length() > 0
                && ParcelHelper.getEditTextString(this.activity.getBinding().passwordConfirmLayout).length() > 0
                && this.activity.getBinding().termsCheckBox.isChecked() && this.activity.getBinding().privacyCheckBox.isChecked()) {
            selected = true;
        }

        registerButton.setSelected(selected);
    }

    public RegisterFormWatcherWithUpdate(AuthRegisterFromEmailActivity activity) {
        this.activity = activity;
    }
}
