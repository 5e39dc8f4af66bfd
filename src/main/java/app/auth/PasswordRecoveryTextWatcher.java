/*
 * Keeps the selected state of the recovery screen's send button in step with the watched field.
 * After every edit, the button is selected when the text has at least one character and unselected
 * when the text is empty. The before-change and on-change callbacks are empty; only
 * afterTextChanged acts.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import com.briberix.www.parentingdiary.auth.AuthPasswordRecoveryActivity;

public final class PasswordRecoveryTextWatcher implements TextWatcher {
	
	public final AuthPasswordRecoveryActivity activity;
	public final EditText text;
	
	public PasswordRecoveryTextWatcher(AuthPasswordRecoveryActivity authPasswordRecoveryActivity, EditText editText) {
		activity = authPasswordRecoveryActivity;
		text = editText;
	}
	
	@Override
	public void afterTextChanged(Editable editable) {
		AuthPasswordRecoveryActivity activity = this.activity;
		int flags = AuthPasswordRecoveryActivity.NO_FLAGS;
		// Reads the stored EditText rather than the Editable argument, so the check sees the
		// field's full current text; a single space already counts as non-empty.
		activity.getBinding().sendButton.setSelected(text.getText().toString().length() > 0);
	}
	
	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
	
	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
