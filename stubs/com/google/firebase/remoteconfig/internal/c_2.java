// Stand-in for Firebase Remote Config's metadata client (obfuscated name c_2): fetch state kept in the app's preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public final class c_2 {
    /** The time meaning "no backoff". */
    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    /** The lock of the fetch state. */
    public final Object b = new Object();

    public c_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** Stores the number of failed realtime connections and when the next may be tried. */
    public final void d(int failedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
