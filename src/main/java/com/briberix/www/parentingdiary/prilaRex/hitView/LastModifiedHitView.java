/*
 * Fills a text view from a search hit's lastModified field, which TimestampHitView.relativeTime
 * turns into a relative time that is then put into the format_updated string.
 */
package com.briberix.www.parentingdiary.prilaRex.hitView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.briberix.www.parentingdiary.R;

import org.json.JSONObject;

/**
 * Shows how long ago the story was last changed.
 */
public final class LastModifiedHitView extends AppCompatTextView implements AlgoliaHitView {
    public LastModifiedHitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onUpdateView(JSONObject result) {
        // Uses the relative-time helper from TimestampHitView, so both views word times the same
        // way.
        setText(getResources().getString(R.string.format_updated, TimestampHitView.relativeTime(getContext(), result, "lastModified")));
    }
}
