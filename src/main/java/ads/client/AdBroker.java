/*
 * Makes one instance of each local factory when the broker is created; the error reporter starts
 * null until it is assigned. The two static methods only write to the log under the "Ads" tag:
 * info for a fallback and a warning for an object that is missing.
 */
package ads.client;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbgp;
import com.google.android.gms.internal.ads.zzbrs;

/**
 * Hands out the ad objects' local factories and the error reporter, and logs when a fallback is
 * used or an object is unavailable.
 */
public final class AdBroker {
    public Object nativeAdViewDelegateCreator = new zzbgp();
    public Object overlayCreatorFactory = new zzbrs();
    public Object errorReporter;

    public static void logFallback(Context context, String what) {
        Log.i("Ads", "Using the local " + what + " instead of the ads module.");
    }

    public static void reportUnavailable(Context context, String what) {
        Log.w("Ads", "No " + what + " is available.");
    }
}
