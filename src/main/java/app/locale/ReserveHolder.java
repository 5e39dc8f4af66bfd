package app.locale;

/**
 * Exposes one shared instance of a class that holds no state.
 */
public final class ReserveHolder {
    public static final ReserveHolder INSTANCE = new ReserveHolder();
}
