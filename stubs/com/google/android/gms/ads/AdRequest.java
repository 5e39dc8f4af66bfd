// Stand-in for Google Mobile Ads' AdRequest: what an ad is asked for with.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    /**
     * This builder can only build a request that carries nothing, unlike the SDK's builder, which
     * also takes keywords and network extras.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
