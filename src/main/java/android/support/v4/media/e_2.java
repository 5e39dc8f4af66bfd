package android.support.v4.media;

/**
 * Joins three texts, e.g. ("users/", uid, "/settings").
 */
public final class e_2 {
    private e_2() {
    }

    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
