// Stand-in for Crashlytics' analytics connector listener as the tree names it: keeps the last analytics event it hears.
package app.listener;

import android.os.Bundle;

public final class ConnectorListener {
    public static final ConnectorListener INSTANCE = new ConnectorListener();

    public volatile String lastEvent;
    public volatile Bundle lastParams;

    private ConnectorListener() {
    }

    public void onMessageTriggered(String name, Bundle params) {
        lastEvent = name;
        lastParams = params;
    }
}
