/*
 * Connects TokenRegistry to Firebase Messaging: each token delivered to onToken is passed directly
 * to the h method of the FirebaseMessaging instance given at construction.
 */
package tasks;

import com.google.firebase.messaging.FirebaseMessaging;
import tokens.TokenRegistry;

public final class MessagingTokenListener implements TokenRegistry.Listener {
    public final FirebaseMessaging messaging;

    public MessagingTokenListener(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }

    @Override // tokens.TokenRegistry.Listener
    public final void onToken(String str) {
        FirebaseMessaging firebaseMessaging = this.messaging;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.n;
        firebaseMessaging.h(str);
    }
}
