// Stand-in for Firebase Messaging's FirebaseMessagingService: no push messages reach it in this build.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    /** A message arrived. */
    public void c(RemoteMessage message) {
    }

    /** The registration token changed. */
    public void d(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
