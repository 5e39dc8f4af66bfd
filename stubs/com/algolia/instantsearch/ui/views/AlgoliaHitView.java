// Stand-in for InstantSearch's AlgoliaHitView (com.algolia:instantsearch-android), not served here.
package com.algolia.instantsearch.ui.views;

import org.json.JSONObject;

/** A view that shows itself a search hit. */
public interface AlgoliaHitView {
    void onUpdateView(JSONObject result);
}
