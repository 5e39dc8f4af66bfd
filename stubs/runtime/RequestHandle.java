// Stand-in for Data Transport's TransportContext as the scheduler names it (RequestHandle).
package runtime;

public class RequestHandle extends transport.RequestHandle {
    public RequestHandle(String backendName, int priority) {
        super(backendName, priority);
    }
}
