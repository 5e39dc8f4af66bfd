/*
 * Result callback for the profile picture dialog. It reads the chosen position from the second
 * argument, then either opens the image picker or clears the photo.
 */
package app.auth;

import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Handles the profile picture menu: item 0 opens the image picker,
 * item 1 removes the picture.
 */
public final class ProfilePickerCallback
        extends Lambda
        implements Function2 {

    public final AuthRegisterFromEmailActivity activity;

    public ProfilePickerCallback(AuthRegisterFromEmailActivity a) {
        super(2);
        this.activity = a;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The first argument is ignored. A null position, or any value other than 0 and 1, does
        // nothing; a non-Integer throws ClassCastException. The positions follow the entry order
        // built in RegisterPhotoPickerListener.
        Integer position = (Integer) p1;
        if (position != null && position == 0) {
            AuthRegisterFromEmailActivity.showImagePicker(activity);
        } else if (position != null && position == 1) {
            activity.setPhotoUri(null);
        }
        return Unit.INSTANCE;
    }
}
