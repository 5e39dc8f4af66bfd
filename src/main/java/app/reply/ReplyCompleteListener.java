/*
 * Looks up the app's launcher activity and broadcasts the badge count with its package and class
 * names; nothing is sent when the app has no launcher entry.
 */
package app.reply;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Puts the number of unread story replies on the app's launcher icon, on launchers that take the
 * badge broadcast; others ignore it.
 */
public final class ReplyCompleteListener {
    private ReplyCompleteListener() {
    }

    public static void updateBadgeCount(Context context, int count) {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launcher != null ? launcher.getComponent() : null;
        // Without a launch intent or its component the broadcast could not name its target, so the
        // method returns without sending.
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
