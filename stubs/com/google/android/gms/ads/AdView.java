// Stand-in for Google Mobile Ads' AdView: a banner that shows nothing (this build serves no ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The ad unit id can be replaced any number of times here, while the SDK's AdView throws once
     * an ad unit id is already set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad is ever loaded, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
