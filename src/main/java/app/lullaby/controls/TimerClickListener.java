/*
 * Opens the sleep timer picker, prefilled from the saved hour/minute pair in MusicPlayerPrefs, and
 * sets TimerSelectedAction as the callback for the chosen value. The picker is shown only after
 * its values are set.
 */
package app.lullaby.controls;

import android.view.View;

import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;

import app.locale.MusicPlayerHolder;
import app.prefs.MusicPlayerPrefs;
import ui.datetime.TimePickerDialog;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class TimerClickListener implements View.OnClickListener {

    public final MusicPlayerActivity activity;

    @Override
    public final void onClick(View it) {
        TimePickerDialog timePicker = new TimePickerDialog(activity);
        timePicker.resultCallback = new TimerSelectedAction(activity);
        Pair timer = MusicPlayerPrefs.getMusicPlayerTimer(MusicPlayerHolder.INSTANCE);
        Intrinsics.checkNotNullParameter(timer, "timer");
        // A saved 0 hours and 0 minutes counts as unset. The picker then shows 0:30 with its
        // enable switch off; otherwise it shows the saved hour and minute.
        if (((Number) timer.getFirst()).intValue() == 0 && ((Number) timer.getSecond()).intValue() == 0) {
            timePicker.getUi().hourPicker.setValue(0);
            timePicker.getUi().minutePicker.setValue(30);
            timePicker.onValueChange(null, 0, 0);
            timePicker.getUi().enableSwitch.setChecked(false);
        } else {
            timePicker.getUi().hourPicker.setValue(((Number) timer.getFirst()).intValue());
            timePicker.getUi().minutePicker.setValue(((Number) timer.getSecond()).intValue());
            timePicker.onValueChange(null, 0, 0);
        }
        timePicker.show();
    }

    public TimerClickListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }
}
