/*
 * Click handler that shows a TextInputDialogFragment for removing the user. Its confirm listener
 * is RemoveUserConfirmHandler, which starts the deletion. Four strings are resolved from resources
 * and passed to show, with the remove_user string given both first and last.
 */
package app.ui.setup;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.TextInputDialogFragment;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveUserClickListener implements View.OnClickListener {
    public final AuthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final TextInputDialogFragment dialog = new TextInputDialogFragment(this.activity);
        // The listener is set before the dialog is shown. Each click builds a new dialog and a new
        // handler.
        dialog.setOnConfirmListener(new RemoveUserConfirmHandler(this.activity));
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The strings are read through the activity's current resources, so they follow its active
        // configuration.
        String obj = this.activity.getResources().getString(R.string.remove_user);
        Intrinsics.checkExpressionValueIsNotNull(obj, "resources.getString(stringResId)");
        String obj2 = this.activity.getResources().getString(R.string.msg_remove_user);
        Intrinsics.checkExpressionValueIsNotNull(obj2, "resources.getString(stringResId)");
        String obj3 = this.activity.getResources().getString(R.string.msg_enter_remove_user_to_withdraw);
        Intrinsics.checkExpressionValueIsNotNull(obj3, "resources.getString(stringResId)");
        String obj4 = this.activity.getResources().getString(R.string.remove_user);
        Intrinsics.checkExpressionValueIsNotNull(obj4, "resources.getString(stringResId)");
        dialog.show(supportFragmentManager, obj, obj2, obj3, obj4);
    }

    public RemoveUserClickListener(AuthSettingsActivity activity) {
        this.activity = activity;
    }
}
