/*
 * The a method appends value, close, separator and nextLabel to the builder in that order, in one
 * chained call; a null value appears as the text null.
 */
package io.realm;

/**
 * Generated-code helper of the proxies' toString: appends a value and the three text pieces that
 * close it and open the next field.
 */
final class u0_2 {
    private u0_2() {
    }

    static void a(StringBuilder builder, Object value, String close, String separator, String nextLabel) {
        builder.append(value).append(close).append(separator).append(nextLabel);
    }
}
