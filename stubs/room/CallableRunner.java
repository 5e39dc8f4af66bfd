// Stand-in for a Play services API call runner as the tree names it (room.CallableRunner): the call type it runs with a client and a result holder.
package room;

public final class CallableRunner {
    private CallableRunner() {
    }

    /** A remote call: run with the client and the holder of its result. */
    public interface SegmentedButtonGroup {
        void accept(Object first, Object second);
    }
}
