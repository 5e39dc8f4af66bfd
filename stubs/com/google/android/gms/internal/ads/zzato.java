// Stand-in for Play services' binder proxy base (obfuscated name zzato): sends calls to a remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzato implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected zzato(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that starts with the interface token. */
    protected final Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply, which the caller recycles. */
    protected final Parcel zzbg(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException("Remote call " + code + " to " + descriptor + " failed", e);
        } finally {
            data.recycle();
        }
    }

    /** Sends the call and reads only whether it failed. */
    protected final void zzbh(int code, Parcel data) {
        zzbg(code, data).recycle();
    }
}
