/*
 * Proxy for the ad metadata listener interface: each change notification is sent as call code 1,
 * with no arguments beyond what zza() writes.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzato;

public final class AdMetadataListenerProxy extends zzato implements AdMetadataListener {

    public AdMetadataListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void onAdMetadataChanged() {
        zzbh(1, zza());
    }
}
