/*
 * Acts on the choice from the profile picture dialog: index 0 starts image cropping, and index 1
 * removes the picture by setting it to null. The indices follow the order of the options built by
 * PicturePickerClickListener. A null or any other index does nothing, and the dialog result is not
 * used.
 */
package app.dalnenor;

import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.datetime.BaseDialog;

public final class PictureDialogCallback extends Lambda implements Function2 {

    public final DalneNorActivity activity;

    public PictureDialogCallback(DalneNorActivity dalneNorActivity) {
        super(2);
        this.activity = dalneNorActivity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((BaseDialog.Result) p1, (Integer) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseDialog.Result result, Integer which) {
        if (which != null && which.intValue() == 0) {
            DalneNorActivity.startImageCrop(this.activity);
        } else if (which != null && which.intValue() == 1) {
            this.activity.setPicture(null);
        }
    }
}
