// Stand-in for Firebase Functions' HttpsCallableResult: what a server function returned.
package com.google.firebase.functions;

public class HttpsCallableResult {
    /** The returned data. */
    public final Object data;

    public HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
