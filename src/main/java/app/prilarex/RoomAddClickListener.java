/*
 * Handles the add tap in the room screen. Account users get the story editor; all others get the
 * account-required dialog.
 */
package app.prilarex;

import android.view.View;

import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexRoomActivity;

import app.channel.AccountType;
import app.ui.CommonUtilsKt;
import app.ui.MiscUtils;

public final class RoomAddClickListener implements View.OnClickListener {
    public final PrilaRexRoomActivity activity;

    @Override
    public final void onClick(View view) {
        AccountType type;
        int defaultId = PrilaRexRoomActivity.DEFAULT_ID;
        FirebaseUser currentUser = activity.getAuth().getCurrentUser();
        // With no signed-in user the type stays null, which is not Account, so the dialog is
        // shown.
        if (currentUser != null) {
            type = MiscUtils.getAccountType(currentUser);
        } else {
            type = null;
        }

        // Check if user is not an Account type
        if (type != AccountType.Account) {
            this.activity.showAccountRequiredDialog();
        } else {
            // The keyboard is hidden and editingStory is cleared before the editor opens, so no
            // story selected earlier is still held at that point.
            CommonUtilsKt.hideKeyboard(this.activity);
            activity.editingStory = null;
            PrilaRexRoomActivity.openStoryEditor(activity);
        }
    }

    public RoomAddClickListener(PrilaRexRoomActivity activity) {
        this.activity = activity;
    }
}
