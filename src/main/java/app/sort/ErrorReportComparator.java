/*
 * Orders ErrorReport objects by largest timestamp first, with null timestamps ahead of every
 * non-null one; the shared INSTANCE carries no state.
 */
package app.sort;

import java.util.Comparator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorReportComparator implements Comparator {
    public static final ErrorReportComparator INSTANCE = new ErrorReportComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        ErrorReport errorReport = (ErrorReport) obj;
        ErrorReport errorReport2 = (ErrorReport) obj2;
        Intrinsics.checkNotNullExpressionValue(errorReport2, "o2");
        Objects.requireNonNull(errorReport);
        Intrinsics.checkNotNullParameter(errorReport2, "data");
        Long l = errorReport.timestamp;
        if (l == null) {
            return errorReport2.timestamp == null ? 0 : -1;
        }
        long longValue = l.longValue();
        Long l2 = errorReport2.timestamp;
        // Example: timestamps 5 and 9 compare as compare(9, 5), which is positive, so 9 sorts
        // first.
        return l2 == null ? 1 : Intrinsics.compare(l2.longValue(), longValue);
    }
}
