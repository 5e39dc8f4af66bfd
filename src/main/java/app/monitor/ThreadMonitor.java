/*
 * start() looks in the crash report directory for files whose names begin with anr_log_ and turns
 * each into a CrashReport string. It then sends them all in one array under anr_reports. It
 * returns without sending anything when there is no directory or no matching file.
 */
package app.monitor;

import org.json.JSONArray;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.reports.CrashReport;
import app.reports.CrashReportStorage;

/**
 * Watches the main thread for hangs; started at most once. Starting sends the hang reports saved by
 * earlier runs.
 */
public final class ThreadMonitor {
    public static final ThreadMonitor INSTANCE = new ThreadMonitor();
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private ThreadMonitor() {
    }

    public static void start() {
        File dir = CrashReportStorage.getReportDir();
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles((folder, name) -> name.startsWith("anr_log_"));
        if (files == null || files.length == 0) {
            return;
        }
        JSONArray reports = new JSONArray();
        for (File file : files) {
            // Each file adds one string element to the array, not a nested JSON object.
            reports.put(CrashReport.CrashReportFactory.fromFile(file).toString());
        }
        CrashReportStorage.sendReports("anr_reports", reports, null);
    }
}
