package ads.client;

import android.os.IInterface;

/**
 * Binder interface of an ad manager (banner, interstitial, search or publisher ads).
 */
public interface AdManager extends IInterface {
}
