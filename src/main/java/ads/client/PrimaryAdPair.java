/*
 * Holds two values as an AdPair and exposes them as final fields, with no further behavior.
 */
package ads.client;

import com.google.android.gms.internal.ads.zzben;
import com.google.android.gms.internal.ads.zzbfk;

import adsconfig.AdPair;

public final class PrimaryAdPair implements AdPair {
    public final zzben primary;
    public final zzbfk secondary;

    public PrimaryAdPair(zzben primary, zzbfk secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
