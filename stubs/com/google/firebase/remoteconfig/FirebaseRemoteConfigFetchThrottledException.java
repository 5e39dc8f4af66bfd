// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException: a fetch asked for too soon.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    /**
     * Takes only a message, while the library's exception also carries the throttle end time, read
     * with getThrottleEndTimeMillis.
     */
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
