/*
 * Shows a bottom-sheet editor for free-text comments, with OutlinedTextFieldHolder as its content.
 * onCreateView builds the holder and stores it in binding; onViewCreated, collectValue and the
 * text watcher all read binding and throw UninitializedPropertyAccessException if it is still
 * null, so onCreateView must run first. onViewCreated restores comments from saved state, wires a
 * watcher that selects the positive button for non-blank input, sets the hint, and finally puts
 * comments into the input. collectValue hands back whatever the input currently holds.
 */
package app.report.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;

import app.dialog.EditorBottomSheet;
import app.glide.ParcelHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class CommentsFragment extends EditorBottomSheet {

    public static final int DEFAULT_VALUE = 0;

    @Nullable
    public OutlinedTextFieldHolder binding;

    /**
     * Text placed in the input at the end of onViewCreated and written to saved state; it starts
     * empty, and in this class it is replaced only by a restored saved value.
     */
    @NonNull
    public String comments = "";

    public CommentsFragment() {
        super(null);
    }

    public CommentsFragment(@Nullable ParentingDiaryBaseActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Object collectValue() {
        final OutlinedTextFieldHolder ui;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }

        ui = binding;
        CharSequence text = ParcelHelper.getEditTextText(ui.textInputLayout);
        // A null text from the helper becomes an empty string, so the result is never null.
        return text != null ? text.toString() : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        OutlinedTextFieldHolder ui;

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        view = super.onCreateView(inflater, container, savedInstanceState);

        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
        // binding is first assigned here; every later null check depends on this step having run.
        binding = new OutlinedTextFieldHolder(context);

        ui = binding;
        addContentView(ui);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");

        // Uses the same key that onViewCreated reads back, and saves the comments field, not the
        // text currently in the input.
        outState.putString("com.briberix.www.parentingdiary.ARGUMENT_COMMENTS", this.comments);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        OutlinedTextFieldHolder ui;
        TextView editText;

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // A missing bundle or a missing key leaves comments unchanged.
        if (savedInstanceState != null) {
            String string = savedInstanceState.getString("com.briberix.www.parentingdiary.ARGUMENT_COMMENTS");
            if (string != null) {
                comments = string;
            }
        }

        showMessageResource(R.string.modifying_comments);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }

        ui = binding;
        editText = ui.textInputLayout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Button ok = getPositiveButton();
                    OutlinedTextFieldHolder ui2 = binding;

                    if (ui2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ui");
                        throw null;
                    }

                    OutlinedTextFieldHolder provider = ui2;
                    CharSequence text = ParcelHelper.getEditTextText(provider.textInputLayout);
                    // Selects the positive button only for non-blank text: "  " gives false, " a"
                    // gives true.
                    ok.setSelected(text != null && !StringsKt.isBlank(text.toString()));
                }
            });
        }

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }

        // Each step re-checks binding before use, throwing the same exception if it is null.
        EditText hintEditText = ((OutlinedTextFieldHolder) binding).textInputLayout.getEditText();
        if (hintEditText != null) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                throw null;
            }
            Resources res = ((OutlinedTextFieldHolder) binding).getContext().getResources();
            String string = res.getString(R.string.msg_enter_comments);
            Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(stringResId)");
            hintEditText.setHint(string);
        }

        // The layout's floating hint is turned off after the edit text has been given its own
        // hint.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        ((OutlinedTextFieldHolder) binding).textInputLayout.setHintEnabled(false);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }

        ui = binding;
        editText = ui.textInputLayout.getEditText();
        if (editText != null) {
            // Runs after the watcher is attached, so setting non-blank comments fires
            // afterTextChanged and selects the positive button at once.
            editText.setText(comments);
        }
    }
}
