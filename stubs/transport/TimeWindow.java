// Stand-in for Data Transport's TimeWindow as the tree names it: the span that client metrics cover.
package transport;

public final class TimeWindow {
    public static final int DEFAULT_INDEX = 0;

    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
