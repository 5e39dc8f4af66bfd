/*
 * Proxy for the remote ad manager creator. createAdManager writes its arguments into a parcel in a
 * fixed order, sends call code 2, and returns the binder read from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzato;
import com.google.android.gms.internal.ads.zzatq;
import com.google.android.gms.internal.ads.zzbny;

public final class AdManagerCreatorProxy extends zzato {

    public AdManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    public final IBinder createAdManager(IObjectWrapper wrapper, zzq config, String adUnitId, zzbny adapter, int adManagerType) {
        Parcel data = zza();
        zzatq.zzf(data, wrapper);
        zzatq.zzd(data, config);
        data.writeString(adUnitId);
        zzatq.zzf(data, adapter);
        // Parcels are read back by position, so the fixed int must stay between the adapter and
        // the manager type, in this exact order.
        data.writeInt(231700000);
        data.writeInt(adManagerType);
        Parcel reply = zzbg(2, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read out, so it must not be touched
        // afterwards.
        reply.recycle();
        return readStrongBinder;
    }
}
