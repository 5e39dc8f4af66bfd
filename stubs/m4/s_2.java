// Stand-in for Data Transport CCT's LogResponse parser (obfuscated name s_2): reads the JSON answer of the log backend.
package m4;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public final class s_2 {
    private s_2() {
    }

    /** Parses the answer; a missing wait reads as 0. */
    public static m_2 a(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        int n;
        while ((n = reader.read(buffer)) > 0) text.append(buffer, 0, n);
        try {
            JSONObject json = new JSONObject(text.toString());
            // A missing field gives a wait of 0 here, where Data Transport's parser throws an
            // IOException instead.
            return new m_2(Long.parseLong(json.optString("nextRequestWaitMillis", "0")));
        } catch (JSONException | NumberFormatException e) {
            throw new IOException("Couldn't parse the log response", e);
        }
    }
}
