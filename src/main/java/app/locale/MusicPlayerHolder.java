/*
 * An empty singleton: nothing but the static INSTANCE, built once when the class loads.
 */
package app.locale;

/**
 * Receiver of the MusicPlayerPrefs accessors: the lullaby player's sleep timer.
 */
public final class MusicPlayerHolder {
    public static final MusicPlayerHolder INSTANCE = new MusicPlayerHolder();
}
