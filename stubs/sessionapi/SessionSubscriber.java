// Stand-in for Firebase Sessions' SessionSubscriber: a library told of each new app session.
package sessionapi;

public interface SessionSubscriber {
    Name getSubscriberName();

    void onSessionChanged(SessionDetails sessionDetails);

    boolean isDataCollectionEnabled();

    enum Name {
        PERFORMANCE
    }

    final class SessionDetails {
        public final String sessionId;

        public SessionDetails(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
