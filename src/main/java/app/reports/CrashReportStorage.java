/*
 * Hands out the report folder under the class lock and sends a set of reports as a single batched
 * request.
 */
package app.reports;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;

/**
 * Where the Facebook SDK's crash and error reports are kept and how they are sent. The SDK is not
 * set up in this build, so there is no report folder.
 */
public final class CrashReportStorage {
    private static File reportDir;

    private CrashReportStorage() {
    }

    /** The report folder, or null when there is none. */
    public static synchronized File getReportDir() {
        return reportDir;
    }

    /** Sends the reports under the key in one request; the callback gets the answer. */
    public static void sendReports(String key, JSONArray reports, GraphRequest.Callback callback) {
        JSONObject payload = new JSONObject();
        try {
            // The array goes in as its JSON text, not as a nested array, under the caller's key.
            payload.put(key, reports.toString());
        } catch (JSONException e) {
            // When the payload cannot be built nothing is sent and the callback is never called.
            return;
        }
        GraphRequest request = GraphRequest.j.i(null, "instruments", payload, callback);
        // The one request is wrapped in a batch of one before it is handed on.
        GraphRequest.j.d(new GraphRequestBatch(Collections.singletonList(request)));
    }
}
