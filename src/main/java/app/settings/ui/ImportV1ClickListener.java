/*
 * Opens LoadV1ToImportActivity on a click. The EtcSettingsActivity passed to the constructor
 * serves both as the context of the explicit Intent and as the activity that starts it.
 */
package app.settings.ui;

import android.content.Intent;
import android.view.View;

import com.briberix.www.parentingdiary.velneTix.LoadV1ToImportActivity;
import com.briberix.www.parentingdiary.menu.appSettings.EtcSettingsActivity;

public final class ImportV1ClickListener implements View.OnClickListener {
    public final EtcSettingsActivity $this_apply;

    public ImportV1ClickListener(EtcSettingsActivity etcSettingsActivity) {
        this.$this_apply = etcSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new instance of the target activity, since the Intent carries no
        // flags.
        this.$this_apply.startActivity(new Intent(this.$this_apply, LoadV1ToImportActivity.class));
    }
}
