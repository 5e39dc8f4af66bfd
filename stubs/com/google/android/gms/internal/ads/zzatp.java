// Stand-in for Play services' binder stub base (obfuscated name zzatp): receives calls for a local object.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzatp extends Binder implements IInterface {
    protected zzatp(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return zzbE(code, data, reply, flags);
    }

    /** Handles one call; false when the code is unknown. */
    public boolean zzbE(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
