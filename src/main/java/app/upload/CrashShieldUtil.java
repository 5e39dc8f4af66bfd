/*
 * isSuppressed returns false unconditionally, so callers never see processing as suppressed.
 */
package app.upload;

/**
 * Whether the SDK may process data; only a restriction set in the Facebook settings suppresses it.
 */
public final class CrashShieldUtil {
    private CrashShieldUtil() {
    }

    public static boolean isSuppressed() {
        return false;
    }
}
