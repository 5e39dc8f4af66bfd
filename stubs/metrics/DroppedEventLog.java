// Stand-in for Data Transport's dropped-event log as the tree names it: why events were dropped, with the numbers stored.
package metrics;

public final class DroppedEventLog {
    private DroppedEventLog() {
    }

    public enum Reason {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        public final int number;

        Reason(int number) {
            this.number = number;
        }
    }
}
