/*
 * Logs the time of each broadcast the provider receives, then hands the context and intent to
 * launch with a WidgetReceiveJob, which queues them for the widget job service.
 */
package app.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import app.extensions.BroadcastReceiverLaunchKt;
import org.joda.time.DateTime;
import logging.Logger2;

public class AppWidgetUpdateProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log("onReceive: " + new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        // super.onReceive is not called, so AppWidgetProvider's onUpdate-style callbacks are never
        // dispatched; each broadcast goes through the job instead.
        BroadcastReceiverLaunchKt.launch(this, context, intent, new WidgetReceiveJob(context, intent, null));
    }
}
