/*
 * Subclasses supply the three paths; the two creation paths are declared to throw RemoteException,
 * while the error report is not.
 */
package ads.client;

import android.os.RemoteException;

/**
 * Builds the ad overlay through the remote creator or locally, or reports that there is none.
 */
public abstract class BrokerTask {
    public abstract Object createOverlayRemote(AdManagerCreator creator) throws RemoteException;

    public abstract Object createOverlay() throws RemoteException;

    public abstract Object reportOverlayError();
}
