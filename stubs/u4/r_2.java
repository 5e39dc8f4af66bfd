// Stand-in for Data Transport's SQLiteEventStore (obfuscated name r_2): its default encoding, the count of dropped events and its function type.
package u4;

import java.util.HashMap;
import java.util.Map;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public class r_2 {
    public static final Encoding p = Encoding.of("proto");

    private final Map<String, Long> dropped = new HashMap<>();

    /** Counts count events of the log source as dropped for the reason. */
    public synchronized void f(long count, LogEventDropped.Reason reason, String logSource) {
        // Kept only in memory, unlike SQLiteEventStore's log_event_dropped table.
        String key = logSource + "/" + reason.name();
        Long before = dropped.get(key);
        dropped.put(key, (before == null ? 0L : before) + count);
    }

    /** A step run over the store's database or one of its cursors. */
    public interface b_2<T, U> {
        U apply(T input);
    }
}
