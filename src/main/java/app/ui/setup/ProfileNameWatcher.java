/*
 * After each edit of the profile form, selects the save button only when the first-name field
 * holds non-blank text. It then asks the activity to refresh its avatar preview.
 */
package app.ui.setup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;

import app.glide.ParcelHelper;
import kotlin.text.StringsKt;

public final class ProfileNameWatcher implements TextWatcher {
    public final ProfileActivity activity;

    public ProfileNameWatcher(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        TextView textView = this.activity.getBinding().saveButton;
        CharSequence editTextText = ParcelHelper.getEditTextText(this.activity.getBinding().firstNameLayout);
        boolean z = false;
        // A null text leaves z false, so a missing first name, an empty one or one of only spaces
        // keeps the button unselected.
        if (editTextText != null) {
            z = !StringsKt.isBlank(editTextText);
        }
        textView.setSelected(z);
        this.activity.updateAvatarPreview();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
