// Stand-in for the Facebook SDK's GraphResponse: what a Graph API request got back.
package com.facebook;

public class GraphResponse {
    public final GraphRequest request;
    /** The error, or null. */
    public final FacebookRequestError c;

    public GraphResponse(GraphRequest request, FacebookRequestError error) {
        this.request = request;
        this.c = error;
    }
}
