// Stand-in for Google Analytics' upload task: the service it runs on.
package measurement;

public class MeasurementUploadTask {
    public final MeasurementService service = new MeasurementService();
}
