/*
 * Receiving side of the ad inspector closed listener interface, built with the same descriptor as
 * the proxy. zzbE unpacks incoming call code 1 into an info object and hands it to the abstract
 * onAdInspectorClosed that subclasses supply.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzatp;
import com.google.android.gms.internal.ads.zzatq;

public abstract class AdInspectorClosedListenerStub extends zzatp implements AdInspectorClosedListener {

    public AdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean zzbE(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false, so the call is reported as not handled here.
        if (code != 1) {
            return false;
        }
        zze info = (zze) zzatq.zza(data, zze.CREATOR);
        zzatq.zzc(data);
        onAdInspectorClosed(info);
        // Writes the no-exception header so the caller sees a normal return.
        reply.writeNoException();
        return true;
    }
}
