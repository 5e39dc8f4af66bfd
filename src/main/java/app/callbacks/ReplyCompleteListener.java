/*
 * Records in sent whether the server's answer for one crash report was a success; sent stays false
 * until an answer arrives.
 */
package app.callbacks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import app.reports.CrashReport;

/**
 * Told the server's answer to one sent crash report.
 */
public final class ReplyCompleteListener implements GraphRequest.Callback {
    public final CrashReport report;
    public boolean sent;

    public ReplyCompleteListener(CrashReport report) {
        this.report = report;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // True only when c is null and b holds success true.
        sent = response.c == null && response.b != null && response.b.optBoolean("success");
    }
}
