// Stand-in for Crashlytics' analytics deferred proxy as the tree names it: holds the analytics connector once it arrives.
package app.proxy;

import java.util.concurrent.atomic.AtomicReference;

import app.connector.Connector;

public final class ConnectorProxy {
    public final AtomicReference<Connector> connectorRef = new AtomicReference<>();
}
