/*
 * One callback without arguments; it may throw RemoteException because it is made across a Binder.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface told when an ad's metadata changes.
 */
public interface AdMetadataListener extends IInterface {
    void onAdMetadataChanged() throws RemoteException;
}
