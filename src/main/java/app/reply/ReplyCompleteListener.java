package app.reply;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Shows the unread count on the app's launcher icon. */
public final class ReplyCompleteListener {

    /**
     * Tells the launcher the new count through the common badge broadcast; false when the app has
     * no launcher activity.
     */
    public static boolean updateBadgeCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        if (component == null) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
        return true;
    }
}
