// Stand-in for the Facebook SDK's InstrumentData (obfuscated name a_2): a crash report read from its JSON payload.
package s3;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    /** The file name the report is kept under. */
    public final String a;
    /** The reason (the exception's message). */
    public final String b;
    /** The stack trace. */
    public final String c;
    private final JSONObject json;

    public a_2(String payload) throws JSONException {
        json = new JSONObject(payload);
        b = json.optString("reason", null);
        c = json.optString("callstack", null);
        a = "crash_log_" + json.optLong("timestamp", System.currentTimeMillis() / 1000) + ".json";
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
