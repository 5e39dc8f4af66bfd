/*
 * Handles taps on the profile picture. The keyboard is hidden first. With no picture set, the
 * image cropper opens directly, while an existing picture brings up a two-option dialog whose
 * choice PictureDialogCallback handles.
 */
package app.dalnenor;

import android.view.View;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import app.ui.CommonUtilsKt;
import app.ui.MediaUtilsKt;

import java.util.ArrayList;

import ui.datetime.IntegerPickerDialog;
import ui.datetime.OptionItem;

public final class PicturePickerClickListener implements View.OnClickListener {

    public final DalneNorActivity activity;

    public PicturePickerClickListener(DalneNorActivity dalneNorActivity) {
        this.activity = dalneNorActivity;
    }

    @Override
    public final void onClick(View it) {
        CommonUtilsKt.hideKeyboard(this.activity);
        if (this.activity.pictureUri != null) {
            // Option order matters: index 0 must stay the album choice and index 1 the delete
            // choice, because PictureDialogCallback maps 0 to cropping and 1 to clearing the
            // picture.
            OptionItem[] items = new OptionItem[2];
            String string = this.activity.getResources().getString(R.string.select_picture_at_album);
            items[0] = new OptionItem(null, string, null);
            String string2 = this.activity.getResources().getString(R.string.delete_picture);
            items[1] = new OptionItem(null, string2, null);
            ArrayList list = MediaUtilsKt.newArrayListOf(items);
            IntegerPickerDialog dialog = new IntegerPickerDialog(this.activity);
            dialog.resultCallback = new PictureDialogCallback(this.activity);
            String string3 = this.activity.getResources().getString(R.string.profile_picture);
            IntegerPickerDialog.setItems(dialog, string3, list, null, 0, 12);
            return;
        }
        // Without a picture there is nothing to delete, so the dialog is skipped.
        DalneNorActivity.startImageCrop(this.activity);
    }
}
