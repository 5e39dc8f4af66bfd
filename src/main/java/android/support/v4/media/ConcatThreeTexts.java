/*
 * Plain concatenation in order; a null part becomes the text "null" rather than throwing.
 */
package android.support.v4.media;

/**
 * Joins three texts, e.g. ("users/", uid, "/settings").
 */
public final class ConcatThreeTexts {
    private ConcatThreeTexts() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
