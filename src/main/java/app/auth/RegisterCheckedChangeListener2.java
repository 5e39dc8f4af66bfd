/*
 * Checked-change listener shared by two owners, picked by the constructor: kind 0 for the e-mail
 * registration screen and kind 1 for a TimePickerView. On registration, it recomputes whether the
 * register button is selected. On the time picker, it dims or restores pickerRow to follow the
 * switch.
 */
package app.auth;

import android.widget.CompoundButton;
import app.glide.ParcelHelper;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;
import kotlin.jvm.internal.Intrinsics;
import ui.datetime.TimePickerView;

public final class RegisterCheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
	
	public final int kind;
	public final Object target;
	
	public RegisterCheckedChangeListener2(AuthRegisterFromEmailActivity authRegisterFromEmailActivity) {
		kind = 0;
		target = authRegisterFromEmailActivity;
	}
	
	public RegisterCheckedChangeListener2(TimePickerView timePickerView) {
		kind = 1;
		target = timePickerView;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		switch (kind) {
			case 0: {
				AuthRegisterFromEmailActivity target = (AuthRegisterFromEmailActivity) this.target;
				int index = AuthRegisterFromEmailActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(target, "this$0");
				// Selected only when the e-mail, password, confirmation and name fields each hold
				// at least one character, termsCheckBox is checked and isChecked is true. For
				// example, all four fields filled but isChecked false gives false. The field
				// contents themselves are not validated here.
				target.getBinding().registerButton.setSelected((ParcelHelper.getEditTextString(target.getBinding().emailInput).length() > 0) && (ParcelHelper.getEditTextString(target.getBinding().passwordInput).length() > 0) && (ParcelHelper.getEditTextString(target.getBinding().passwordConfirmInput).length() > 0) && (ParcelHelper.getEditTextString(target.getBinding().nameInput).length() > 0) && target.getBinding().termsCheckBox.isChecked() && isChecked);
				break;
			}
			default: {
				TimePickerView target = (TimePickerView) this.target;
				Intrinsics.checkNotNullParameter(target, "this$0");
				// Fully opaque at 1.0 when checked, 40% opacity at 0.4 when not.
				target.pickerRow.setAlpha(isChecked ? 1.0f : 0.4f);
				break;
			}
		}
	}
}
