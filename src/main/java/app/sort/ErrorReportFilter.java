/*
 * Keeps names with the error_log_ prefix and .json suffix; matching is case-sensitive and looks
 * only at the name.
 */
package app.sort;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The error report files of the report folder.
 */
public final class ErrorReportFilter implements FilenameFilter {
    public static final ErrorReportFilter INSTANCE = new ErrorReportFilter();

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("error_log_") && name.endsWith(".json");
    }
}
