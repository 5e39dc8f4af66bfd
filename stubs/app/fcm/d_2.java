// Stand-in for Crashlytics' ReportQueue as the tree names it (d_2): the reports scheduled for sending; no crash backend exists here, so a flush drops them.
package app.fcm;

import java.util.ArrayList;
import java.util.List;

import gb.d0_2;

public final class d_2 {
    private final List<d0_2> scheduled = new ArrayList<>();

    public synchronized void schedule(d0_2 report) {
        scheduled.add(report);
    }

    /** Sends what was scheduled; returns how many reports went. */
    public synchronized int flushScheduledReports() {
        int count = scheduled.size();
        // Reports are dropped rather than sent as Crashlytics' queue does, though the count still
        // includes them.
        scheduled.clear();
        return count;
    }
}
