/*
 * Client-side proxy for the ad inspector closed listener interface. It wraps a binder under that
 * interface's descriptor and forwards each closed notification as call code 1, with the info
 * parcelable packed into the argument parcel.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzato;
import com.google.android.gms.internal.ads.zzatq;

public final class AdInspectorClosedListenerProxy extends zzato implements AdInspectorClosedListener {

    public AdInspectorClosedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final void onAdInspectorClosed(zze info) {
        // The parcel from zza() is filled with the info object and handed to zzbh with code 1,
        // which is the only code the matching stub accepts.
        Parcel data = zza();
        zzatq.zzd(data, info);
        zzbh(1, data);
    }
}
