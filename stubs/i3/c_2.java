// Stand-in for the Facebook SDK's remote event service client (obfuscated name c_2): there is no service to send events to, so they are dropped.
package i3;

import java.util.List;

public final class c_2 {
    public enum a_2 {
        MOBILE_APP_INSTALL,
        CUSTOM_APP_EVENTS
    }

    private c_2() {
    }

    public static void b(a_2 eventType, String applicationId, List<?> appEvents) {
    }
}
