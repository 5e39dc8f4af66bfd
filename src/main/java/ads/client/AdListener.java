/*
 * Each event is its own method with no result, and each may throw RemoteException because the call
 * crosses a Binder. Only two of them carry data: an integer error code and an error object.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Binder interface of an ad's listener: clicked, closed, failed to load, impression, left the app,
 * loaded, opened, failed with an error, swiped.
 */
public interface AdListener extends IInterface {
    void zzc() throws RemoteException;

    void zzd() throws RemoteException;

    void zze(int errorCode) throws RemoteException;

    void zzf(zze error) throws RemoteException;

    void zzg() throws RemoteException;

    void zzi() throws RemoteException;

    void zzj() throws RemoteException;

    void zzk() throws RemoteException;
}
