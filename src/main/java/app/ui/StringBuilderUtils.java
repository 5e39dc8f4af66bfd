/*
 * Appends core, sdk and osName to the builder in that order.
 */
package app.ui;

public final class StringBuilderUtils {
    public static void appendAll(StringBuilder builder, String core, String sdk, String osName) {
        builder.append(core);
        builder.append(sdk);
        builder.append(osName);
    }
}
