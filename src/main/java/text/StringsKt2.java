/*
 * Static wrappers over Kotlin's string functions: line splitting, contains with a default-argument
 * mask, and trim.
 */
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringsKt2 {

    private StringsKt2() {
    }

    // Splits on \r\n, \n and \r; a trailing line break gives a last empty line.
    public static List<String> splitLines(CharSequence text) {
        return StringsKt.lines(text);
    }

    // Bit 2 of mask means ignoreCase was left out, so the search is case-sensitive.
    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        // When bit 2 is set, the passed ignoreCase is overridden. Mask 2 with true, for example,
        // still searches case-sensitively.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Trims leading and trailing whitespace as Kotlin defines it, and returns a CharSequence
     * rather than a String.
     */
    public static CharSequence trimText(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
