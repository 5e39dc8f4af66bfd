// Stand-in for Data Transport's TransportContext as the uploader names it (RequestHandle): the backend and priority events go to.
package transport;

public class RequestHandle {
    public final String backendName;
    public final int priority;

    public RequestHandle(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
