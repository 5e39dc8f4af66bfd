/*
 * Text watcher that sets the save button's selected state to whether the message field holds any
 * non-blank text. Only afterTextChanged acts, and it re-reads the field itself instead of using
 * the Editable it is given.
 */
package app.diary.async;

import android.text.Editable;
import android.text.TextWatcher;

import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;

import app.glide.ParcelHelper;

import kotlin.text.StringsKt;

public final class MessageTextWatcher implements TextWatcher {

    public final AddEditDiaryActivity activity;

    public final PageEditorView binding;

    public MessageTextWatcher(PageEditorView pageEditorView,
            AddEditDiaryActivity addEditDiaryActivity) {
        this.binding = pageEditorView;
        this.activity = addEditDiaryActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CharSequence editTextText =
                ParcelHelper.getEditTextText(binding.messageField);
        // Missing text counts as empty, and whitespace-only text such as "  " is blank too, so
        // both leave the button unselected; the save click handler ignores clicks while the button
        // is unselected.
        String message = editTextText != null ? editTextText.toString() : "";
        boolean hasText = false;
        if (!StringsKt.isBlank(message)) {
            hasText = true;
        }
        activity.getBinding().saveButton.setSelected(hasText);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
