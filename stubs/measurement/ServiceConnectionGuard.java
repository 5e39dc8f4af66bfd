// Stand-in for Google Analytics' service connection: whether a connection is being made, for which client.
package measurement;

public class ServiceConnectionGuard {
    public boolean connecting;
    public final MeasurementServiceClient client;

    public ServiceConnectionGuard(MeasurementServiceClient client) {
        this.client = client;
    }
}
