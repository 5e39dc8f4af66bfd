// Stand-in for a Firebase encoder as the tree names it (Serializer): writes a message to a stream.
package encoding;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import messages.DataMessage;

public class Serializer {
    /** Writes the message's fields as JSON. */
    public void write(DataMessage message, OutputStream out) throws IOException {
        out.write(new JSONObject(message.fields).toString().getBytes(StandardCharsets.UTF_8));
    }
}
