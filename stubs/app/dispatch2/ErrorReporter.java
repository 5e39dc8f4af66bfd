// Stand-in for Data Transport's Uploader as the tree names it (ErrorReporter): its event store, health metrics and where sent events go; there is no backend, so nothing is sent.
package app.dispatch2;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import transport.RequestHandle;

public class ErrorReporter {
    public final MetricsStore metricsStore = new MetricsStore();
    public final EventSource eventStore = new EventSource();
    public final EventSink sink = new EventSink();
    /** Plans uploads; set when the uploader is wired up. */
    public WorkScheduler scheduler;
    public final Clock clock = System::currentTimeMillis;

    public interface Clock {
        long now();
    }

    /** Counts of dropped events by reason and log source. */
    public static final class MetricsStore {
        private final Map<String, Long> dropped = new HashMap<>();

        public synchronized void recordDropped(int count, LogEventDropped.Reason reason, String logSource) {
            String key = logSource + "/" + reason;
            Long current = dropped.get(key);
            dropped.put(key, (current == null ? 0 : current) + count);
        }

        public synchronized void resetClientMetrics() {
            dropped.clear();
        }
    }

    /** The stored events waiting to be sent. */
    public static final class EventSource {
        private final List<Object> events = new ArrayList<>();

        private final Map<RequestHandle, Long> nextCallTimes = new HashMap<>();

        public synchronized Iterable<Object> loadBatch(RequestHandle context) {
            // Returns every stored event whatever the context, while Data Transport loads only the
            // given context's events.
            return new ArrayList<>(events);
        }

        public synchronized void setNextCallTime(RequestHandle context, long time) {
            nextCallTimes.put(context, time);
        }
    }

    /** Where sent events are recorded. */
    public static final class EventSink {
        /**
         * Empty body, so submitted events are dropped instead of being sent to a backend as Data
         * Transport's uploader does.
         */
        public void submit(Iterable<?> events) {
        }
    }
}
