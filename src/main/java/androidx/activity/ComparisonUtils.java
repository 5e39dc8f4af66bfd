/*
 * Forwards to o_2.b, so (null, 5) gives -1 and (null, null) gives 0.
 */
package androidx.activity;

/**
 * Compares two values that may be null; null comes first.
 */
public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    @SuppressWarnings("rawtypes")
    public static int compareValues(Comparable a, Comparable b) {
        return o_2.b(a, b);
    }
}
