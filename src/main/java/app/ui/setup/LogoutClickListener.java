/*
 * Click handler that asks the user to confirm logging out. It builds a BaseDialog titled with the
 * logout string, shows the logout message, and routes the dialog's result to LogoutConfirmHandler,
 * which acts only on the Done result.
 */
package app.ui.setup;

import android.view.View;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.datetime.BaseDialog;

public final class LogoutClickListener implements View.OnClickListener {
    public final AuthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AuthSettingsActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        final BaseDialog dialog = new BaseDialog<>(context, null, 0, 6);
        String stringResId = this.activity.getResources().getString(R.string.logout);
        Intrinsics.checkExpressionValueIsNotNull(stringResId, "resources.getString(stringResId)");
        // The title is made visible explicitly after its text is set.
        dialog.getBinding().title.setText(stringResId);
        dialog.getBinding().title.setVisibility(View.VISIBLE);
        String stringResId2 = this.activity.getResources().getString(R.string.msg_logout_dialog);
        Intrinsics.checkExpressionValueIsNotNull(stringResId2, "resources.getString(stringResId)");
        dialog.setMessage(stringResId2);
        dialog.setNegativeVisible(false);
        // The callback is assigned before show(). Each click creates a new dialog and a new
        // handler bound to the same activity.
        dialog.resultCallback = new LogoutConfirmHandler(this.activity);
        dialog.show();
    }

    public LogoutClickListener(AuthSettingsActivity activity) {
        this.activity = activity;
    }
}
