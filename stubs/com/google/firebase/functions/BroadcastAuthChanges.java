// Stand-in for the app's server function broadcastAuthChanges (its code can't be had), written from its caller
// (SwitchCompleteListener2, after an e-mail sign-up or link) and the message's receiver: the request {uid} names the
// user whose sign-in changed; the update_auth message, on which a device reloads its signed-in user, goes to the
// devices that the user's users/{uid}/notificationTokens name, as ImportFromV1V2's push does: a device of this build
// is reached when its Messaging token is one of them. Its caller ignores the answer (null).
package com.google.firebase.functions;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

/**
 * call reads uid from the request map. push lists that user's notificationTokens and, for each
 * document whose id equals this device's token, starts the app's messaging service with a copy of
 * the message.
 */
final class BroadcastAuthChanges {
    private BroadcastAuthChanges() {
    }

    static Task<HttpsCallableResult> call(Object data) {
        return push((String) ((Map<?, ?>) data).get("uid"),
                new Intent().putExtra("from", "broadcastAuthChanges").putExtra("channelId", "update_auth"));
    }

    /** Sends the message, its extras being the push's data, to the devices of the user's notification tokens. */
    static Task<HttpsCallableResult> push(String uid, Intent message) {
        return FirebaseFirestore.getInstance().collection("users").document(uid).collection("notificationTokens").get()
                .continueWith(task -> {
                    Context context = FirebaseApp.getInstance().getApplicationContext();
                    String token = FirebaseMessaging.getInstance().getToken().getResult();
                    for (DocumentSnapshot device : task.getResult().getDocuments()) {
                        if (device.getId().equals(token)) {
                            context.startService(new Intent(message).setAction("com.google.firebase.MESSAGING_EVENT")
                                    .setPackage(context.getPackageName()));
                        }
                    }
                    return new HttpsCallableResult(null);
                });
    }
}
