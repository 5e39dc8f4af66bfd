// Stand-in for the Mobile Ads SDK's request manager: this build serves no ads, so its gate lets no request through.
package manager;

import android.util.Log;

public final class AdsManager {
    public static final AdsManager instance = new AdsManager();

    public final RequestGate requestGate = new RequestGate();

    private AdsManager() {
    }

    public static final class RequestGate {
        public boolean check(Object source, String key, Object value) {
            return false;
        }

        public void record(Object source, String key, Object value) {
            Log.i("Ads", "Ad request " + key + " not sent: this build serves no ads.");
        }
    }
}
