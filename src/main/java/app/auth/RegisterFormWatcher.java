/*
 * Recomputes the register button's selected state after every text change in a registration field
 * of one AuthRegisterFromEmailActivity. The before and during callbacks do nothing.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.glide.ParcelHelper;

import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

/** Updates the register button's state when a registration input changes. */
public final class RegisterFormWatcher implements TextWatcher {
    public final AuthRegisterFromEmailActivity activity;


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        AuthRegisterFromEmailActivity registerActivity = this.activity;
        int defaultIndex = AuthRegisterFromEmailActivity.DEFAULT_INDEX;
        View registerButton = registerActivity.getBinding().registerButton;
        // The result is true only when first name, email, password and confirmation are all
        // non-empty and both the terms and privacy boxes are checked. For example, all four filled
        // but privacy unchecked gives false. A single space counts as filled, and last name is not
        // tested.
        boolean selected = false;
        if (ParcelHelper.getEditTextString(this.activity.getBinding().firstNameLayout).length() > 0
                && ParcelHelper.getEditTextString(this.activity.getBinding().emailLayout).length() > 0
                && ParcelHelper.getEditTextString(this.activity.getBinding().passwordLayout).length() > 0
                && ParcelHelper.getEditTextString(this.activity.getBinding().passwordConfirmLayout).length() > 0
                && this.activity.getBinding().termsCheckBox.isChecked() && this.activity.getBinding().privacyCheckBox.isChecked()) {
            selected = true;
        }

        // Only the selected state changes; enabled and clickable are left as they are.
        registerButton.setSelected(selected);
    }

    public RegisterFormWatcher(AuthRegisterFromEmailActivity activity) {
        this.activity = activity;
    }
}
