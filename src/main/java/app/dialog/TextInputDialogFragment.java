/*
 * A bottom sheet dialog that asks for one line of text, built on EditorBottomSheet with an
 * InputFieldUi added as its content. show stores a title, message, field description and
 * placeholder in fields, and onViewCreated writes them to the views. onSaveInstanceState puts the
 * same four strings in the Bundle, so onViewCreated can restore them after the fragment is
 * recreated. Call order matters: onCreateView must create ui before onViewCreated runs, because
 * every ui access throws while it is unset. A text watcher then ties the positive button's
 * selected state to whether the typed text equals the field's hint.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputDialogFragment extends EditorBottomSheet {
    /**
     * The input UI.
     */
    public InputFieldUi ui;
    /**
     * The title may stay null, and onViewCreated sets a title only when it is non-null; the other
     * three strings start as empty text.
     */
    public String title;
    public String message;
    public String textFieldDescription;
    public String textFieldPlaceholder;

    public TextInputDialogFragment(ParentingDiaryBaseActivity activity) {
        super(activity);
        this.message = "";
        this.textFieldDescription = "";
        this.textFieldPlaceholder = "";
    }

    /**
     * Returns TRUE whatever was typed, so the entered text is not delivered through this method.
     */
    @Override
    public Object collectValue() {
        return (Object) Boolean.TRUE;
    }

    /**
     * The four strings are stored before showing, because the views are filled from these fields
     * only once onViewCreated runs. The null tag shows the sheet without a fragment tag.
     */
    public final void show(FragmentManager fragmentManager, String title, String message, String textFieldDescription, String textFieldPlaceholder) {
        this.title = title;
        this.message = message;
        this.textFieldDescription = textFieldDescription;
        this.textFieldPlaceholder = textFieldPlaceholder;
        this.show(fragmentManager, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The superclass builds the sheet first, so addContentView below has a container for the
        // input UI; ui is assigned in the same expression.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
        this.addContentView(this.ui = new InputFieldUi(context));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // These keys must match the ones read in onViewCreated. A null field is saved as null and
        // then skipped on restore.
        outState.putString("com.briberix.www.parentingdiary.ARGUMENT_TITLE", this.title);
        outState.putString("com.briberix.www.parentingdiary.ARGUMENT_MESSAGE", this.message);
        outState.putString("com.briberix.www.parentingdiary.ARGUMENT_TEXT_FIELD_DESCRIPTION", this.textFieldDescription);
        outState.putString("com.briberix.www.parentingdiary.ARGUMENT_TEXT_FIELD_PLACEHOLDER", this.textFieldPlaceholder);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A saved value replaces a field only when the Bundle holds a non-null string for it, so
        // with no saved state the values from show are kept.
        if (savedInstanceState != null) {
            String savedTitle = savedInstanceState.getString("com.briberix.www.parentingdiary.ARGUMENT_TITLE");
            if (savedTitle != null) {
                this.title = savedTitle;
            }
        }
        if (savedInstanceState != null) {
            String savedMessage = savedInstanceState.getString("com.briberix.www.parentingdiary.ARGUMENT_MESSAGE");
            if (savedMessage != null) {
                this.message = savedMessage;
            }
        }
        if (savedInstanceState != null) {
            String savedDescription = savedInstanceState.getString("com.briberix.www.parentingdiary.ARGUMENT_TEXT_FIELD_DESCRIPTION");
            if (savedDescription != null) {
                this.textFieldDescription = savedDescription;
            }
        }
        if (savedInstanceState != null) {
            String savedPlaceholder = savedInstanceState.getString("com.briberix.www.parentingdiary.ARGUMENT_TEXT_FIELD_PLACEHOLDER");
            if (savedPlaceholder != null) {
                this.textFieldPlaceholder = savedPlaceholder;
            }
        }
        InputFieldUi inputUi = this.ui;
        if (inputUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        TextView editText = inputUi.inputLayout.getEditText();
        if (editText != null) {
            // Listens for edits, so the positive button's selected state follows the input as the
            // user types.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    Button button = TextInputDialogFragment.this.getPositiveButton();
                    InputFieldUi currentUi = TextInputDialogFragment.this.ui;
                    if (currentUi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ui");
                        throw null;
                    }
                    EditText input = currentUi.inputLayout.getEditText();
                    Editable text;
                    String inputText;
                    // A missing EditText or text gives null, which matches only a null hint.
                    if (input != null && (text = input.getText()) != null) {
                        inputText = text.toString();
                    } else {
                        inputText = null;
                    }
                    InputFieldUi hintUi = TextInputDialogFragment.this.ui;
                    if (hintUi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ui");
                        throw null;
                    }
                    EditText hintInput = hintUi.inputLayout.getEditText();
                    // The positive button is highlighted while the input equals the hint.
                    button.setSelected(Intrinsics.areEqual(inputText, hintInput != null ? hintInput.getHint() : null));
                }

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
            });
        }
        Button negative = this.negativeButton;
        if (negative == null) {
            Intrinsics.throwUninitializedPropertyAccessException("negativeButton");
            throw null;
        }
        // Starting state: negative selected, positive unselected with a transparent background
        // tint (ColorStateList of color 0). The watcher changes the positive side from here.
        negative.setSelected(true);
        MaterialButton positive = this.getPositiveButton();
        positive.setBackgroundTintList(ColorStateList.valueOf(0));
        positive.setTextColor(p_2.p(positive));
        positive.setSelected(false);
        String title = this.title;
        if (title != null) {
            this.setTitle(title);
        }
        InputFieldUi messageUi = this.ui;
        if (messageUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        messageUi.labelView.setText(this.message);
        InputFieldUi descriptionUi = this.ui;
        if (descriptionUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        descriptionUi.valueView.setText(this.textFieldDescription);
        InputFieldUi placeholderUi = this.ui;
        if (placeholderUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        // The placeholder becomes the layout's hint, and the floating hint is then turned off. The
        // watcher compares the typed text with the EditText's own hint; for example, placeholder
        // "Name" and typed "Name" select the positive button.
        placeholderUi.inputLayout.setHint(this.textFieldPlaceholder);
        InputFieldUi hintUi = this.ui;
        if (hintUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        hintUi.inputLayout.setHintEnabled(false);
    }

    /**
     * A no-argument constructor, passing a null activity, used when the system recreates the
     * fragment; Android requires fragments to have one.
     */
    public TextInputDialogFragment() {
        this(null);
    }
}
