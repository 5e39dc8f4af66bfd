/*
 * Keeps the register button's selected state in step with the registration form: after each edit
 * it re-reads the activity's fields and checkboxes. Only the after-change callback does any work.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.glide.ParcelHelper;

import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

/** A TextWatcher for input fields in Register account page. */
public final class RegisterFormWatcherAlt implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        AuthRegisterFromEmailActivity registerActivity = this.activity;
        int defaultIndex = AuthRegisterFromEmailActivity.DEFAULT_INDEX;
        View registerButton = registerActivity.getBinding().registerButton;
        // Starts false and becomes true only if every check passes. For example, the password and
        // confirmation need only be non-empty here, so "a" and "b" still pass this test.
        boolean selected = false;
        // Short-circuit order means later fields are not read once an earlier one is empty. The
        // terms and privacy boxes must both be checked, while last name plays no part.
        if (ParcelHelper.getEditTextString(this.activity.getBinding().firstNameLayout).length() > 0
                && ParcelHelper.getEditTextString(this.activity.getBinding().emailLayout).length() > 0
                && ParcelHelper.getEditTextString(this.activity.getBinding().passwordLayout).length() > 0
                && ParcelHelper.getEditTextString(this.activity.getBinding().passwordConfirmLayout).length() > 0
                && this.activity.getBinding().termsCheckBox.isChecked() && this.activity.getBinding().privacyCheckBox.isChecked()) {
            selected = true;
        }

        registerButton.setSelected(selected);
    }
    
    public RegisterFormWatcherAlt(AuthRegisterFromEmailActivity activity) {
        this.activity = activity;
    }

    public final AuthRegisterFromEmailActivity activity;
}
