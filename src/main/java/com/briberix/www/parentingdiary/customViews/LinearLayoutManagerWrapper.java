/*
 * A vertical, non-reversed LinearLayoutManager for RecyclerView with predictive item animations
 * turned off. The one-argument constructor sets the orientation in code, and the four-argument one
 * takes it from XML layout attributes.
 */
package com.briberix.www.parentingdiary.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LinearLayoutManagerWrapper extends LinearLayoutManager {
    /**
     * Returning false stops RecyclerView from running the extra pre-layout pass that predictive
     * animations need, so item changes use simple animations only.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public LinearLayoutManagerWrapper(Context context) {
        // Orientation 1 is vertical and not reversed.
        super(context, 1, false);
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
