/*
 * Logs session starts and ends with Log.d under one tag. A start line names the activity and adds
 * the referrer only when it is not null. An end line names the activity and the session's
 * pingCount, and it is skipped for a null session.
 */
package app.util4;

import android.content.Context;
import android.util.Log;

/** Reports usage sessions; no analytics service is reachable here, so they go to the log. */
public final class SessionReporter {
    public static final SessionReporter INSTANCE = new SessionReporter();
    private static final String TAG = "SessionReporter";

    private SessionReporter() {
    }

    public void reportNewSession(String activityName, String sourceApplication, String referrer, Context context) {
        Log.d(TAG, "session started in " + activityName + (referrer != null ? " from " + referrer : ""));
    }

    public void reportEndedSession(String activityName, SessionRecord session, String referrer) {
        if (session != null) {
            Log.d(TAG, "session ended in " + activityName + " after " + session.pingCount + " resumes");
        }
    }
}
