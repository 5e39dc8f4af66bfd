/*
 * Sets a text input layout's hint from a string resource and returns its inner EditText, which is
 * null when the layout has no edit text attached.
 */
package app.dalnenor;

import android.content.Context;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputHintKt {
    public static final EditText setHintAndGetEditText(TextInputLayout layout, String argumentName, int hintRes, String resourceName) {
        Context context = layout.getContext();
        String string = context.getResources().getString(hintRes);
        layout.setHint(string);
        return layout.getEditText();
    }
}
