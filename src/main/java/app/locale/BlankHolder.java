/*
 * Exposes one shared instance of a class that holds no state.
 */
package app.locale;

public final class BlankHolder {
    public static final BlankHolder INSTANCE = new BlankHolder();
}
