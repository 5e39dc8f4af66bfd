/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages with a non-empty data payload are
 * handed to a JobIntentService for background work. Refreshed registration tokens are written to
 * Firestore under the signed-in user's document. onCreate initializes the default FirebaseApp;
 * Android runs it before any message or token callback, so FirebaseAuth has an app to use.
 */
package com.briberix.www.parentingdiary.fcm;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import logging.Logger2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.RemoteMessage;
import com.briberix.www.parentingdiary.data.firestore.chat.Timestamp;

import app.data.firestore.FirestoreProvider;

import app.ui.MiscUtils;

import app.locale.LocaleUtils;

import com.google.firebase.FirebaseApp;

import app.channel.AccountType;

public final class ParentingDiaryFirebaseMessagingService extends LocaleUtils.LocaleMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {

        Logger2.log(
                "From: %s",
                message.bundle.getString("from")
        );

        // A notification-only message has an empty data map, so it is only logged and never
        // queued.
        if (!message.getData().isEmpty()) {

            Logger2.log("Message data payload: %s", message.getData());

            // The whole RemoteMessage goes into the intent extra. 2003 is the job ID that
            // JobIntentService expects to stay the same for this service class.
            JobIntentService.enqueueWork(
                    this,
                    ParentingDiaryFirebaseMessagingJobIntentService.class,
                    2003,
                    new Intent().putExtra(
                            "ARGUMENT_REMOVE_MESSAGE",
                            message
                    )
            );
        }
    }

    @Override
    public void onNewToken(String token) {

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        // Without a signed-in user there is no uid path to store the token under, so the token is
        // dropped.
        if (user == null) {

            return;
        }

        // Only users of AccountType.Account get their token stored; every other account type
        // returns here.
        if (MiscUtils.getUserType(user) != AccountType.Account) {

            return;
        }

        // users/{uid}/notificationTokens/{token}
        FirestoreProvider
                .INSTANCE
                .getFirestore()
                .collection("users")
                .document(user.getUid())
                .collection("notificationTokens")
                .document(token)
                .set(Timestamp.Companion.build(), SetOptions.merge());
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // This makes sure the default app exists before FirebaseAuth.getInstance() is called in
        // onNewToken.
        FirebaseApp.initializeApp(this);
    }
}
