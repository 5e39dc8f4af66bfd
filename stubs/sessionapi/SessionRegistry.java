// Stand-in for Firebase Sessions' FirebaseSessions as the performance monitor reaches it: where libraries register to hear of new sessions.
package sessionapi;

import java.util.ArrayList;
import java.util.List;

public final class SessionRegistry {
    private final List<SessionSubscriber> subscribers = new ArrayList<>();

    public synchronized void register(SessionSubscriber subscriber) {
        subscribers.add(subscriber);
    }

    /** Tells every subscriber with data collection on of the new session. */
    public void onSessionStarted(String sessionId) {
        List<SessionSubscriber> copy;
        synchronized (this) {
            copy = new ArrayList<>(subscribers);
        }
        for (SessionSubscriber subscriber : copy) {
            if (subscriber.isDataCollectionEnabled()) {
                subscriber.onSessionChanged(new SessionSubscriber.SessionDetails(sessionId));
            }
        }
    }
}
