/*
 * Carries no state; the one INSTANCE created at class load is shared by all callers.
 */
package app.locale;

/**
 * Receiver of the RecommendedDayPrefs accessors: the recommended-day reminder settings.
 */
public final class RecommendedDayHolder {
    public static final RecommendedDayHolder INSTANCE = new RecommendedDayHolder();
}
