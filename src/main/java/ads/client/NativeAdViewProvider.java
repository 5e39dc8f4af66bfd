/*
 * Supplies a native ad view delegate for two frame layouts, and its context, by overriding three
 * creation routes of CallableRunner. The routes are a call on a creator interface, a local
 * fallback delegate that logs its use, and a remote path. The remote path is gated by a flag: when
 * the flag is off, the broker's delegate creator is used; when it is on, a creator implementation
 * is loaded by class name and asked for the delegate with the context and both layouts wrapped.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbbc;
import com.google.android.gms.internal.ads.zzbbk;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbeu;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzbex;
import com.google.android.gms.internal.ads.zzbgp;
import com.google.android.gms.internal.ads.zzbsy;
import com.google.android.gms.internal.ads.zzbta;
import com.google.android.gms.internal.ads.zzbzw;
import com.google.android.gms.internal.ads.zzbzx;

public final class NativeAdViewProvider extends CallableRunner {

    public final AdBroker broker;

    public final FrameLayout firstLayout;
    public final FrameLayout secondLayout;
    public final Context context;

    @Override
    public final Object createWithCreator(AdManagerCreator creator) {
        return creator.createNativeAdViewDelegate(ObjectWrapper.wrap(this.firstLayout), ObjectWrapper.wrap(this.secondLayout));
    }

    @Override
    public final Object createDelegate() {
        AdBroker.logFallback(this.context, "native_ad_view_delegate");
        return new NativeAdViewDelegate();
    }

    @Override
    public final Object createRemoteDelegate() {
        zzbbk.zza(this.context);
        zzbbc flag = zzbbk.zzjl;
        // When the zzjl flag reads false, the broker's stored creator builds the delegate straight
        // from the context and both layouts, and the class-name lookup below is skipped.
        if (!((Boolean) ClientConfig.instance.flags.zzb(flag)).booleanValue()) {
            return ((zzbgp) this.broker.nativeAdViewDelegateCreator).zza(this.context, this.firstLayout, this.secondLayout);
        }
        try {
            zzbex creatorImpl = (zzbex) zzbzx.zzb(this.context, "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl", zzbew::zzb);
            IObjectWrapper contextWrapper = ObjectWrapper.wrap(this.context);
            IObjectWrapper firstWrapper = ObjectWrapper.wrap(this.firstLayout);
            IObjectWrapper secondWrapper = ObjectWrapper.wrap(this.secondLayout);
            // The wrapped context and layouts are passed in that order, followed by the same fixed
            // int used in the other creator calls, and the returned binder is turned into a
            // delegate by zzbet.zzbx.
            zzbeu delegate = zzbet.zzbx(creatorImpl.zze(contextWrapper, firstWrapper, secondWrapper, 231700000));
            return delegate;
        } catch (zzbzw | RemoteException | NullPointerException e) {
            this.broker.errorReporter = zzbsy.zza(this.context);
            ((zzbta) this.broker.errorReporter).zzf(e, "ClientApiBroker.createNativeAdViewDelegate");
            return null;
        }
    }

    public NativeAdViewProvider(AdBroker broker, FrameLayout firstLayout, FrameLayout secondLayout, Context context) {
        this.broker = broker;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.context = context;
    }
}
