package app.notifications;

import com.briberix.www.parentingdiary.menu.notifications.NotificationsActivity;

import functions.Function2;

import lambdas.Lambda;

import records.Triple;
import records.Unit;

/**
 * Takes the dialog's chosen time; a null time leaves dateParts as it is.
 */
public final class TimeSelectedCallback extends Lambda implements Function2 {
    public final NotificationsActivity activity;

    @Override
    public Object invoke(Object result, Object time) {
        Triple selectedTime = (Triple) time;
        if (selectedTime != null) {
            activity.dateParts = selectedTime;
            // Refreshes the shown time after dateParts changes.
            activity.updateLastUpdated();
        }
        return Unit.INSTANCE;
    }

    public TimeSelectedCallback(NotificationsActivity activity) {
        super(2);
        this.activity = activity;
    }
}
