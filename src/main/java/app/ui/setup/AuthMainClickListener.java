/*
 * Click handler that opens AuthMainActivity from the settings activity it holds, with no extras.
 * It keeps a strong reference to that activity for as long as the listener exists.
 */
package app.ui.setup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuthMainClickListener implements View.OnClickListener {
    public final AuthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, AuthMainActivity.class));
    }

    public AuthMainClickListener(AuthSettingsActivity activity) {
        this.activity = activity;
    }
}
