/*
 * Appends the int and then the end character to the builder, which is changed in place, and
 * returns the whole text. For example, "Foo(a=" with 3 and ')' gives "Foo(a=3)".
 */
package strings;

/**
 * Ends a toString text that a StringBuilder has built: appends the last value and the closing
 * character.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String finish(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
