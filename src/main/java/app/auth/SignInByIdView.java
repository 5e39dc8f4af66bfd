/*
 * Builds the sign-in-by-ID screen in code: a toolbar with back icon, an instruction text, an
 * outlined ID field and a login button, stacked vertically. Field, button, toolbar and root are
 * exposed for the caller to attach listeners, read the ID and show the screen; the instruction is
 * fixed and kept local.
 */
package app.auth;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.R;

/** The sign-in-by-ID screen: a toolbar, what the ID is, the ID field and the login button. */
public final class SignInByIdView {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextInputLayout idLayout;
    public final MaterialButton loginButton;

    public SignInByIdView(Context context) {
        // Converts dp to pixels for this display.
        float density = context.getResources().getDisplayMetrics().density;
        LayoutInflater inflater = LayoutInflater.from(context);
        toolbar = new Toolbar(context);
        toolbar.setTitle(R.string.login_with_id);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);

        TextView instruction = new TextView(context);
        instruction.setText(R.string.msg_anonymous_id_instruction);

        // Inflated from the shared outlined-field layout with no parent; the addView call below
        // supplies its params.
        idLayout = (TextInputLayout) inflater.inflate(R.layout.__outlined_text_field, null, false);
        idLayout.setHint(context.getString(R.string.id));
        EditText editText = idLayout.getEditText();
        // Plain text in one line, with Done as the keyboard action.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        loginButton = (MaterialButton) inflater.inflate(R.layout.__material_half_rounded_button, null, false);
        loginButton.setText(R.string.login);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated: density 3 gives 48 px, used for the padding and both gaps.
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(instruction, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gap between the instruction and the field.
        fieldParams.topMargin = padding;
        content.addView(idLayout, fieldParams);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same gap between field and button.
        buttonParams.topMargin = padding;
        content.addView(loginButton, buttonParams);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Focus can rest on the root when it leaves the field.
        root.setFocusableInTouchMode(true);
        // Toolbar on top, padded content below, both full width.
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
