// Stand-in for Google Analytics' batch task: prepared on, and reposted to, its own handler.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class MeasurementBatchTask {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void prepare() {
    }

    public Handler zzaB() {
        return handler;
    }
}
