/*
 * Runnable holding only the adapter. run asks for a full rebind rather than item-level
 * notifications, since every card's data changed at once.
 */
package dashboardupdate;

import app.dashboard.DashboardAdapter;

/**
 * Posted by MainActivity after it has cleared the dashboard's records for a newly selected
 * account: redraws every card.
 */
public final class AccountResetRunnable implements Runnable {
    public final DashboardAdapter adapter;

    public AccountResetRunnable(DashboardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.notifyDataSetChanged();
    }
}
