/*
 * Fills a text view from one search hit. onUpdateView shows the hit's category field as it is, and
 * an empty text when the field is missing, so a reused view never keeps an old category.
 */
package com.briberix.www.parentingdiary.prilaRex.hitView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;

import org.json.JSONObject;

/**
 * Shows the category the story was written under.
 */
public final class CategoryHitView extends AppCompatTextView implements AlgoliaHitView {
    public CategoryHitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onUpdateView(JSONObject result) {
        setText(result.optString("category", ""));
    }
}
