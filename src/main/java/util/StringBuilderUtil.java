/*
 * Appends close and then end to the caller's builder, which is changed in place, and returns the
 * whole accumulated text.
 */
package util;

/**
 * String building shared by the proxies' toString: appends the closing pieces and returns the
 * text.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendAndBuild(StringBuilder builder, String close, String end) {
        return builder.append(close).append(end).toString();
    }
}
