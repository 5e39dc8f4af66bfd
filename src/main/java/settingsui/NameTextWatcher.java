/*
 * A TextWatcher for the customize-name field. On every finished edit it calls the activity's
 * static name check; the before-change and on-change callbacks are left empty.
 */
package settingsui;

import android.text.Editable;
import android.text.TextWatcher;

import com.briberix.www.parentingdiary.menu.appSettings.MiveVoInputTypeSettingsActivity;

/**
 * Checks the name of a customized record type again after each edit, so a blank name shows its
 * error and turns the save button off, and a filled one clears them.
 */
public final class NameTextWatcher implements TextWatcher {
    public final MiveVoInputTypeSettingsActivity activity;

    public NameTextWatcher(MiveVoInputTypeSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each change, so the check sees the final text. This includes an empty field
        // after the last character is deleted.
        MiveVoInputTypeSettingsActivity.validateCustomizeName(this.activity);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
