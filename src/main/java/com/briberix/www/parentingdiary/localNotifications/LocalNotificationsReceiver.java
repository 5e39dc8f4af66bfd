/*
 * Receives broadcasts, logs the time each arrives, and hands the intent and context to a coroutine
 * launched for this receiver, which decides whether to queue local notification work.
 */
package com.briberix.www.parentingdiary.localNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.joda.time.DateTime;
import app.extensions.BroadcastReceiverLaunchKt;
import logging.Logger2;

public final class LocalNotificationsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log("onReceive: " + new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        BroadcastReceiverLaunchKt.launch(this, context, intent, new OnReceiveCoroutine(intent, context, null));
    }
}
