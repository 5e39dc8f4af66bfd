/*
 * Click listener on the registration screen that hides the keyboard, then opens the privacy policy
 * page for the saved language in an app that handles a VIEW intent.
 */
package app.auth;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

import app.ui.CommonUtilsKt;
import app.locale.LocaleUtils;

/** Opens the privacy policy for the saved language, if an app can show it. */
public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final AuthRegisterFromEmailActivity activity;

    public PrivacyPolicyClickListener(AuthRegisterFromEmailActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        CommonUtilsKt.hideKeyboard(activity);
        Uri uri =
                Uri.parse("https://functions.example/showPrivacyPolicy/" + LocaleUtils.getSavedLanguage());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Without this check, startActivity would throw ActivityNotFoundException when no app can
        // view the URI; here the click simply does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
