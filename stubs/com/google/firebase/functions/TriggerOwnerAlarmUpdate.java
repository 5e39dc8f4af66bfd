// Stand-in for the app's server function triggerOwnerAlarmUpdate (its code can't be had), written from its callers
// (app.callbacks.MultiCallback, app.sync.MultiCallback, app.auth2.DateChangeListener: a user changed a shared baby's
// birthday, immunizations or checkups) and the message's receiver: the request {uid} names the baby's owner; the
// update_local_notification_channel message, with that uid and the birthday, immunization and checkup alarm types,
// goes to the owner's devices (BroadcastAuthChanges.push), which then rebuild those alarms. The answer (null) is ignored.
package com.google.firebase.functions;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.Map;

final class TriggerOwnerAlarmUpdate {
    private TriggerOwnerAlarmUpdate() {
    }

    static Task<HttpsCallableResult> call(Object data) {
        String owner = (String) ((Map<?, ?>) data).get("uid");
        return BroadcastAuthChanges.push(owner, new Intent().putExtra("from", "triggerOwnerAlarmUpdate")
                .putExtra("channelId", "update_local_notification_channel").putExtra("type", "birthday,immunization,solriVia")
                .putExtra("uid", owner));
    }
}
