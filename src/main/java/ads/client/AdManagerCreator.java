/*
 * Declares the remote factory interface through which callers get ad objects from another process.
 * Every method takes a wrapped object as its first argument. Most also take an adapter creator and
 * an int version. The results are interface proxies for ad managers, loader builders, overlay
 * creators, settings, testers and mediation. Callers must handle RemoteException on each method
 * that declares it.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbeu;
import com.google.android.gms.internal.ads.zzbjf;
import com.google.android.gms.internal.ads.zzbji;
import com.google.android.gms.internal.ads.zzbny;
import com.google.android.gms.internal.ads.zzbro;
import com.google.android.gms.internal.ads.zzbrv;
import com.google.android.gms.internal.ads.zzbvp;
import com.google.android.gms.internal.ads.zzbyk;

public interface AdManagerCreator extends IInterface {
    zzbji createAdViewWithParams(IObjectWrapper wrapper, zzbny adapterCreator, int version, zzbjf params) throws RemoteException;

    zzbrv createAdOverlayCreator(IObjectWrapper wrapper) throws RemoteException;

    AdLoaderBuilder createAdLoaderBuilder(IObjectWrapper wrapper, String adUnitId, zzbny adapterCreator, int version) throws RemoteException;

    AdManager createInterstitialAdManager(IObjectWrapper wrapper, zzq adSize, String adUnitId, zzbny adapterCreator, int version) throws RemoteException;

    /**
     * Unlike most methods here, this one declares no RemoteException, and neither does
     * createNativeAdViewDelegate, so an implementation cannot let a checked remote failure escape.
     */
    zzbvp createRewardedAd(IObjectWrapper wrapper, String adUnitId, zzbny adapterCreator, int version);

    OutOfContextTester createOutOfContextTester(IObjectWrapper wrapper, zzbny adapterCreator, int version) throws RemoteException;

    MobileAdsSettings createMobileAdsSettings(IObjectWrapper wrapper, int version) throws RemoteException;

    zzbyk createRewardedVideoAd(IObjectWrapper wrapper, zzbny adapterCreator, int version) throws RemoteException;

    zzbeu createNativeAdViewDelegate(IObjectWrapper wrapper, IObjectWrapper secondWrapper);

    AdManager createSearchAdManager(IObjectWrapper wrapper, zzq adSize, String adUnitId, zzbny adapterCreator, int version) throws RemoteException;

    /**
     * The lite variant takes no adapter creator, unlike the interstitial, search and publisher
     * manager factories, whose other parameters are the same.
     */
    AdManager createAdManagerLite(IObjectWrapper wrapper, zzq adSize, String adUnitId, int version) throws RemoteException;

    AdManager createPublisherAdManager(IObjectWrapper wrapper, zzq adSize, String adUnitId, zzbny adapterCreator, int version) throws RemoteException;

    zzbro createMediationClient(IObjectWrapper wrapper, zzbny adapterCreator, int version) throws RemoteException;
}
