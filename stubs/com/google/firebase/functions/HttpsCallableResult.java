// Stand-in for Firebase Functions' HttpsCallableResult: what a server function returned.
package com.google.firebase.functions;

public class HttpsCallableResult {
    /** The returned data; callers read it as {@code data} or {@code a}. */
    public final Object data;
    public final Object a;

    public HttpsCallableResult(Object data) {
        this.data = data;
        this.a = data;
    }

    public Object getData() {
        return data;
    }
}
