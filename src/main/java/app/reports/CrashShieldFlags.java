/*
 * A process-wide static switch; it is false until some code sets it.
 */
package app.reports;

/**
 * Whether the crash shield is on.
 */
public final class CrashShieldFlags {
    public static boolean enabled;

    private CrashShieldFlags() {
    }
}
