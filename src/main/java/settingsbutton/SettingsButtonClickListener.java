/*
 * Builds a view intent for the privacy-policy address, ending in the saved language code. It
 * starts the intent only when an installed activity resolves it, avoiding
 * ActivityNotFoundException.
 */
package settingsbutton;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briberix.www.parentingdiary.main.MainActivity;

import app.locale.LocaleUtils;

/** Opens the privacy policy for the saved language from the drawer's footer, if an app can show it. */
public final class SettingsButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SettingsButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("https://functions.example/showPrivacyPolicy/" + LocaleUtils.getSavedLanguage());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // When no app can handle it, the tap silently does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
