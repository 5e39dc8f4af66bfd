/*
 * Exposes one shared instance of a class with no fields.
 */
package app.locale;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
