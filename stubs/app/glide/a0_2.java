// Stand-in for the Facebook SDK's AppEventCollection (obfuscated name a0_2): the queued events of each token and application.
package app.glide;

import java.util.HashMap;

public final class a0_2 {
    public final HashMap<y2.a_2, y2.a0_2> a = new HashMap<>();

    /** The events of a token and application, made on first use. */
    public synchronized y2.a0_2 b(y2.a_2 pair) {
        y2.a0_2 state = a.get(pair);
        if (state == null) {
            state = new y2.a0_2();
            a.put(pair, state);
        }
        return state;
    }
}
