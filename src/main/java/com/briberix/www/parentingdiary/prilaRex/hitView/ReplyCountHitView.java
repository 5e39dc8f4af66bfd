/*
 * Search-hit text view that rebuilds its label on every onUpdateView from a format resource, a
 * second string resource and the hit's replies attribute.
 */
package com.briberix.www.parentingdiary.prilaRex.hitView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.briberix.www.parentingdiary.R;

import org.json.JSONObject;

/**
 * Shows how many replies the story has.
 */
public final class ReplyCountHitView extends AppCompatTextView implements AlgoliaHitView {
    public ReplyCountHitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 4dp in pixels, doubled, gives 8dp of start and end padding. At density 2.0 that is 8 px
        // doubled to 16 px on each side, with no vertical padding.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPaddingRelative(padding * 2, 0, padding * 2, 0);
    }

    @Override
    public void onUpdateView(JSONObject result) {
        // A missing or non-numeric replies attribute gives 0, so the label always shows some
        // count.
        setText(getResources().getString(R.string.format_name_amount, getResources().getString(R.string.message), String.valueOf(result.optInt("replies", 0))));
    }
}
