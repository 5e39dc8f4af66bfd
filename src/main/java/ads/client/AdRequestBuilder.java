/*
 * Builds the request object for an ad load from the caller's request data merged with the
 * process-wide request configuration. It turns the date into milliseconds and copies keywords and
 * exclusions into unmodifiable lists. It decides test-device status from both the request's and
 * the global test ids, and combines the child-directed tag and the content rating with the global
 * settings.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.internal.ads.zzbzm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import adsconfig.RequestConfig;

public final class AdRequestBuilder {
    public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();

    public final zzl buildAdRequest(Context context, AdRequestData adLoadArgs) {
        String callerInfo;
        List list = null;
        Date date = adLoadArgs.date;
        // A missing date becomes -1 rather than 0.
        long time = date != null ? date.getTime() : -1;
        int gender = adLoadArgs.gender;
        Set set = adLoadArgs.keywords;
        // With no keywords the list argument stays null instead of becoming an empty list.
        if (!set.isEmpty()) {
            list = Collections.unmodifiableList(new ArrayList(set));
        }
        boolean z;
        RequestConfig config = MobileAdsState.getInstance().requestConfig;
        zzbzm util = ClientConfig.INSTANCE.util;
        String zzy = zzbzm.zzy(context);
        // The device counts as a test device if either the request or the global configuration
        // lists its id, and the global list is consulted only when the request's list misses.
        if (adLoadArgs.testDevices.contains(zzy)) {
            z = true;
        } else {
            Objects.requireNonNull(config);
            z = new ArrayList(config.testDeviceIds).contains(zzy);
        }
        Bundle bundle = adLoadArgs.networkExtras.getBundle(AdMobAdapter.class.getName());
        Context applicationContext = context.getApplicationContext();
        // Caller information is taken from the current stack trace only when an application
        // context exists; otherwise it is null.
        if (applicationContext != null) {
            callerInfo = zzbzm.zzq(Thread.currentThread().getStackTrace(), applicationContext.getPackageName());
        } else {
            callerInfo = null;
        }
        boolean z2 = adLoadArgs.isDesignedForFamilies;
        RequestConfig config2 = MobileAdsState.getInstance().requestConfig;
        int i2 = adLoadArgs.tagForChildDirectedTreatment;
        Objects.requireNonNull(config2);
        // The higher of the request's tag and the global configuration's (-1 means unset).
        int max = Math.max(i2, config2.tagForChildDirectedTreatment);
        // The global configuration's maximum content rating under the rating order, or null when unset.
        String rating = (String) Collections.max(Arrays.asList(new String[]{null, config2.maxAdContentRating}), ListOrderComparator.INSTANCE);
        ArrayList list2 = new ArrayList(adLoadArgs.neighboringContentUrls);
        // The leading 8 fills the slot that the parcel creator fills from field 1, and slots with
        // no source here get null, false or -1.
        return new zzl(8, time, bundle, gender, list, z, max, false, null, null, null, null, adLoadArgs.networkExtras, adLoadArgs.customTargeting, Collections.unmodifiableList(new ArrayList(adLoadArgs.categoryExclusions)), null, callerInfo, z2, null, -1, rating, list2, adLoadArgs.httpTimeoutMillis, null);
    }
}
