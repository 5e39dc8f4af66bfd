// Stand-in for Firebase Sessions' SessionEvents (obfuscated name q_2): the encoder of session events to JSON.
package ld;

import com.google.firebase.encoders.DataEncoder;

import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;

public final class q_2 {
    public static final q_2 a = new q_2();

    /** Encodes a session event as a JSON object string. */
    public static final Object b = new DataEncoder() {
        @Override
        public String encode(Object value) {
            p_2 event = (p_2) value;
            JSONObject json = new JSONObject();
            try {
                json.put("eventType", "SESSION_START");
                json.put("sessionId", event.sessionId);
                json.put("firstSessionId", event.firstSessionId);
                json.put("sessionIndex", event.sessionIndex);
                json.put("eventTimestampUs", event.eventTimestampUs);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return json.toString();
        }

        @Override
        public void encode(Object value, Writer writer) throws IOException {
            writer.write(encode(value));
        }
    };

    private q_2() {
    }
}
