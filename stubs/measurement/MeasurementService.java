// Stand-in for Google Analytics' measurement service: this build measures nothing, so there is nothing to process.
package measurement;

import com.google.android.gms.measurement.internal.zzq;

public class MeasurementService {
    public void ensureReady() {
    }

    public void process(zzq appMetadata) {
    }
}
