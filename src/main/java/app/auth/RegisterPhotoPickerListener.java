/*
 * Click listener for the registration photo that hides the keyboard first. When a photo is set it
 * shows a two-option dialog, whose choice ProfilePickerCallback handles; with no photo it opens
 * the image picker directly.
 */
package app.auth;

import android.view.View;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

import java.util.ArrayList;

import app.ui.MediaUtilsKt;
import app.ui.CommonUtilsKt;
import ui.datetime.IntegerPickerDialog;
import ui.datetime.OptionItem;

/**
 * Offers to pick another or delete the profile picture when one is set;
 * otherwise opens the image picker directly.
 */
public final class RegisterPhotoPickerListener implements View.OnClickListener {

    public final AuthRegisterFromEmailActivity activity;

    public RegisterPhotoPickerListener(AuthRegisterFromEmailActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        CommonUtilsKt.hideKeyboard(activity);
        if (activity.photoUri != null) {
            // The entry order is fixed: index 0 picks from the album and index 1 deletes, matching
            // the positions ProfilePickerCallback tests for.
            ArrayList<OptionItem> entries = MediaUtilsKt.newArrayListOf(new OptionItem[] {new OptionItem(null, activity.getResources().getString(R.string.select_picture_at_album), null), new OptionItem(null, activity.getResources().getString(R.string.delete_picture), null)});
            IntegerPickerDialog dialog = new IntegerPickerDialog(activity);
            // The callback is bound to the same activity, so choosing delete clears that
            // activity's photo through setPhotoUri(null).
            dialog.resultCallback = new ProfilePickerCallback(activity);
            // The title comes from the profile_picture string; the trailing null, 0 and 12 are
            // passed to setItems as given.
            IntegerPickerDialog.setItems(dialog, activity.getResources().getString(R.string.profile_picture), entries, null, 0, 12);
        } else {
            AuthRegisterFromEmailActivity.showImagePicker(activity);
        }
    }
}
