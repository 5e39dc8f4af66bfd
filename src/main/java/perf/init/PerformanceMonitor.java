/*
 * Exposes the PerfLogger singleton through one static field, which is fetched when the class is
 * initialised.
 */
package perf.init;

import perflog.PerfLogger;

/**
 * The Performance component that the app component hands out; it shares the Performance logger.
 */
public final class PerformanceMonitor {
    public static final PerfLogger logger = PerfLogger.getInstance();
}
