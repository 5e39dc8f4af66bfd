/*
 * Logs the time a broadcast arrives, then hands this receiver, its context and intent, and a
 * continuation that queues the intent as background job work to a launch helper.
 */
package com.briberix.www.parentingdiary.babyInformationNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.joda.time.DateTime;

import app.extensions.BroadcastReceiverLaunchKt;

import logging.Logger2;

public final class BabyInformationNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger2.log("onReceive: " + new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
		BroadcastReceiverLaunchKt.launch(this, context, intent, new OnReceiveContinuation(context, intent, null));
	}
}
