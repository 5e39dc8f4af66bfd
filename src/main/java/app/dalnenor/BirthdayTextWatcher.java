/*
 * Revalidates the birthday field after each text change. It shows the missing-birthday error, or
 * clears it, based on the activity's stored birthday rather than on the typed text, and then asks
 * the activity to refresh the form's validity.
 */
package app.dalnenor;

import android.text.Editable;
import android.text.TextWatcher;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import app.util.AppUtils;

public final class BirthdayTextWatcher implements TextWatcher {

    public final DalneNorActivity activity;

    public BirthdayTextWatcher(DalneNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if ((this.activity.birthday == null)) AppUtils.setErrorFromResource(this.activity.getBinding().birthdayInput, R.string.error_msg_enter_birthday);
        else AppUtils.setErrorText(this.activity.getBinding().birthdayInput, null);
        this.activity.refreshValidity();
    }
}
