/*
 * Formats the arguments with the given locale, appends the result to the builder in place, and
 * returns the builder's whole text.
 */
package text;

import java.util.Arrays;
import java.util.Locale;

/**
 * Appends a formatted line to a text being built and gives the whole text.
 */
public final class Formatter {
    private Formatter() {
    }

    public static String appendFormat(Locale locale, String format, Object[] args, StringBuilder builder) {
        builder.append(String.format(locale, format, Arrays.copyOf(args, args.length)));
        return builder.toString();
    }
}
