package android.support.v4.media;

/**
 * Starts a builder with two texts, to which callers append more.
 */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
