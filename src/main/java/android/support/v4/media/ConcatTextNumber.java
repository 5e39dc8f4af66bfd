/*
 * Uses plain string concatenation, so a negative number keeps its sign: ("A", -1) gives "A-1".
 */
package android.support.v4.media;

/**
 * Joins a text and a number, e.g. ("CUSTOMIZE", 2) gives "CUSTOMIZE2".
 */
public final class ConcatTextNumber {
    private ConcatTextNumber() {
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
