/*
 * Writes one JSON file per uncaught exception into the folder CrashReportStorage gives, then
 * chains to the handler it replaced. The write happens on the crashing thread, inside
 * uncaughtException, before the previous handler runs. That way the report is on disk before the
 * default handling takes over. Companion.sendPendingReports does nothing here.
 */
package app.crash;

import android.util.Log;

import app.reports.CrashReportStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a report of an uncaught exception in the report folder, then hands the exception to the
 * handler that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    public static final Companion companion = new Companion();
    public static CrashHandler instance;

    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler previousHandler, Object marker) {
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        File dir = CrashReportStorage.getReportDir();
        // With no report folder the report is skipped, but the exception is still passed on below.
        if (dir != null) {
            long now = System.currentTimeMillis();
            // The crash time in milliseconds goes into the file name, so crashes in different
            // milliseconds get different files.
            try (OutputStream out = new FileOutputStream(new File(dir, "crash_log_" + now + ".json"))) {
                JSONObject report = new JSONObject();
                report.put("callstack", Log.getStackTraceString(error));
                report.put("reason", String.valueOf(error));
                // The timestamp is stored in whole seconds: a crash at 1700000000123 ms is saved
                // as 1700000000.
                report.put("timestamp", now / 1000);
                out.write(report.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                Log.w(TAG, "Could not save the crash report", e);
            }
        }
        // With no previous handler, handling ends once the report is written.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, error);
        }
    }

    public static final class Companion {
        /** Saved reports are sent by the crash shield when it starts; nothing is kept here. */
        public void sendPendingReports() {
        }
    }
}
