/*
 * Supplies a rewarded ad delegate for an ad unit id and ad config through the same three
 * CallableRunner routes. These are a local fallback that logs under "rewarded", a creator call
 * with the context wrapped, and a remote path through zzbwb.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbny;
import com.google.android.gms.internal.ads.zzbwb;

public final class RewardedAdProvider extends CallableRunner {

    public final Context context;
    public final String adUnitId;
    public final zzbny adConfig;

    @Override
    public final Object createDelegate() {
        AdBroker.logFallback(this.context, "rewarded");
        return new RewardedAdDelegate();
    }

    @Override
    public final Object createWithCreator(AdManagerCreator creator) {
        // The wrapped context, unit id and config are passed, followed by the same fixed int used
        // in the other creator calls.
        return creator.createRewardedAd(ObjectWrapper.wrap(this.context), this.adUnitId, this.adConfig, 231700000);
    }

    @Override
    public final Object createRemoteDelegate() {
        return zzbwb.zza(this.context, this.adUnitId, this.adConfig);
    }

    public RewardedAdProvider(AdBroker broker, Context context, String adUnitId, zzbny adConfig) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;
    }
}
