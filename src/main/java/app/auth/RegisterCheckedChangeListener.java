/*
 * Check-change listener that recomputes the register button's selected state each time a box
 * changes. It requires all four text fields to be filled and both agreement boxes to be checked.
 */
package app.auth;

import android.widget.CompoundButton;

import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

import app.glide.ParcelHelper;

/**
 * Marks the register button selected only when all four fields are
 * filled and both check boxes are checked.
 */
public final class RegisterCheckedChangeListener
        implements CompoundButton.OnCheckedChangeListener {

    public final AuthRegisterFromEmailActivity activity;

    public RegisterCheckedChangeListener(AuthRegisterFromEmailActivity a) {
        this.activity = a;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean checked) {
        AuthRegisterFromEmailActivity self = activity;
        int i = AuthRegisterFromEmailActivity.DEFAULT_INDEX;
        // The checked flag covers the box this listener is attached to, while agreeCheckBox is
        // read directly. A field counts as filled when its length is above zero, so spaces alone
        // pass. Example: all fields filled, agree box checked and the other box just unchecked
        // gives false. RegisterEditorActionListener reads this selected state as its form-complete
        // test.
        self.getBinding().registerButton.setSelected(
                ParcelHelper.getEditTextString(self.getBinding().nameEditText).length() > 0 &&
                        ParcelHelper.getEditTextString(self.getBinding().emailEditText).length() > 0 &&
                        ParcelHelper.getEditTextString(self.getBinding().passwordEditText).length() > 0 &&
                        ParcelHelper.getEditTextString(self.getBinding().passwordConfirmEditText).length() > 0 &&
                        checked &&
                        self.getBinding().agreeCheckBox.isChecked());
    }
}
