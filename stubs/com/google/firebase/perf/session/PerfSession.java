// Stand-in for Firebase Performance's PerfSession: a session id.
package com.google.firebase.perf.session;

public class PerfSession {
    private final String sessionId;

    private PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    /** A session with the given id. */
    public static PerfSession c(String sessionId) {
        return new PerfSession(sessionId.replace("-", ""));
    }

    public String sessionId() {
        return sessionId;
    }
}
