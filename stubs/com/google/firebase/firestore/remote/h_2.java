// Stand-in for Firestore's gRPC channel (obfuscated name h_2): the headers its calls start with, and the observer a call reports to.
package com.google.firebase.firestore.remote;

import io.grpc.Metadata;
import io.grpc.Status;

/**
 * b() returns a new, empty Metadata on each call.
 */
public class h_2 {
    /** The headers every call of this channel starts with. */
    public Metadata b() {
        return new Metadata();
    }

    /** Receives what a started call sends back: its headers, each response and its end. */
    public interface a_2<T> {
        void onHeaders(Metadata headers);

        void onNext(T response);

        void onClose(Status status);
    }
}
