/*
 * After every edit, keeps the view model's content in step with the message field and marks the
 * save button selected only when that text is not blank.
 */
package app.story.photos;

import android.text.Editable;
import android.text.TextWatcher;

import app.glide.ParcelHelper;

import kotlin.text.StringsKt;

public final class MessageTextWatcher implements TextWatcher {
    public final PhotoGalleryView ui;
    public final StoryImagesFragment fragment;

    public MessageTextWatcher(PhotoGalleryView ui, StoryImagesFragment fragment) {
        this.ui = ui;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence editTextText = ParcelHelper.getEditTextText(this.ui.messageInput);
        String str;
        // A null text reads as an empty string, so content never becomes null here. For example,
        // typing only spaces stores the spaces but leaves the save button unselected, because
        // isBlank treats whitespace as empty.
        if (editTextText == null || (str = editTextText.toString()) == null) {
            str = "";
        }
        this.fragment.getViewModel().content.setValue(str);
        PhotoGalleryView fragmentUi = this.fragment.ui;
        if (fragmentUi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        // Saving is only possible once a message has been written
        fragmentUi.saveButton.setSelected(!StringsKt.isBlank(str));
    }
}
