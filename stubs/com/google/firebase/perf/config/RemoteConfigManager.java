// Stand-in for Firebase Performance's RemoteConfigManager: this build fetches no remote settings for Performance.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    /** A fetch of the remote settings ended; there are none to take over. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
    }
}
