// Stand-in for Firebase Performance's AndroidLogger: whether Performance writes to the Android log.
package perflog;

public class PerfLogger {
    private static final PerfLogger INSTANCE = new PerfLogger();

    public boolean logcatEnabled;

    public static PerfLogger getInstance() {
        return INSTANCE;
    }
}
