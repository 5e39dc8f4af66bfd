/*
 * Builds the password recovery screen in code: a toolbar with back icon, an outlined e-mail field
 * and a send button, stacked in a vertical LinearLayout. The field and button come from shared
 * layouts and are exposed with the toolbar and root so the caller can attach listeners and read
 * input; the caller shows root.
 */
package app.auth;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.R;

/** The password recovery screen: a toolbar, the e-mail field and the send button. */
public final class PasswordRecoveryView {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextInputLayout emailInput;
    public final MaterialButton sendButton;

    public PasswordRecoveryView(Context context) {
        // Scales dp values to pixels for this display.
        float density = context.getResources().getDisplayMetrics().density;
        LayoutInflater inflater = LayoutInflater.from(context);
        toolbar = new Toolbar(context);
        toolbar.setTitle(R.string.msg_forgot_password);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);

        // Inflated without a parent, so the layout params come from the addView calls below.
        emailInput = (TextInputLayout) inflater.inflate(R.layout.__outlined_text_field, null, false);
        emailInput.setHint(context.getString(R.string.email));
        EditText editText = emailInput.getEditText();
        // The e-mail variation lets the keyboard offer e-mail keys; single line and Done end input
        // on the field.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        sendButton = (MaterialButton) inflater.inflate(R.layout.__material_half_rounded_button, null, false);
        sendButton.setText(R.string.send);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated: at density 2.625 this is 42 px.
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.addView(emailInput, fieldParams);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button keeps the same gap below the field as the content's padding.
        buttonParams.topMargin = padding;
        content.addView(sendButton, buttonParams);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Focus can rest on the root when it leaves the field.
        root.setFocusableInTouchMode(true);
        // Toolbar first, then the padded content, both full width.
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
