/*
 * Runnable that tells a DashboardAdapter the item at a stored position changed, so the refresh can
 * be posted and run later instead of inline.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

public final class NotifyItemChangedTask implements Runnable {
    // Every kind of task notifies the adapter the same way.
    public final int kind;
    public final DashboardAdapter adapter;
    public final int position;

    @Override // java.lang.Runnable
    public final void run() {
        // Through the RecyclerView.Adapter type, notifyItemChanged rebinds only the one stored
        // position.
        RecyclerView.Adapter dashboardAdapter = this.adapter;
        int i = this.position;
        dashboardAdapter.notifyItemChanged(i);
    }

    public NotifyItemChangedTask(DashboardAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
}
