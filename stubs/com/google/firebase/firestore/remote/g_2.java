// Stand-in for Firestore's call listener (obfuscated name g_2): passes what a gRPC call receives on to the channel's observer.
package com.google.firebase.firestore.remote;

import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;

/**
 * Forwards the call's headers, messages and close status, without trailers, to the observer.
 */
public final class g_2 extends ClientCall.Listener<Object> {
    private final h_2 channel;
    private final h_2.a_2<Object> observer;
    private final ClientCall<Object, Object> call;

    public g_2(h_2 channel, h_2.a_2 observer, ClientCall call) {
        this.channel = channel;
        this.observer = observer;
        this.call = call;
    }

    @Override
    public void onHeaders(Metadata headers) {
        observer.onHeaders(headers);
    }

    @Override
    public void onMessage(Object message) {
        observer.onNext(message);
        // One response at a time: the next is asked for once this one is handed on.
        call.request(1);
    }

    @Override
    public void onClose(Status status, Metadata trailers) {
        observer.onClose(status);
    }
}
