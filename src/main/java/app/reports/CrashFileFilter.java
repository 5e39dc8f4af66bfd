/*
 * A name-only filter for listing the report folder; no file is opened.
 */
package app.reports;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the crash report files of the report folder.
 */
public final class CrashFileFilter implements FilenameFilter {
    public static final CrashFileFilter INSTANCE = new CrashFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        // Matching is case-sensitive, so crash_log_7.JSON is rejected.
        return name.startsWith("crash_log_") && name.endsWith(".json");
    }
}
