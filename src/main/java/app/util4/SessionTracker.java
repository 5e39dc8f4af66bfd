/*
 * Static holder of the current SessionRecord and the referrer, plus a fixed session timeout of 60
 * seconds.
 */
package app.util4;

/** The current usage session and what opened the app. */
public final class SessionTracker {
    public static final SessionTracker INSTANCE = new SessionTracker();

    public static SessionRecord currentSession;
    public static String referrer;

    private SessionTracker() {
    }

    /** Seconds of inactivity after which the next ping starts a new session. */
    public int getSessionTimeout() {
        return 60;
    }
}
