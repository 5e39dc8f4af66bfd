// Stand-in for the Facebook SDK's SessionEventsState (obfuscated name a0_2): the events waiting to be sent for one token and application.
package y2;

import java.util.ArrayList;
import java.util.List;

public final class a0_2 {
    public final List<d_2> c = new ArrayList<>();

    public synchronized void a(d_2 event) {
        c.add(event);
    }
}
