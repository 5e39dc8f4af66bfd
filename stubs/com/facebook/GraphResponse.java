// Stand-in for the Facebook SDK's GraphResponse: what a Graph API request got back.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    public final GraphRequest request;
    /** The answer's JSON body, or null. */
    public JSONObject b;
    /** The error, or null. */
    public final FacebookRequestError c;

    public GraphResponse(GraphRequest request, FacebookRequestError error) {
        this.request = request;
        this.c = error;
    }
}
