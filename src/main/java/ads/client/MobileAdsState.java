/*
 * An eagerly created singleton; its request configuration is a public mutable field, so a
 * replacement is seen by every later reader.
 */
package ads.client;

import adsconfig.RequestConfig;

/**
 * The ads SDK's global state: the request configuration set for every ad request.
 */
public final class MobileAdsState {
    private static final MobileAdsState INSTANCE = new MobileAdsState();

    public RequestConfig requestConfig = new RequestConfig();

    public static MobileAdsState getInstance() {
        return INSTANCE;
    }
}
