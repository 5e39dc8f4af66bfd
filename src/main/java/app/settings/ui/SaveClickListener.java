/*
 * Handles a click by dispatching a back press on the given MiveVoInputTypeSettingsActivity and
 * writes nothing itself. Enabled callbacks on the activity's OnBackPressedDispatcher run as for a
 * system back; with none, the default back action follows.
 */
package app.settings.ui;

import android.view.View;

import com.briberix.www.parentingdiary.menu.appSettings.MiveVoInputTypeSettingsActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final MiveVoInputTypeSettingsActivity $this_apply;

    public SaveClickListener(MiveVoInputTypeSettingsActivity miveVoInputTypeSettingsActivity) {
        this.$this_apply = miveVoInputTypeSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.$this_apply.getOnBackPressedDispatcher().onBackPressed();
    }
}
