// Stand-in for the Facebook SDK's CodelessManager (obfuscated name c_2): the device session and whether app indexing is on.
package b3;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class c_2 {
    public static final c_2 a = new c_2();
    public static final AtomicBoolean g = new AtomicBoolean(false);
    private static String deviceSessionId;

    private c_2() {
    }

    /** The id of this device session, made on first use. */
    public static synchronized String b() {
        if (deviceSessionId == null) {
            deviceSessionId = UUID.randomUUID().toString();
        }
        return deviceSessionId;
    }
}
