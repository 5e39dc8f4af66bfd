// Stand-in for Google Analytics' measurement context: its log, state and service callbacks (this build measures nothing).
package measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import service.ServiceCallback;

public class AppContext {
    private final MeasurementLog log = new MeasurementLog();
    private final AppMeasurementState state = new AppMeasurementState();
    private final CallbackRegistry callbacks = new CallbackRegistry();

    public MeasurementLog zzaA() {
        return log;
    }

    public MeasurementLog getLogger() {
        return log;
    }

    public AppMeasurementState state() {
        return state;
    }

    public CallbackRegistry callbackRegistry() {
        return callbacks;
    }

    /** The measurement log, by level. */
    public static final class MeasurementLog {
        public final Level verbose = new Level(Log.VERBOSE);
        public final Level error = new Level(Log.ERROR);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(String message, Object value) {
            log(message + ": " + value);
        }
    }

    /** The callbacks the measurement service calls. */
    public static final class CallbackRegistry {
        private final List<ServiceCallback> callbacks = new ArrayList<>();

        public synchronized void register(ServiceCallback callback) {
            callbacks.add(callback);
        }
    }
}
