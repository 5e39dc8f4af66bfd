/*
 * A static-only helper: the private constructor prevents instances, and each call returns a fresh
 * builder.
 */
package android.support.v4.media;

/**
 * Starts a builder with a text, to which callers append more.
 */
public final class BuilderOfText {
    private BuilderOfText() {
    }

    public static StringBuilder of(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
