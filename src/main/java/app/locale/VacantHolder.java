/*
 * Exposes one shared instance of a class that holds no state.
 */
package app.locale;

public final class VacantHolder {
    public static final VacantHolder INSTANCE = new VacantHolder();
}
