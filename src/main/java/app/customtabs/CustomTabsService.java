/*
 * Sends Custom Tabs service requests (new session, warmup, may-launch-URL) across a Binder
 * connection. Each proxy method fills a data Parcel after the interface token, calls transact on
 * the held IBinder with a fixed code, then reads any remote exception followed by an int result,
 * where non-zero means true. The Parcel pair is recycled in a finally block, so it is returned to
 * the pool even when transact or readException throws.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface to a Custom Tabs service.
 */

public interface CustomTabsService extends IInterface {

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {

        /**
         * Doubles as the base for the transaction codes and as the transact flags argument; zero
         * flags make each call a two-way synchronous call that waits for the reply.
         */
        public static final int NO_FLAGS = 0;

        // Client side: forwards every call to the remote service over Binder
        public static class Proxy implements CustomTabsService {
            /**
             * Every call is routed through this binder, and asBinder hands back the same object.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                boolean status = false;

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so the receiving side can check the descriptor before
                    // reading any arguments.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder((callback != null) ? (CustomTabsCallback.Proxy) callback : null);
                    // Transaction code 0 + 3 = 3 identifies newSession; warmup uses 2 and
                    // mayLaunchUrl uses 4, and the service must use the same numbering.
                    remote.transact(Stub.NO_FLAGS + 3, data, reply, Stub.NO_FLAGS);
                    // Rethrows an exception that the remote side wrote into the reply, before the
                    // result int is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return status;
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
                boolean status = false;

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder((callback != null) ? ((CustomTabsCallback.Proxy) callback) : null);
                    // A 1 or 0 flag precedes the Uri so the reader knows whether a Uri follows; a
                    // null url is sent as just the 0.
                    if (url != null) {
                        data.writeInt(1);
                        url.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Extras are flagged the same way as the Uri.
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The arguments are read back positionally, so this order must match the
                    // service: binder, Uri flag and Uri, extras flag and extras, then the list.
                    data.writeTypedList(otherLikelyBundles);
                    remote.transact(Stub.NO_FLAGS + 4, data, reply, Stub.NO_FLAGS);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return status;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                boolean status = false;

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // warmup sends only the token and the flags value, with no callback binder.
                    data.writeLong(flags);
                    remote.transact(Stub.NO_FLAGS + 2, data, reply, Stub.NO_FLAGS);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return status;
            }
        }
    }
}
