package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import com.briberix.www.parentingdiary.auth.AuthSignInByIdActivity;

/**
 * Updates the selected state of the id screen's loginButton after each edit: selected when the
 * watched EditText holds one or more characters, unselected when it is empty. The other two
 * TextWatcher callbacks do nothing.
 */
public final class SignInByIdTextWatcher implements TextWatcher {
	
	public final AuthSignInByIdActivity activity;
	public final EditText text;
	
	public SignInByIdTextWatcher(AuthSignInByIdActivity authSignInByIdActivity, EditText editText) {
		activity = authSignInByIdActivity;
		text = editText;
	}
	
	@Override
	public void afterTextChanged(Editable editable) {
		AuthSignInByIdActivity activity = this.activity;
		int index = AuthSignInByIdActivity.DEFAULT_INDEX;
		// Reads the EditText given at construction rather than the Editable passed in; whitespace
		// alone counts as content.
		activity.getBinding().loginButton.setSelected(text.getText().toString().length() > 0);
	}
	
	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
	
	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
