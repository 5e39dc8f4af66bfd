/*
 * Plain string concatenation: a null part becomes the text null, so concat("a", null) gives anull.
 */
package app.ui;

/**
 * Joins two texts.
 */
public final class LabelUtil {
    private LabelUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String formatLabel(String first, String second) {
        return concat(first, second);
    }
}
