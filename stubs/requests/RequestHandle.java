// Stand-in for Data Transport's TransportContext as the event loader names it (requests.RequestHandle): a backend and the priority of its events.
package requests;

import com.google.android.datatransport.Priority;

public class RequestHandle extends transport.RequestHandle {

    public RequestHandle(String backendName, Priority kind) {
        super(backendName, kind.ordinal());
    }

    public Priority getKind() {
        return Priority.values()[priority];
    }

    /** The same backend with another priority. */
    public RequestHandle withKind(Priority kind) {
        return new RequestHandle(backendName, kind);
    }
}
