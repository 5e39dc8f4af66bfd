/*
 * Holds a single int constant, DEFAULT, whose value is zero.
 */
package perf.init;

public final class PerfConstants {

    public static final int DEFAULT = 0;
}
