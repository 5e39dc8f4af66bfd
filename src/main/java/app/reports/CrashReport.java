/*
 * Wraps one crash report's parsed JSON; the factory reads the file and never throws, giving a
 * report with no JSON when reading or parsing fails.
 */
package app.reports;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * One saved crash report; it is valid when it has its stack trace and time.
 */
public final class CrashReport {
    private final JSONObject json;

    private CrashReport(JSONObject json) {
        this.json = json;
    }

    public boolean isValid() {
        // A report whose file failed to read or parse has null JSON and is never valid.
        return json != null && json.has("callstack") && json.has("timestamp");
    }

    @Override
    public String toString() {
        return json == null ? "" : json.toString();
    }

    public static final class CrashReportFactory {
        private CrashReportFactory() {
        }

        public static CrashReport fromFile(File file) {
            try (InputStream in = new FileInputStream(file)) {
                // The buffer is sized from the file length; the loop is needed because one read
                // may return fewer bytes than asked for.
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    // An end of stream before the buffer is full stops the loop, and only the
                    // bytes read are decoded.
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                return new CrashReport(new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                return new CrashReport(null);
            }
        }
    }
}
