// Stand-in for Firebase Performance's CpuGaugeCollector (obfuscated name a_2): collects CPU readings.
package ed;

import android.os.Process;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class a_2 {
    public static final zc.a_2 g = zc.a_2.instance;
    public final ConcurrentLinkedQueue<hd.e_2> a = new ConcurrentLinkedQueue<>();

    /** A reading of the process's CPU time now. */
    public hd.e_2 b(Timer timer) {
        // Ignores timer; the library takes the reading's time from it.
        return new hd.e_2(System.currentTimeMillis() * 1000L, Process.getElapsedCpuTime() * 1000L);
    }
}
