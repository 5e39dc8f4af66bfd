/*
 * Answers every feature check with off, since checkFeature returns false whatever it is given.
 * register calls the listener synchronously, before it returns, with that answer and keeps no
 * reference to it, so a listener hears exactly one false and never a later change.
 */
package app.upload;

/**
 * The instrument features of the Facebook SDK's crash reporting and whether each is on. They are
 * switched on from the app's Facebook settings; the SDK is not set up in this build, so every
 * feature is off, and a registered listener is told so at once.
 */
public final class CrashShield {
    public static final CrashShield INSTANCE = new CrashShield();

    public enum CrashShieldFeature {
        CrashShield,
        CrashReport,
        ErrorReport,
        AnrReport,
        ThreadCheck
    }

    /** Told whether a feature is on. */
    public interface CrashShieldListener {
        void onStateChanged(boolean enabled);
    }

    private CrashShield() {
    }

    public static boolean checkFeature(CrashShieldFeature feature) {
        return false;
    }

    public static void register(CrashShieldFeature feature, CrashShieldListener listener) {
        listener.onStateChanged(checkFeature(feature));
    }
}
