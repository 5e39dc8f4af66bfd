// Stand-in for Firestore's GrpcCallProvider as the tree names it (firestore.AppState): the call options its calls are made with.
package firestore;

import io.grpc.CallOptions;

public final class AppState {
    public final CallOptions callOptions;

    public AppState(CallOptions callOptions) {
        this.callOptions = callOptions;
    }
}
