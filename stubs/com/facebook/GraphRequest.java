// Stand-in for the Facebook SDK's GraphRequest: the Graph API can't be reached from this build, so every request answers with an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    /** Makes and sends requests. */
    public static final c_2 j = new c_2();

    public final AccessToken accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    /** The parameters. */
    public Bundle d;
    private Callback callback;

    GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    /** Sets what is told the answer. */
    public final void k(Callback callback) {
        this.callback = callback;
    }

    /** Sends the request and waits for the answer. */
    public final GraphResponse c() {
        GraphResponse response = new GraphResponse(this, new FacebookRequestError("The Graph API is not reachable from this build."));
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    public static final class c_2 {
        /** A POST request to the path. */
        public GraphRequest i(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
            return new GraphRequest(accessToken, graphPath, graphObject, callback);
        }

        /** Sends the requests in the background. */
        public void d(GraphRequestBatch batch) {
            Handler handler = new Handler(Looper.getMainLooper());
            for (GraphRequest request : batch.requests) {
                // Runs each request on the main thread; the Facebook SDK's batch call runs the
                // requests on a background task and sends only the callbacks to the main thread.
                handler.post(request::c);
            }
        }
    }
}
