// Stand-in for InstantSearch's BindingHelper (com.algolia:instantsearch-android), not served here: remembers which hit attribute each bound view shows.
package com.algolia.instantsearch.ui.databinding;

import android.view.View;
import android.widget.TextView;

import com.algolia.instantsearch.helpers.Highlighter;
import com.algolia.instantsearch.ui.views.AlgoliaHitView;

import org.json.JSONObject;

import java.util.Map;
import java.util.WeakHashMap;

public class BindingHelper {
    private static final Map<View, String> ATTRIBUTES = new WeakHashMap<>();
    private static final Map<View, Boolean> HIGHLIGHTED = new WeakHashMap<>();

    public static void bindAttribute(View view, String attribute) {
        ATTRIBUTES.put(view, attribute);
    }

    public static void bindHighlighted(View view, String attribute, Boolean highlighted) {
        ATTRIBUTES.put(view, attribute);
        HIGHLIGHTED.put(view, highlighted);
    }

    /**
     * Shows a hit in a bound view: a hit view gets the whole hit, a text view its attribute,
     * highlighted when bound so.
     */
    public static void updateView(View view, JSONObject hit) {
        String attribute = ATTRIBUTES.get(view);
        if (view instanceof AlgoliaHitView) {
            ((AlgoliaHitView) view).onUpdateView(hit);
        } else if (view instanceof TextView && attribute != null) {
            TextView text = (TextView) view;
            if (Boolean.TRUE.equals(HIGHLIGHTED.get(view))) {
                text.setText(Highlighter.getDefault().renderHighlightColor(Highlighter.getHighlightedAttribute(hit, attribute), view.getContext()));
            } else {
                text.setText(hit.optString(attribute, ""));
            }
        }
    }
}
