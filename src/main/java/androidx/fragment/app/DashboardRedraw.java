/*
 * Redraws the dashboard by calling updateAll on the adapter when run; the adapter is fixed at
 * construction.
 */
package androidx.fragment.app;

import app.dashboard.DashboardAdapter;

/**
 * Posted by the main screen after it has reset the dashboard for a newly selected account: redraws
 * the living-record card once the new account is in place.
 */
public final class DashboardRedraw implements Runnable {
    public final DashboardAdapter adapter;

    public DashboardRedraw(DashboardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.updateAll();
    }
}
