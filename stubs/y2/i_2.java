// Stand-in for the Facebook SDK's AppEventQueue (obfuscated name i_2): queued events, flushed by count or after a delay; there is no server, so a flush drops them.
package y2;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.glide.a0_2;

public final class i_2 {
    public static final i_2 a = new i_2();
    public static final a0_2 b = new a0_2();
    public static final ScheduledExecutorService c = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture<?> d;
    public static final Runnable e = () -> {
        d = null;
        a(v_2.TIMER);
    };

    private i_2() {
    }

    /** Sends every queued event: they are dropped. */
    public static void a(v_2 reason) {
        synchronized (b) {
            for (y2.a0_2 state : ((HashMap<y2.a_2, y2.a0_2>) b.a).values()) {
                synchronized (state) {
                    state.c.clear();
                }
            }
        }
    }
}
