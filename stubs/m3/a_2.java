// Stand-in for the Facebook SDK's AttributionIdentifiers (obfuscated name a_2): the device's advertising ids, of which there are none here.
package m3;

import android.content.Context;

public final class a_2 {
    public String advertiserId;
    public boolean limitTracking = true;

    /**
     * Reads no device ids, unlike the SDK's.
     */
    public static a_2 c(Context context) {
        return new a_2();
    }
}
