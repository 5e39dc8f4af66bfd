/*
 * Opens a TimeOfDayDialog preset from the activity's current dateParts. The dialog's result goes
 * back through TimeSelectedCallback, which updates the activity.
 */
package app.notifications;

import android.view.View;
import android.widget.NumberPicker;

import app.ui2.TimeOfDayDialog;

import com.briberix.www.parentingdiary.menu.notifications.NotificationsActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Triple;

public final class TimePickerClickListener implements View.OnClickListener {
    public final NotificationsActivity activity;

    @Override
    public final void onClick(View view) {
        TimeOfDayDialog dialog = new TimeOfDayDialog(activity);
        // Set before show, so any selection reaches the activity.
        dialog.resultCallback = new TimeSelectedCallback(activity);
        Triple time = activity.dateParts;
        // The day picker's value is the stored first part plus 3: a stored 0 shows as 3.
        dialog.getUi().getDaysAgoPicker().setValue(((Number) time.getFirst()).intValue() + 3);
        // When an AM/PM picker exists, the 24-hour value is split: 14 gives half 1 and hour 2.
        // Otherwise the hour is set directly.
        if (dialog.getUi().amPmNumberPicker != null) {
            NumberPicker twelveHourNumberPicker = dialog.getUi().amPmNumberPicker;
            if (twelveHourNumberPicker != null) {
                twelveHourNumberPicker.setValue(((Number) time.getSecond()).intValue() / 12);
            }
            dialog.getUi().getHourNumberPicker().setValue(((Number) time.getSecond()).intValue() % 12);
        } else {
            dialog.getUi().getHourNumberPicker().setValue(((Number) time.getSecond()).intValue());
        }
        NumberPicker minuteNumberPicker = dialog.getUi().minuteNumberPicker;
        // The minute picker must already be initialised; if it is not, this throws before the
        // dialog is shown.
        if (minuteNumberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("minuteNumberPicker");
            throw null;
        }
        minuteNumberPicker.setValue(((Number) time.getThird()).intValue());
        dialog.show();
    }

    public TimePickerClickListener(NotificationsActivity activity) {
        this.activity = activity;
    }
}
