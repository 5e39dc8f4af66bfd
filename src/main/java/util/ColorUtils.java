/*
 * Two static helpers: a test for one bit of a byte, and a method that never returns normally.
 */
package util;

/**
 * Bit tests and failed checks.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Whether bit position (0 the lowest) of the byte is set. */
    public static boolean isBitSet(byte value, int position) {
        // The byte widens to an int with its sign. For example, value 4 at position 2 masks to 4,
        // which gives true, and position 7 is set for any negative byte.
        return (value & (1 << position)) != 0;
    }

    /** Fails: throws an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
