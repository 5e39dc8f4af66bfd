/*
 * For a successful answer, deletes the file named by each report's reportName inside the directory
 * CrashReportStorage returns; the report list is fixed at construction.
 */
package app.callbacks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.io.File;
import java.util.List;

import app.reports.CrashReportStorage;
import app.sort.ErrorReport;

/**
 * Deletes the sent error reports once the server took them.
 */
public final class ErrorReportUploadCallback implements GraphRequest.Callback {
    private final List<ErrorReport> reports;

    public ErrorReportUploadCallback(List<ErrorReport> reports) {
        this.reports = reports;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // Nothing is deleted unless c is null, b is present and b has success true, so the files
        // remain when the upload fails.
        if (response.c != null || response.b == null || !response.b.optBoolean("success")) {
            return;
        }
        File dir = CrashReportStorage.getReportDir();
        // With no report directory there is nothing to delete.
        if (dir == null) {
            return;
        }
        for (ErrorReport report : reports) {
            new File(dir, report.reportName).delete();
        }
    }
}
