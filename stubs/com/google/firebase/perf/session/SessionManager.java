// Stand-in for Firebase Performance's SessionManager: keeps the current session; collects no gauges.
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    /**
     * Null until updatePerfSession is called; the library's manager starts with a session.
     */
    private PerfSession perfSession;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized PerfSession perfSession() {
        return perfSession;
    }

    public synchronized void updatePerfSession(PerfSession session) {
        perfSession = session;
    }

    /** Gauges (CPU, memory) are not collected in this build. */
    public void initializeGaugeCollection() {
    }
}
