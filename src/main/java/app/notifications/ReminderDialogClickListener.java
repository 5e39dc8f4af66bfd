/*
 * Opens a new ReminderDialog for the activity on each click, so every click builds a fresh dialog
 * instead of reusing one.
 */
package app.notifications;

import android.view.View;

import app.ui2.ReminderDialog;

import com.briberix.www.parentingdiary.menu.notifications.NotificationsActivity;

public final class ReminderDialogClickListener implements View.OnClickListener {
    public final NotificationsActivity activity;

    @Override
    public final void onClick(View view) {
        new ReminderDialog(activity).show();
    }

    public ReminderDialogClickListener(NotificationsActivity activity) {
        this.activity = activity;
    }
}
