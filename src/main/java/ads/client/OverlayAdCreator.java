/*
 * Supplies an ad overlay creator for an activity as one broker task. The task has three paths: a
 * remote path that asks an AdManagerCreator with the wrapped activity, a local path, and a
 * fallback that reports the overlay as unavailable and yields null. Depending on a configuration
 * flag, the local path either loads an implementation by class name or uses the broker's own
 * overlay creator factory.
 */
package ads.client;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbbk;
import com.google.android.gms.internal.ads.zzbrs;
import com.google.android.gms.internal.ads.zzbru;
import com.google.android.gms.internal.ads.zzbrx;
import com.google.android.gms.internal.ads.zzbry;
import com.google.android.gms.internal.ads.zzbsy;
import com.google.android.gms.internal.ads.zzbta;
import com.google.android.gms.internal.ads.zzbzw;
import com.google.android.gms.internal.ads.zzbzx;

public final class OverlayAdCreator extends BrokerTask {
    public final AdBroker broker;
    public final Activity activity;

    public OverlayAdCreator(AdBroker adBroker, Activity activity) {
        this.broker = adBroker;
        this.activity = activity;
    }

    @Override
    public final Object createOverlayRemote(AdManagerCreator creator) throws RemoteException {
        return creator.createAdOverlayCreator(ObjectWrapper.wrap(this.activity));
    }

    @Override
    public final Object createOverlay() throws RemoteException {
        zzbbk.zza(this.activity);
        Object zza;
        // When the flag is on, any loading or remote failure is reported through an error reporter
        // stored on the broker, and the method returns null.
        if (((Boolean) ClientConfig.INSTANCE.flags.zzb(zzbbk.zzjl)).booleanValue()) {
            AdBroker adBroker;
            try {
                zza = zzbru.zzG(((zzbry) zzbzx.zzb(this.activity, "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl", zzbrx::zzb)).zze(ObjectWrapper.wrap(this.activity)));
            } catch (zzbzw | RemoteException | NullPointerException e) {
                adBroker = this.broker;
                adBroker.errorReporter = zzbsy.zza(this.activity.getApplicationContext());
                ((zzbta) adBroker.errorReporter).zzf(e, "ClientApiBroker.createAdOverlay");
                zza = null;
            }
        } else {
            zza = ((zzbrs) this.broker.overlayCreatorFactory).zza(this.activity);
        }
        return zza;
    }

    @Override
    public final Object reportOverlayError() {
        AdBroker.reportUnavailable(this.activity, "ad_overlay");
        return null;
    }
}
