package ads.client;

import android.os.IInterface;

/**
 * Binder interface of the ads SDK's settings.
 */
public interface MobileAdsSettings extends IInterface {
}
