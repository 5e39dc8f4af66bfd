/*
 * Declares a remote listener that is handed settings objects and answers a boolean isLoaded query.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzs;

public interface AdSettingsListener extends IInterface {
    void onSettingsChanged(zzs settings) throws RemoteException;

    boolean isLoaded();
}
