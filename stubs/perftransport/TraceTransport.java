// Stand-in for Firebase Performance's TransportManager: where traces would be sent; this build sends none.
package perftransport;

public final class TraceTransport {
    public static final TraceTransport INSTANCE = new TraceTransport();

    private TraceTransport() {
    }
}
