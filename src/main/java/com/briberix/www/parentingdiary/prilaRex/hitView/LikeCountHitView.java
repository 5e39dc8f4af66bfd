/*
 * Text view for a search hit's like count, with a heart icon set once at the start side and kept 4
 * dp away from the number.
 */
package com.briberix.www.parentingdiary.prilaRex.hitView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.briberix.www.parentingdiary.R;

import org.json.JSONObject;

/**
 * Shows how many users like the story, after a heart.
 */
public final class LikeCountHitView extends AppCompatTextView implements AlgoliaHitView {
    public LikeCountHitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_heart_16dp, 0, 0, 0);
        // 4 dp in pixels: at density 3.0 this is 12 px, and the cast drops any fraction.
        setCompoundDrawablePadding((int) (4 * getResources().getDisplayMetrics().density));
    }

    @Override
    public void onUpdateView(JSONObject result) {
        // A hit without a likes field shows 0.
        setText(String.valueOf(result.optInt("likes", 0)));
    }
}
