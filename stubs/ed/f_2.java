// Stand-in for Firebase Performance's MemoryGaugeCollector (obfuscated name f_2): collects memory readings.
package ed;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class f_2 {
    public static final zc.a_2 f = zc.a_2.instance;
    public final ConcurrentLinkedQueue<hd.b_2> b = new ConcurrentLinkedQueue<>();

    /** A reading of the memory the runtime uses now. */
    public hd.b_2 b(Timer timer) {
        // Ignores timer; the library takes the reading's time from it.
        Runtime runtime = Runtime.getRuntime();
        return new hd.b_2(System.currentTimeMillis() * 1000L, (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024));
    }
}
