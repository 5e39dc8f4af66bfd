/*
 * Each call returns a new builder with first and then second appended; ("a", "b") gives "ab", and
 * a null text is appended as "null".
 */
package android.support.v4.media;

/**
 * Starts a builder with two texts, to which callers append more.
 */
public final class BuilderOfTwoTexts {
    private BuilderOfTwoTexts() {
    }

    public static StringBuilder of(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
