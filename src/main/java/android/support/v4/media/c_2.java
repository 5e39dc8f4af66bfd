package android.support.v4.media;

/**
 * Starts a builder with a text, to which callers append more.
 */
public final class c_2 {
    private c_2() {
    }

    public static StringBuilder a(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
