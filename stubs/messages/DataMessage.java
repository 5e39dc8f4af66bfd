// Stand-in for a Data Transport event message as the tree names it (DataMessage): the fields of one logged event.
package messages;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataMessage {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
