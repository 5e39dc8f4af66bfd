// Stand-in for the Facebook SDK's AppEventsLoggerImpl (obfuscated name n_2): logs app events into the event queue.
package y2;

import android.content.Context;
import android.os.Bundle;

public final class n_2 {
    public static final a_2 c = new a_2();
    /** Guards the anonymous device id. */
    public static final Object e = new Object();
    /** The anonymous device id, once read or made. */
    public static volatile String f;

    private final String applicationId;

    public n_2(Context context, String applicationId, com.facebook.AccessToken accessToken) {
        // Context and token are ignored, unlike the SDK.
        this.applicationId = applicationId;
    }

    /** Logs an event with its parameters. */
    public void a(String eventName, Bundle parameters) {
        i_2.b.b(new y2.a_2(null, applicationId)).a(new d_2(eventName, parameters));
    }

    public static final class a_2 {
        /** The flush behaviour: events are flushed on their own schedule. */
        public String b() {
            return "AUTO";
        }
    }
}
