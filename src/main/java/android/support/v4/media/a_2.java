package android.support.v4.media;

/**
 * Joins a text and a number, e.g. ("CUSTOMIZE", 2) gives "CUSTOMIZE2".
 */
public final class a_2 {
    private a_2() {
    }

    public static String a(String text, int number) {
        return text + number;
    }
}
