// Stand-in for the Mobile Ads SDK's base ad view: the view an ad loads into (this build loads no ads).
package adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AdViewHost extends FrameLayout {
    public final AdLoader adLoader = new AdLoader();

    public AdViewHost(Context context) {
        super(context);
    }

    /** Loads ads into the view; there are none. */
    public static final class AdLoader {
        /**
         * Empty body, so nothing is requested or shown, while the Mobile Ads SDK's ad view fetches
         * an ad when it loads.
         */
        public void load(Object request) {
        }
    }
}
