/*
 * Receives the choice from the profile-picture dialog. Index 0 opens the image picker and index 1
 * clears the selected image; any other index, or null, does nothing.
 */
package app.ui.setup;

import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ui.datetime.BaseDialog;

public final class PhotoMenuResultHandler extends Lambda implements Function2 {
    public final ProfileActivity activity;

    public PhotoMenuResultHandler(ProfileActivity profileActivity) {
        super(2);
        this.activity = profileActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BaseDialog.Result p1 = (BaseDialog.Result) obj;
        Integer p2 = (Integer) obj2;
        // Only the first argument is null-checked and it is otherwise unused. The Unit return
        // satisfies the Function2 contract.
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        if (p2 != null && p2.intValue() == 0) {
            ProfileActivity.openImagePicker(this.activity);
        } else if (p2 != null && p2.intValue() == 1) {
            this.activity.setSelectedImage(null);
        }
        return Unit.INSTANCE;
    }
}
