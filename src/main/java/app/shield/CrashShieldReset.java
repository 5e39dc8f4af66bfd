/*
 * Only a shared instance exists; the class declares no state or methods.
 */
package app.shield;

/**
 * The crash shield's reset step, run after the saved reports were sent.
 */
public final class CrashShieldReset {
    public static final CrashShieldReset INSTANCE = new CrashShieldReset();

    private CrashShieldReset() {
    }
}
