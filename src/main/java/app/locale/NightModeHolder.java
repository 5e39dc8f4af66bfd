/*
 * No state of its own; the static INSTANCE is the single object callers use.
 */
package app.locale;

/**
 * Receiver of the NightModePrefs accessors: the saved night mode.
 */
public final class NightModeHolder {
    public static final NightModeHolder INSTANCE = new NightModeHolder();
}
