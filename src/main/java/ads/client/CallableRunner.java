/*
 * Subclasses supply all three builders; the creator path and the module path are declared to throw
 * RemoteException, while the local path is not.
 */
package ads.client;

import android.os.RemoteException;

/**
 * Builds one ad object three ways: through the remote creator, as a local fallback, or through the
 * dynamically loaded module.
 */
public abstract class CallableRunner {
    public abstract Object createWithCreator(AdManagerCreator creator) throws RemoteException;

    public abstract Object createDelegate();

    public abstract Object createRemoteDelegate() throws RemoteException;
}
