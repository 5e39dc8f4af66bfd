// Stand-in for Google Analytics' uploader: when an upload is scheduled, and sending it (nothing is sent in this build).
package measurement;

public class MeasurementUploader {
    public long scheduledAt;

    public void dispatch() {
    }
}
