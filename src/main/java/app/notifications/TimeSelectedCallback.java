/*
 * Receives the dialog's chosen time, stores it in the activity's dateParts and refreshes the
 * displayed time.
 */
package app.notifications;

import com.briberix.www.parentingdiary.menu.notifications.NotificationsActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Triple;
import kotlin.Unit;

public final class TimeSelectedCallback extends Lambda implements Function2 {
    public final NotificationsActivity activity;

    @Override
    public Object invoke(Object result, Object time) {
        Triple selectedTime = (Triple) time;
        // A null time leaves dateParts and the display unchanged.
        if (selectedTime != null) {
            activity.dateParts = selectedTime;
            // Runs after dateParts is replaced, so the refresh shows the new value.
            activity.updateLastUpdated();
        }
        return Unit.INSTANCE;
    }

    public TimeSelectedCallback(NotificationsActivity activity) {
        super(2);
        this.activity = activity;
    }
}
