/*
 * Server-side stub that accepts transaction 1, reads the event arguments and calls sendTestEvent,
 * which subclasses implement.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzatp;
import com.google.android.gms.internal.ads.zzatq;

public abstract class OutOfContextTesterStub extends zzatp implements OutOfContextTester {
    public OutOfContextTesterStub() {
        super("com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final boolean zzbE(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Any other code returns false and writes no reply.
        if (code != 1) {
            return false;
        }
        // Reads in the order the proxy writes: the string, then two binders turned into wrappers.
        String str = parcel.readString();
        IObjectWrapper first = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        IObjectWrapper second = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        zzatq.zzc(parcel);
        sendTestEvent(str, first, second);
        // If sendTestEvent throws, this reply header is never written.
        parcel2.writeNoException();
        return true;
    }
}
