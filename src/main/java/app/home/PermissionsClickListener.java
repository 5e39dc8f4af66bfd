/*
 * Opens the shared-account picker when clicked. With a signed-in user and a non-empty permissions
 * list, it shows an IntegerPickerDialog listing the permissions, and PermissionSelectedCallback
 * handles the pick.
 */
package app.home;

import android.view.View;

import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.main.MainActivity;

import java.util.List;

import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;

import ui.datetime.IntegerPickerDialog;
import ui.datetime.PermissionAdapter;
import ui.datetime.ValueChangedListener;

public final class PermissionsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PermissionsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        boolean pending = MainActivity.profileRefreshPending;
        FirebaseUser user;
        // With nobody signed in, the click does nothing.
        if ((user = mainActivity.getFirebaseAuth().getCurrentUser()) != null) {
            // The currently saved uid is captured at this point, so the callback can tell whether
            // the pick changes the selection.
            String uid = SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE);
            IntegerPickerDialog tempPopup = new IntegerPickerDialog(this.activity);
            tempPopup.resultCallback = new PermissionSelectedCallback(user, this.activity, uid);
            List<Permission> permissions = this.activity.permissions;

            // With an empty list, the dialog is built but never shown.
            if (!permissions.isEmpty()) {
                tempPopup.getUi().list.setAdapter(
                        new PermissionAdapter(permissions, user, new ValueChangedListener(tempPopup)));
                // Only the permission list is shown; the title is hidden.
                tempPopup.getUi().titleView.setVisibility(View.GONE);
                tempPopup.show();
            }
        }
    }
}
