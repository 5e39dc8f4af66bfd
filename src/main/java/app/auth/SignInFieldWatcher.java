/*
 * Text watcher on the sign-in screen that recomputes the login button's selected state after each
 * edit. The button is selected only when the watched field has non-whitespace text and the field
 * inside passwordLayout has at least one character. The other two callbacks do nothing.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;

import kotlin.text.StringsKt;

/**
 * Marks the sign-in button selected when the watched field is not blank
 * and the text input layout's field is not empty.
 */
public final class SignInFieldWatcher implements TextWatcher {

    public final AuthSignInMainActivity activity;
    public final EditText editText;

    public SignInFieldWatcher(AuthSignInMainActivity a, EditText et) {
        this.activity = a;
        this.editText = et;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The layout's field is looked up again on every change rather than kept in a field.
        EditText layoutEditText = activity.getLoginView().passwordLayout.getEditText();
        // Blank text such as "  " fails the first check, while the layout field only needs a
        // length above zero, so "  " passes there. A layout with no EditText leaves the button
        // unselected.
        activity.getLoginView().loginButton.setSelected(
                !StringsKt.isBlank(editText.getText().toString()) &&
                        layoutEditText != null &&
                        layoutEditText.getText() != null &&
                        layoutEditText.getText().toString().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
