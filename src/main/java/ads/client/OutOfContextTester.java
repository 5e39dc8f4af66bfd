/*
 * A single Binder call that passes an event name and two wrapped objects; it may throw
 * RemoteException across the process boundary.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder interface that sends a test event with two wrapped objects.
 */
public interface OutOfContextTester extends IInterface {
    void sendTestEvent(String event, IObjectWrapper first, IObjectWrapper second) throws RemoteException;
}
