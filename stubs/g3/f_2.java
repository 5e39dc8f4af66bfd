// Stand-in for the Facebook SDK's AppEventsLoggerUtility (obfuscated name f_2): the JSON body of an activity the SDK publishes.
package g3;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {
    public static final f_2 a = new f_2();

    public enum a_2 {
        MOBILE_INSTALL_EVENT,
        CUSTOM_APP_EVENTS
    }

    private f_2() {
    }

    /**
     * The context is ignored and only four keys are written; the SDK also adds extended device
     * info.
     */
    public static JSONObject a(a_2 type, m3.a_2 identifiers, String anonymousAppDeviceGuid, boolean limitEventUsage, Context context)
            throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event", type == a_2.MOBILE_INSTALL_EVENT ? "MOBILE_APP_INSTALL" : "CUSTOM_APP_EVENTS");
        json.put("anon_id", anonymousAppDeviceGuid);
        json.put("application_tracking_enabled", !limitEventUsage);
        if (identifiers != null && identifiers.advertiserId != null) {
            json.put("advertiser_id", identifiers.advertiserId);
        }
        return json;
    }
}
