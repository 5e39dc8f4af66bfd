/*
 * Builds one error report from its file: the time comes from the name and the JSON from the
 * contents, and either stays null when it cannot be read.
 */
package app.sort;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * One saved error report: its file name, its JSON and when it was written (from the name
 * "error_log_<time>.json").
 */
public final class ErrorReport {
    public final String reportName;
    public final JSONObject reportJson;
    public final Long timestamp;

    public ErrorReport(File file) {
        String name = file.getName();
        reportName = name;
        Long time = null;
        // The time sits between the last underscore and the last dot, so error_log_123.json gives
        // 123.
        int start = name.lastIndexOf('_');
        int end = name.lastIndexOf('.');
        if (start >= 0 && end > start) {
            try {
                // A non-numeric or empty piece, as in error_log_.json, leaves the time null.
                time = Long.valueOf(name.substring(start + 1, end));
            } catch (NumberFormatException ignored) {
            }
        }
        timestamp = time;
        JSONObject json = null;
        try (InputStream in = new FileInputStream(file)) {
            // Read in a loop because one read may return fewer bytes; an early end of stream keeps
            // what was read so far.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            json = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException ignored) {
        }
        reportJson = json;
    }

    @Override
    public String toString() {
        return reportJson == null ? "" : reportJson.toString();
    }
}
