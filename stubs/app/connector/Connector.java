// Stand-in for Firebase Analytics' AnalyticsConnector as the tree names it: takes a listener of analytics events.
package app.connector;

import app.listener.ConnectorListener;

public interface Connector {
    void register(ConnectorListener listener);
}
