/*
 * Client-side proxy that sends a test event across the binder as transaction code 1.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzato;
import com.google.android.gms.internal.ads.zzatq;

public final class OutOfContextTesterProxy extends zzato implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final void sendTestEvent(String str, IObjectWrapper first, IObjectWrapper second) throws RemoteException {
        // The write order must match the stub's read order: the string, then the first wrapper,
        // then the second, before the call with code 1.
        Parcel data = zza();
        data.writeString(str);
        zzatq.zzf(data, first);
        zzatq.zzf(data, second);
        zzbh(1, data);
    }
}
