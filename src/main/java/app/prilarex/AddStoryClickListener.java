/*
 * Handles the add-story tap on the main screen. Only users whose sign-in type is a full account
 * may open the add/edit screen; everyone else gets a message dialog that can lead to sign-in.
 */
package app.prilarex;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.prilaRex.AddEditPrilaRexActivity;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexMainActivity;

import app.channel.AccountType;
import app.extensions.FirebaseAuthKt;
import kotlin.jvm.internal.Intrinsics;
import ui.datetime.BaseDialog;

public final class AddStoryClickListener implements View.OnClickListener {
    public final PrilaRexMainActivity activity;

    @Override
    public final void onClick(View view) {
        // Any other sign-in type falls into the dialog branch.
        if (FirebaseAuthKt.getSignInType(this.activity.auth) != AccountType.Account) {
            PrilaRexMainActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "context");
            BaseDialog dialog = new BaseDialog<>(activity, null, 0, 6);
            int msgResId = R.string.msg_service_need_user_account;
            String msg = this.activity.getResources().getString(msgResId);
            Intrinsics.checkNotNullExpressionValue(msg, "resources.getString(stringResId)");
            dialog.setMessage(msg);
            // The dialog cannot be cancelled, so it closes only through a button, and that
            // button's result reaches AuthRedirectAction.
            dialog.dialog.setCancelable(false);
            dialog.resultCallback = new AuthRedirectAction(this.activity);
            dialog.show();
        } else {
            ComponentActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intent intent = new Intent(activity, AddEditPrilaRexActivity.class);
            // The screen is started for a result with request code 1001, so its outcome returns to
            // the main activity's result handling under that code.
            activity.startActivityForResult(intent, 1001);
        }
    }

    public AddStoryClickListener(PrilaRexMainActivity activity) {
        this.activity = activity;
    }
}
