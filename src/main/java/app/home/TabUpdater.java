/*
 * Posts a NotifyItemChangedTask for the given adapter, type and index to the handler, so the
 * update runs later on the handler's thread.
 */
package app.home;

import android.os.Handler;

import app.dashboard.DashboardAdapter;
import app.dashboard.NotifyItemChangedTask;

public final class TabUpdater {
    public static void postItemUpdate(DashboardAdapter adapter, int type, int index, Handler handler) {
        handler.post(new NotifyItemChangedTask(adapter, type, index));
    }
}
