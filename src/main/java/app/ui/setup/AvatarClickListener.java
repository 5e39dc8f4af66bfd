/*
 * Handles taps on the profile picture, hiding the keyboard first. With no picture chosen, the
 * image picker opens directly. With one chosen, a dialog titled with the profile-picture string
 * offers two options in this order: choose from the album, then delete. The answer goes to
 * PhotoMenuResultHandler, which acts on index 0 and index 1.
 */
package app.ui.setup;

import android.view.View;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;

import java.util.ArrayList;

import app.ui.CommonUtilsKt;
import app.ui.MediaUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import ui.datetime.IntegerPickerDialog;
import ui.datetime.OptionItem;

public final class AvatarClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public AvatarClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonUtilsKt.hideKeyboard(this.activity);
        ProfileActivity profileActivity = this.activity;
        // The two-option menu appears only when selectedImageUri is set; otherwise the picker is
        // the only path.
        if (!(profileActivity.selectedImageUri != null)) {
            ProfileActivity.openImagePicker(profileActivity);
            return;
        }
        ProfileActivity profileActivity2 = this.activity;
        String string = profileActivity2.getResources().getString(R.string.select_picture_at_album);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(stringResId)");

        String string2 = this.activity.getResources().getString(R.string.delete_picture);
        Intrinsics.checkExpressionValueIsNotNull(string2, "resources.getString(stringResId)");
        ArrayList newArrayListOf = MediaUtilsKt.newArrayListOf(new OptionItem(null, string, null), new OptionItem(null, string2, null));
        IntegerPickerDialog integerPickerDialog = new IntegerPickerDialog(this.activity);
        // The handler receives the same activity, so whatever is chosen acts on this screen's
        // picture state.
        integerPickerDialog.resultCallback = new PhotoMenuResultHandler(profileActivity2);
        String string3 = this.activity.getResources().getString(R.string.profile_picture);
        Intrinsics.checkExpressionValueIsNotNull(string3, "resources.getString(stringResId)");
        IntegerPickerDialog.setItems(integerPickerDialog, string3, newArrayListOf, null, 0, 12);
    }
}
