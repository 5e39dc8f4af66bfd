/*
 * Exposes one shared instance of a class with no fields.
 */
package app.locale;

public final class SpareHolder {
    public static final SpareHolder INSTANCE = new SpareHolder();
}
