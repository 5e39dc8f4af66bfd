// Stand-in for Firebase Messaging's GmsRpc as the tree names it (messaging.MessagingRpc): the registration call to Play services, which this build cannot reach.
package messaging;

public final class MessagingRpc {
}
