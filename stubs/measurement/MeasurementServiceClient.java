// Stand-in for Google Analytics' client of the remote measurement service; there is none to connect to in this build.
package measurement;

public class MeasurementServiceClient {
    public final Object context;
    public ServiceConnectionHandler service;

    public MeasurementServiceClient(AppContext context) {
        this.context = context;
    }

    public boolean isConnected() {
        return service != null;
    }

    public void checkOnWorkerThread() {
    }

    public void onServiceReady() {
    }

    public void processPending() {
    }
}
