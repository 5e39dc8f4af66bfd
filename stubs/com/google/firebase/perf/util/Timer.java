// Stand-in for Firebase Performance's Timer: a moment on the elapsed-time clock.
package com.google.firebase.perf.util;

import android.os.SystemClock;

public class Timer {
    private final long elapsedMicros = SystemClock.elapsedRealtimeNanos() / 1000;

    public long getDurationMicros() {
        return SystemClock.elapsedRealtimeNanos() / 1000 - elapsedMicros;
    }
}
